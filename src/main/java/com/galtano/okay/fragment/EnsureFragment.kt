/*
 * Shows the cart lines passed in the arguments with their point and money totals, and hands the
 * contact rows, the date label and the submit button to listener objects. When the view is created
 * it also asks SoundModel for the customer's default contact. Arguments are read lazily, so they
 * must be set before cartList, point or money is first read. The contact picker and the date
 * screen answer through onActivityResult: a picked contact is fetched again by its id, and a
 * picked date is stored and shown.
 */
package com.galtano.okay.fragment

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.galtano.okay.R
import com.galtano.okay.adapter.EnsureVerticalAdapter
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.CartBean
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.data.dto.ContactQuery
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.SweetAlertDialog
import com.galtano.okay.util.fmtInteger
import com.galtano.okay.util.fmtPrice
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.fragment_ensure.*
import org.jetbrains.anko.onClick

/**
 * Checks out the cart lines of "list" with their totals "point" and "money": the contact (the
 * default one, or one picked from the contact list), the date, then the order.
 */
class EnsureFragment : BaseFragment() {

    override val fragLayoutId: Int
        get() = R.layout.fragment_ensure

    /**
     * Unchecked cast: a missing or differently typed "list" argument fails on first access, not
     * when the fragment is created.
     */
    @Suppress("UNCHECKED_CAST")
    val cartList: List<CartBean.DataEntity> by lazy { arguments.getSerializable("list") as List<CartBean.DataEntity> }
    /**
     * getDouble returns 0.0 for an absent key, so a missing total shows as zero instead of
     * failing.
     */
    val point: Double by lazy { arguments.getDouble("point") }
    val money: Double by lazy { arguments.getDouble("money") }

    @JvmField
    var contact: Contact? = null

    /** The id of the contact the order goes to; contactId is its other name. */
    var addressId = ""
    /**
     * Reads and writes addressId directly, so the two names can never differ.
     */
    var contactId: String
        get() = addressId
        set(value) {
            addressId = value
        }

    /**
     * Holds only the date part of the date screen's result; the time is shown in the label but not
     * kept.
     */
    var date = ""

    /**
     * Built by EnsureSweetAlertDialogFactory with this fragment on first use, then reused for
     * every later access.
     */
    val dialog: SweetAlertDialog by lazy(EnsureSweetAlertDialogFactory(this))

    /**
     * Stores the contact only; no view is updated here.
     */
    fun setContact(contact: Contact?) {
        this.contact = contact
    }

    override fun initViewCreated() {
        rv_ensure.layoutManager = LinearLayoutManager(context)
        rv_ensure.adapter = EnsureVerticalAdapter(cartList)
        tv_ensure_point.text = point.fmtInteger()
        tv_ensure_money.text = money.fmtPrice()
        // Both contact rows open the picker, each through a listener of its own.
        ll_select_contact.onClick(OpenContactPickerListener(this))
        ll_check_contact.onClick(OpenContactPickerListener(this))
        tv_ensure_date.onClick(ShowDateDialogClick(this))
        btn_check_ensure.onClick(SubmitOrderClickListener(this))
        // Asks for the default contact as soon as the view exists; the result goes to
        // EnsureContactAction and any error to PrintlnFunction.
        SoundModel.queryDefaultContact(getCustomerId(), ContactQuery(getToken(), 1, 1000, ContactQuery.Params(getCityId().toString(), 1)))
                .subscribe(EnsureContactAction(this), FunctionAction(PrintlnFunction)).addToSubscription()
    }

    /**
     * Runs on every resume, so tv_menu is hidden again each time this screen comes back to the
     * front.
     */
    override fun onResume() {
        super.onResume()
        // The cart's delete switch has nothing to do here
        activity.findViewById<View>(R.id.tv_menu).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the picked contact's id is used; the full contact is loaded again and handed to
            // ContactLoadedHandler. A cancelled pick, or a result without a "contact" extra,
            // changes nothing.
            Constant.REQ_CONTACT_CODE -> if (resultCode == Activity.RESULT_OK) {
                data?.extras?.getParcelable<Contact>("contact")?.let {
                    SoundModel.getContact(it.id).subscribe(ContactLoadedHandler(this), FunctionAction(PrintlnFunction))
                            .addToSubscription()
                }
            }
            // A cancelled pick keeps the previous date and label. A missing "time" extra is
            // rendered as the text null, e.g. date d gives "d null".
            Constant.REQ_DATE_CODE -> if (resultCode == Activity.RESULT_OK && data != null) {
                date = data.getStringExtra("date")
                tv_ensure_date.text = "$date ${data.getStringExtra("time")}"
            }
        }
    }

    /**
     * Lets code holding only the fragment reach its dialog; the first call creates it.
     */
    companion object {
        fun getAlertDialog(fragment: EnsureFragment) = fragment.dialog
    }
}
