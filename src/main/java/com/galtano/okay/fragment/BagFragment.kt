/*
 * Shows a bag request form. When the view is created it loads the customer's default contact and
 * fills in the name, phone and address views. contactId holds the chosen contact's id and is
 * replaced whenever the contact picker returns a contact. The submit button only hands off to
 * SubmitBagHandler once contactId is non-empty. The date and weekday strings are fixed one day
 * ahead when the fragment is constructed.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.galtano.okay.R
import com.galtano.okay.activity.ContactActivity
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.data.dto.ContactDefaultBean
import com.galtano.okay.data.dto.ContactQuery
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.fmtDateNormal
import com.galtano.okay.util.fmtWeekday
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.fragment_bag.*
import org.jetbrains.anko.onClick

class BagFragment : BaseFragment() {

    override val fragLayoutId = R.layout.fragment_bag
    override var _title = "回收袋"
    /**
     * Lazy, but date reads it during construction, so it is computed once at creation as now plus
     * 24*60*60*1000 = 86,400,000 ms, the same clock time tomorrow.
     */
    private val next: Long by lazy {
        System.currentTimeMillis() + 24 * 60 * 60 * 1000L
    }
    val date = next.fmtDateNormal()
    val time = next.fmtWeekday()
    /**
     * Empty until a contact is loaded or picked; the submit click treats empty as no contact
     * chosen.
     */
    var contactId = ""
    private val areaType = 2

    override fun initViewCreated() {
        loadDefaultContact()
        // Both the filled contact card and the empty prompt open the picker, whose result returns
        // through onActivityResult.
        ll_contact_bag.onClick {
            ContactPickerClick(this)(it)
        }
        ll_select_contact.onClick {
            ContactPickerClick(this)(it)
        }
        tv_fragment_customer_phone.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the shown number; it does not place the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_fragment_customer_phone.text)))
        }
        btn_submit_bag.onClick {
            if (contactId.isEmpty()) {
                Toast.makeText(activity, "请选择联系信息", Toast.LENGTH_SHORT).show()
            } else SubmitBagHandler(this)(it)
        }
    }

    private fun loadDefaultContact() {
        // When data is null, the views and contactId stay as they were; errors are only printed.
        SoundModel.queryDefaultContact(getCustomerId(), ContactQuery(getToken(), 1, 1000, ContactQuery.Params(getCityId().toString(), areaType))).subscribe(
                { bean ->
                    if (bean.data != null) {
                        ll_select_contact.visibility = View.GONE
                        ll_contact_detail.visibility = View.VISIBLE
                        val data = bean.data
                        tv_name_bag.text = data.userName
                        tv_phone_bag.text = data.contact
                        tv_address_bag.text = data.region + " " + data.address + " " + data.detail
                        contactId = data.id
                    }
                }, Throwable::printStackTrace).addToSubscription()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.REQ_CONTACT_CODE) {
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    // A cancelled picker returns no contact, so the current contactId is fetched
                    // again and passed to ContactResultCallback.
                    SoundModel.getContact(contactId).subscribe(ContactResultCallback<ContactDefaultBean>(this), Throwable::printStackTrace).addToSubscription()
                }
                Activity.RESULT_OK -> {
                    val bundle = data?.extras
                    bundle?.apply {
                        // A missing bundle or "contact" extra leaves the form unchanged; otherwise
                        // the prompt is hidden, the details are shown and contactId is replaced.
                        getParcelable<Contact>("contact")?.apply {
                            ll_select_contact.visibility = View.GONE
                            ll_contact_detail.visibility = View.VISIBLE
                            tv_name_bag.text = userName
                            tv_phone_bag.text = contact
                            tv_address_bag.text = "$region $address $detail"
                            contactId = this.id
                        }

                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
