/*
 * Runs the pickup booking form for the basket items passed in the "list" argument. A default
 * contact is loaded on creation. The contact picker, the date screen and the image picker each
 * report back through onActivityResult under their own request code. A picked image is copied to a
 * temporary file and uploaded, with imageUrl marking the upload state. The fragment's getters feed
 * the submit handlers, and the companion's accessors let them read and set the canSubmit flag.
 */
package com.galtano.okay.fragment

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.BasketBean
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.data.dto.ContactQuery
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.loadUrl
import kotlinx.android.synthetic.main.fragment_booking.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.jetbrains.anko.onClick

/**
 * Books the pickup of the basket items handed in as "list": the contact to collect from, the date and
 * time, a description and a photo; SubmitBookingClick places the order.
 */
class BookingFragment : BaseFragment() {

    override var _title = "预约回收"

    override val fragLayoutId: Int
        get() = R.layout.fragment_booking

    /**
     * Read from the arguments on first access. The arguments must hold a serializable list under
     * "list", or the cast or arguments!! throws.
     */
    @Suppress("UNCHECKED_CAST")
    val list: List<BasketBean.DataEntity> by lazy { arguments!!.getSerializable("list") as List<BasketBean.DataEntity> }

    /** The chosen contact; blank until one is shown. */
    var contactId = ""
    private var description = ""
    /** The uploaded photo's url; "isUpload" while it is on its way. */
    private var imageUrl = ""
    private var date = ""
    private var time = ""
    /** False while an order is on its way, so a second tap sends nothing. */
    private var canSubmit = true

    fun getName() = tv_name_booking.text.toString()
    fun getPhone() = tv_phone_booking.text.toString()
    /** The address to collect from is the chosen contact (LarClientUserAddress). */
    fun getAddress() = contactId
    fun getImageUrl() = imageUrl
    fun getDate() = date
    fun getTime() = time
    fun setDescription(text: String) { description = text }

    /**
     * The url both becomes the value getImageUrl returns and is loaded into iv_uploaded.
     */
    fun setUploadedImage(url: String) {
        imageUrl = url
        iv_uploaded.loadUrl(url)
    }

    /**
     * Runs SubmitBookingClick directly, as if btn_submit_booking had been tapped, whereas the
     * button itself goes through ConfirmBookingClick.
     */
    fun submitOrder() = SubmitBookingClick(this)(btn_submit_booking)

    override fun initViewCreated() {
        rv_booking.layoutManager = LinearLayoutManager(context)
        rv_booking.adapter = BookingAdapterProvider(this)()
        ll_select_contact.onClick(OpenContactPickerClick(this))
        ll_contact_detail.onClick(OpenContactPickerClick(this))
        tv_date_booking.onClick(OpenDatePickerClick(this))
        // Any image may be picked. The result comes back under REQ_PICK_IMAGE.
        iv_uploaded.onClick { startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), Constant.REQ_PICK_IMAGE) }
        btn_submit_booking.onClick(ConfirmBookingClick(this))
        // The last Params value, 2, asks for pickup contacts. BookingDefaultContactCallback
        // accepts only areaType 0 or 2.
        addSubscription(SoundModel.queryDefaultContact(getCustomerId(), ContactQuery(getToken(), 1, 1000, ContactQuery.Params(getCityId().toString(), 2)))
                .subscribe(BookingDefaultContactCallback(this), ::println))
    }

    override fun onResume() {
        super.onResume()
        // The basket's menu does not apply here; the basket shows it again when it resumes.
        activity!!.findViewById<TextView>(R.id.tv_menu).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Constant.REQ_CONTACT_CODE -> when (resultCode) {
                // A missing "contact" extra leaves the form unchanged.
                Activity.RESULT_OK -> data?.extras?.getParcelable<Contact>("contact")?.let {
                    ll_select_contact.visibility = View.GONE
                    ll_contact_detail.visibility = View.VISIBLE
                    contactId = it.id
                    tv_name_booking.text = it.userName
                    tv_phone_booking.text = it.contact
                    tv_address_booking.text = "${it.region} ${it.address} ${it.detail}"
                }
                // The contact shown may have been edited or deleted in the picker.
                Activity.RESULT_CANCELED -> if (contactId.isNotBlank()) {
                    addSubscription(SoundModel.getContact(contactId).subscribe(ContactLoadedCallback(this), ::println))
                }
            }
            // For example, a date and a time come back and are shown joined by one space.
            Constant.REQ_DATE_CODE -> if (resultCode == Activity.RESULT_OK && data != null) {
                date = data.getStringExtra("date")
                time = data.getStringExtra("time")
                tv_date_booking.text = "$date $time"
            }
            // Skipped when no data comes back. The image is copied into a temporary file because
            // the multipart body is built from a File.
            Constant.REQ_PICK_IMAGE -> data?.data?.let { uri ->
                val file = TempImageFileProvider(this)()
                activity!!.contentResolver.openInputStream(uri).use { input -> file.outputStream().use { input.copyTo(it) } }
                // The marker is set before the request, so getImageUrl shows that an upload is
                // under way. The failure branch below resets it to blank.
                imageUrl = "isUpload"
                pb_booking_loading.visibility = View.VISIBLE
                // The form field is "file" and the part keeps the temporary file's name.
                val part = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("multipart/form-data"), file))
                addSubscription(SoundModel.uploadImage(part).subscribe(UploadImageCallback(this), {
                    println(it)
                    imageUrl = ""
                    pb_booking_loading.visibility = View.GONE
                }))
            }
        }
    }

    companion object {
        /**
         * The submit handlers read and set the private canSubmit flag through these accessors.
         */
        fun canSubmit(fragment: BookingFragment) = fragment.canSubmit

        fun setSubmitting(fragment: BookingFragment, can: Boolean) {
            fragment.canSubmit = can
        }

        fun getSelectedItems(fragment: BookingFragment): List<BasketBean.DataEntity> = fragment.list
    }
}
