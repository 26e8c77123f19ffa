/*
 * Lets the user pay for an order through a third-party payment screen, then moves on to a
 * confirmation or error screen. Taps on the two method rows go to listener objects. submit creates
 * a new order from the FreeBuy argument and rePay pays again for one from the RePayBean argument,
 * each with result and error handler objects. startPayment, given a DelegateBean, opens the
 * payment activity with the charge as JSON and keeps its order number, which onActivityResult uses
 * to ask the server to confirm payment before replacing this fragment.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import android.content.ComponentName
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.util.Log
import com.google.gson.Gson
import com.pingplusplus.android.PaymentActivity
import com.galtano.okay.R
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.DelegateBean
import com.galtano.okay.data.dto.DelegatePost
import com.galtano.okay.data.dto.EnsurePost
import com.galtano.okay.data.dto.FreeBuy
import com.galtano.okay.data.dto.RePayBean
import com.galtano.okay.data.dto.RePayPost
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.SweetAlertDialog
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.justReplace
import com.galtano.okay.util.showSweet
import kotlinx.android.synthetic.main.fragment_paymethod.*
import org.jetbrains.anko.onClick
import org.jetbrains.anko.support.v4.withArguments

class PayMethodFragment : BaseFragment(){

    override var _title: String = "支付方式"
    override val fragLayoutId: Int
        get() = R.layout.fragment_paymethod

    /**
     * Built on first use by passing this fragment to PayMethodLoadingDialogFactory; dialog returns
     * the same instance.
     */
    val _dialog by lazy(PayMethodLoadingDialogFactory(this))
    val dialog get() = _dialog
    var _id = ""
    var date = ""
    var time = ""
    /**
     * Read from the "freeBuy" argument on first access, which is the first tap on a payment
     * method.
     */
    val freeBuy2 by lazy(PayMethodFreeBuyArgGetter(this))
    val repay by lazy(PayMethodRePayArgGetter(this))
    /**
     * Throws NullPointerException on first read if the freeBuy argument was absent; _repay behaves
     * the same way for the repay argument.
     */
    val freeBuy by lazy { freeBuy2!! }
    val _repay by lazy { repay!! }
    /**
     * These codes are compared with _payType in startPayment; with any other value, startPayment
     * does nothing.
     */
    val WEIXIN = 1
    val ZFB = 2
    val weixin = WEIXIN
    val zfb = ZFB
    var _money = ""
    /**
     * Delegated properties: reading or writing payId, money or payType reads or writes _id, _money
     * or _payType directly.
     */
    var payId by this::_id
    var money by this::_money

    override fun initViewCreated() {
        ll_paymethod_wx.onClick(PayMethodWechatClickListener(this))
        ll_paymethod_zfb.onClick(PayMethodAlipayClickListener(this))
    }

    fun rePay() {
        _dialog.showSweet("正在支付")
        // date and time are stored before the request so that onActivityResult can pass them to
        // ConfirmFragment after a successful payment.
        date = _repay.scheduleDate
        time = _repay.scheduleTime//用于支付完成后打开详情指定到具体订单
        // Sends the existing order id with the pay method stored in the repay argument.
        SoundModel.rePayOrder(RePayPost(getToken(), _repay.id, _repay.payMethod))
                .subscribe(PayMethodSecondResultHandler(this), PayMethodErrorHandler(this))
    }


    var _orderNo = ""//用于查询支付状态的订单号
    var _payType = 0//支付方式，1微信，2支付宝
    var payType by this::_payType

    fun startPayment(it: DelegateBean) {
        if (_payType == WEIXIN) {//微信支付
            _orderNo = it.data.orderNo
            val intent = Intent(activity, PaymentActivity::class.java)
            // Replaces the class given to the constructor, so the WeChat charge opens
            // wxapi.WXPayEntryActivity under the app's own package name.
            intent.component = ComponentName(context.packageName, context.packageName + ".wxapi.WXPayEntryActivity")
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", Gson().toJson(it.data))
            // Started from the activity with REQ_CODE_PAYMENT, the same request code
            // onActivityResult checks for.
            activity.startActivityForResult(intent, Constant.REQ_CODE_PAYMENT)
        } else if (_payType == ZFB) {//支付宝支付
            _orderNo = it.data.orderNo
            val intent = Intent(activity, PaymentActivity::class.java)
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", Gson().toJson(it.data))
            activity.startActivityForResult(intent, Constant.REQ_CODE_PAYMENT)
        }
    }

    fun submit() {
        _dialog.showSweet("正在提交订单")
        date = freeBuy.scheduleDate
        time = freeBuy.scheduleTime
        // The request copies every FreeBuy field, plus the token, source, city id and customer id.
        addSubscription(SoundModel.orderDelegate(DelegatePost(getToken(), Constant.SOURCE, getCityId(), getCustomerId(),
                freeBuy.receiver, freeBuy.buyType, freeBuy.shop, freeBuy.goodsName, freeBuy.scheduleDate, freeBuy.scheduleTime, freeBuy.estimateCost
                , freeBuy.distance, freeBuy.serviceCost, freeBuy.coupon, freeBuy.saveMoney,
                freeBuy.totalCost, freeBuy.payType, freeBuy.remarkText))
                .subscribe(PayMethodDelegateResultHandler(this), PayMethodErrorHandler(this)))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Constant.REQ_CODE_PAYMENT) {
            // Each of these three values is null when data or its extras are null.
            val result = data?.extras?.getString("pay_result")
            val errorMsg = data?.extras?.getString("error_msg") // 错误信息
            val extraMsg = data?.extras?.getString("extra_msg") // 自定义信息
            Log.i("pingxx", result + "\n" + errorMsg + "\n" + extraMsg + "\n")
            try{
                // Runs for every payment result, success or not. The try only catches exceptions
                // thrown while building or subscribing; errors from the request itself are printed
                // by the subscriber.
                SoundModel.ensurePayment(EnsurePost(getToken(),_orderNo))
                        .subscribe({ }, ::println)
            }catch(e : Exception){
                e.printStackTrace()
            }
            // A null result counts as failure. For example, a missing data intent leads to
            // PayErrorFragment with _id and _money.
            if (result?.contains("success") == true) {
                (activity as AppCompatActivity).justReplace(R.id.rl_fragment, ConfirmFragment().withArguments("date" to date,"time" to time))
            } else {
                (activity as AppCompatActivity).justReplace(R.id.rl_fragment, PayErrorFragment().withArguments("id" to _id,"money" to _money))
            }
        }
    }

}
