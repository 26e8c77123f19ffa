/*
 * Builds an express-shipping form. On view creation it requests the default contact, a dictionary
 * list and an express company list through SoundModel, and wires the spinners and rows to listener
 * and handler objects that each receive this fragment. The public fields hold the form state those
 * objects and onActivityResult share. Results from the contact, coupon, date and return screens
 * come back through onActivityResult, which writes them into both the fields and the views. Only
 * the dictionary subscription is held in a field and released in onDestroyView; the other requests
 * go through addToSubscription.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.text.InputFilter
import android.view.View
import android.widget.ArrayAdapter
import com.galtano.okay.R
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.data.dto.ContactQuery
import com.galtano.okay.data.dto.CouponData
import com.galtano.okay.data.dto.DicData
import com.galtano.okay.data.dto.ExpressData
import com.galtano.okay.data.dto.ExpressListPost
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.fragment_express.*
import org.jetbrains.anko.onClick
import rx.Subscription

class ExpressFragment : BaseFragment() {

    override var _title: String = "寄快递"

    override val fragLayoutId: Int
        get() = R.layout.fragment_express

    /**
     * Holds the id of the chosen contact, empty until one is returned; a cancelled contact pick
     * reloads the contact with this id.
     */
    var sender: String = ""
    private var remarkText: String = ""
    var scheduleDate: String = ""
    var scheduleTime: String = ""
    /**
     * Nothing here assigns goodsType or goodsWeight, so reading either before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goodsType: String
    lateinit var goodsWeight: String
    /**
     * coupon and saveMoney are always set together from the same returned coupon, and stay empty
     * until then.
     */
    var coupon: String = ""
    var saveMoney: String = ""
    var expressCompany: String = ""
    var areaType: String = ""
    /**
     * Created empty on first access and filled later by the response handlers that are given this
     * fragment.
     */
    val dicList: MutableList<DicData> by lazy {
        ArrayList<DicData>()
    }
    val expressList: MutableList<ExpressData.DataBean> by lazy {
        ArrayList<ExpressData.DataBean>()
    }
    /**
     * Each of these is passed to lazy as its initializer, so it runs once, on first access;
     * _tAdapter is first reached when the goods-type spinner is wired.
     */
    val tList: List<String> by lazy(ExpressClassListProvider(this))
    val _tAdapter: ArrayAdapter<String> by lazy(ExpressClassAdapterFactory(this))
    val adapter: ArrayAdapter<String> by lazy(ExpressAdapterFactory(this))
    private var subscription: Subscription? = null

    /**
     * Sent as the second Params value of the default-contact query.
     */
    private val defaultType = 1


    override fun initViewCreated() {
        loadDefaultContact()

        // Puts focus on the sender row at start, so it does not begin on an input field such as
        // the description box.
        ll_sender_express.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        // This subscription is kept in subscription; the other requests end with the view through
        // addToSubscription.
        subscription = SoundModel.getDic(Constant.EXPRESS_PID).subscribe(
                DicDataResponseAction(this),
                FunctionAction(PrintlnFunction))

        SoundModel.getExpressList(ExpressListPost(getCityId()))
                .subscribe(ExpressDataHandler(this),
                        FunctionAction(PrintlnFunction)).addToSubscription()

        // Caps the description at 100 characters; longer input, pasted text included, is cut off.
        et_description_express.apply { filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100)) }

        spinner_goods_type_express.adapter = _tAdapter
        spinner_goods_type_express.onItemSelectedListener = GoodsTypeItemSelectedListener(this)
        spinner_company_express.onItemSelectedListener = CompanyItemSelectedListener(this)


        ll_sender_express.onClick(ChooseContactClickListener(this))

        ll_select_contact.onClick(ChooseContactClickListener(this))

        ll_date_express.onClick(OpenDateDialogClickListener(this))

        ll_coupon_express.onClick(ExpressCouponClickListener(this))

        tv_clause_express.onClick(WebPageClickListener(this))

        btn_submit_express.onClick(ExpressSubmitClickListener(this))

    }

    private fun loadDefaultContact() {
        // Query arguments are the token, 1, 1000 and the city id as a string with defaultType.
        SoundModel.queryDefaultContact(getCustomerId(),
                ContactQuery(getToken(), 1, 1000, ContactQuery.Params(getCityId().toString(), (defaultType))))
                .subscribe(ExpressContactAction(this), FunctionAction(PrintlnFunction)).addToSubscription()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
        /* 地址簿 */
            Constant.REQ_CONTACT_CODE -> when (resultCode) {
                // The contact card changes only when the extras carry a "contact" Parcelable;
                // without one, nothing changes.
                AppCompatActivity.RESULT_OK -> data?.extras?.getParcelable<Contact>("contact")?.let {
                    ll_select_contact.visibility = View.GONE
                    ll_contact_detail.visibility = View.VISIBLE
                    sender = it.id
                    tv_name_express.text = it.userName
                    tv_phone_express.text = it.contact
                    tv_address_express.text = "${it.region} ${it.address} ${it.detail}"

                }
                // On cancel, the contact whose id is held in sender is fetched
                // again rather than the card being left as it is.
                AppCompatActivity.RESULT_CANCELED -> {
                    // With an empty sender (no contact chosen yet), the request is still made with
                    // that empty id.
                    SoundModel.getContact(sender)
                            .subscribe(ExpressSenderContactHandler(this),
                                    FunctionAction(PrintlnFunction)).addToSubscription()


                }
                else -> {
                }
            }
        /* 抵用券 */
            Constant.REQ_COUPON_CODE -> when (resultCode) {
                AppCompatActivity.RESULT_OK -> {
                    // A "type" extra of 3 finishes the host activity and returns before any coupon
                    // is read.
                    if (data?.getIntExtra("type", -1) == 3) {
                        activity.finish()
                        return
                    }
                    data?.extras?.getParcelable<CouponData>("coupon")?.let {
                        coupon = it.id
                        saveMoney = it.amount
                        tv_coupon_express.text = it.id
                        tv_price_off_express.text = it.amount

                    }
                }
                else -> {
                }
            }
        /* 选择日期 */
            Constant.REQ_DATE_CODE -> if (resultCode == AppCompatActivity.RESULT_OK && data != null) {
                // Date and time are stored separately and shown with two spaces between them.
                scheduleDate = data.extras?.getString("date").toString()
                scheduleTime = data.extras?.getString("time").toString()
                tv_time_express.text = "$scheduleDate  $scheduleTime"

            }
            Constant.REQ_RET_HOME -> {
                // Uses the same "type" 3 rule as the coupon result to close the host activity.
                if (data?.getIntExtra("type", -1) == 3) {
                    activity.finish()
                }
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        // Releases the dictionary request, which is kept apart from the addToSubscription set,
        // before the view is torn down.
        subscription?.unsubscribe()
        super.onDestroyView()
    }

}
