/*
 * Fills the order detail screen from a WastrelOrderDetail response delivered as an RxJava Action1.
 * On code 200 it stores the order id, wires the status-specific actions (opening EstimateActivity
 * for completed orders, cancelling directly while waiting to be accepted), then writes date,
 * status, contact, address, image and salesman values into the activity's views. It then refills
 * the activity's child-order list and attaches the adapter. Any other code only shows the server
 * message in a snackbar. Click handlers read activity fields when tapped, so values set later in
 * the same pass, such as salesMan, are already in place.
 */
package com.galtano.okay.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.CancelOrder
import com.galtano.okay.data.dto.WastrelOrderDetail
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.fmtDateDetail
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.loadUrl
import com.galtano.okay.util.showSweet
import com.galtano.okay.util.snack
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import rx.functions.Action1

/**
 * 网络处理响应的方法
 */
class OrderDetailHandler<T>(private val activity: WastrelDetailActivity) : Action1<Any?> {
    /**
     * Read-only access to the activity for code that holds this handler; the cancel click below is
     * given the handler itself.
     */
    val owner get() = activity


    override fun call(response: Any?) {
        // The cast is unchecked, so a null response or one of any other type throws
        // ClassCastException here.
        handleDetail(response as WastrelOrderDetail)
    }


    fun handleDetail(detail: WastrelOrderDetail) {
        when (detail.code) {
            200 -> {
                val data = detail.data

                // Kept on the activity, converted to Long, because both the rating extras and the
                // cancel request below read activity.orderId.
                activity.orderId = data.id.toLong()
                when (data.orderStatusName) {
                    "已完成" -> {

                        // 跳转评价页
                        activity.find<LinearLayout>(R.id.ll_appraise_wastrel).onClick {
                            // Extras are read at tap time, so salesMan reflects the assignment
                            // made further down in this same method.
                            activity.startActivity<EstimateActivity>("type" to activity.type, "orderNum" to activity.orderNum.toLong(), "order" to activity.orderId,"salesMan" to activity.salesMan)
                        }
                    }


                    "等待接单" -> {
                        activity.find<TextView>(R.id.tv_menu).text = ""
                        activity.find<TextView>(R.id.tv_menu).onClick {
                            val loadingDialog = LoadingDialog(activity, LoadingDialog.PROGRESS_TYPE)
                            loadingDialog.showSweet("")
                            // 显示待接单状态的时候直接取消订单
                            activity.find<TextView>(R.id.tv_menu).isEnabled = false
                            val cancelOrder = CancelOrder(
                                    getToken(), activity.orderId, activity.type,
                                    "Cancelled from Android Client",
                                    getCustomerId())

                            // Inside this receiver-less lambda `this` is the handler, and both
                            // success and error are routed through WastrelCancelClick with the
                            // same loading dialog.
                            SoundModel.cancelOrder(cancelOrder)
                                    .subscribe(WastrelResponseAction<Any>(WastrelCancelClick(this), loadingDialog)
                                            ,WastrelErrorAction<Any>(WastrelCancelClick(this), loadingDialog))
                        }


                    }
                    else -> activity.find<TextView>(R.id.tv_menu).isEnabled = false
                }
                activity.find<TextView>(R.id.tv_date_title_wastrel_detail).text = data.placeOrder.fmtDateDetail()
                activity.find<TextView>(R.id.tv_status_wastrel_detail).text = data.orderStatusName
                // A blank or null illustrate hides the whole description row rather than showing
                // an empty label.
                if (!data.illustrate.isNullOrBlank()) {
                    activity.find<TextView>(R.id.tv_wastrel_desc).text = data.illustrate
                } else {
                    activity.find<LinearLayout>(R.id.ll_wastrel_desc).visibility = View.GONE
                }

                try {
                    // Either missing salesman field falls back to an empty label; any exception is
                    // printed and the rest of the screen is still filled.
                    if (data.salesman != null) {
                        activity.find<TextView>(R.id.tv_salesman_name_wastrel_detail).text = data.salesman?.manName ?: ""
                        activity.find<TextView>(R.id.tv_salesman_phone_wastrel_detail).text = data.salesman?.deviceId ?: ""


                    }
                } catch(e: Exception) {
                    e.printStackTrace()
                }

                // A value of 0 clears the label; otherwise, for example, 85 is shown as "85%".
                if (data.evaluateId == 0) {
                    activity.find<TextView>(R.id.tv_appraise_wastrel).text = ""
                } else {
                    activity.find<TextView>(R.id.tv_appraise_wastrel).text = data.evaluateId.toString() + "%"
                }
                activity.find<TextView>(R.id.tv_order_num_wastrel).text = data.orderId
                activity.find<TextView>(R.id.tv_biz_type_wastrel).text = data.businessTypeName
                activity.find<TextView>(R.id.tv_name_wastrel_detail).text = data.larClientUserAddress.userName
                activity.find<TextView>(R.id.tv_phone_wastrel_detail).text = data.larClientUserAddress.contact

                // Region and detail are skipped when null, blank or the literal text "null";
                // region "A", address "B", detail "C" gives "A B C", while region "null" gives "B
                // C".
                val strBud = StringBuilder()
                if (!data.larClientUserAddress.region.isNullOrBlank() && data.larClientUserAddress.region != "null") {
                    strBud.append(data.larClientUserAddress.region + " ")
                }

                strBud.append(data.larClientUserAddress.address)

                if (!data.larClientUserAddress.detail.isNullOrBlank() && data.larClientUserAddress.detail != "null") {
                    strBud.append(" " + data.larClientUserAddress.detail)
                }
                activity.find<TextView>(R.id.tv_address_wastrel_detail).text = strBud.toString()
                // An empty recyclingImg list makes index 0 throw; the exception is caught and the
                // image view is left as it was.
                try {
                    activity.find<ImageView>(R.id.iv_wastrel_detail).loadUrl(data.recyclingImg[0].imgUrl)
                } catch(e: Exception) {
                    e.printStackTrace()
                }
                activity.find<TextView>(R.id.tv_bespeak_date_wastrel_detail).text = data.maaDate
                try {
                    if (data.salesman != null) {
                        // Only set when a salesman exists; a null manId makes !! throw, which is
                        // caught, leaving salesMan unchanged.
                        activity.salesMan = data.salesman?.manId!!
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    // Clearing first keeps a repeated response from appending the same child
                    // orders twice.
                    activity.list.clear()
                    // Status id 4 keeps only children with confirmOrder 0; any other status keeps
                    // those with confirmOrder 1, so a child with confirmOrder 2 never appears.
                    when (data.orderStatusId){
                        4 -> activity.list.addAll(data.childOrders.filter { it.confirmOrder==0 })
                        else -> activity.list.addAll(data.childOrders.filter { it.confirmOrder==1 })
                    }
                    // The adapter and layout manager are attached only after the list has been
                    // refilled.
                    activity.find<RecyclerView>(R.id.rv_wastrel_detail).adapter = activity.adapter
                    activity.find<RecyclerView>(R.id.rv_wastrel_detail).layoutManager = LinearLayoutManager(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
                // Any non-200 code skips all view updates and only shows the server message,
                // anchored on the date title view.
                activity.find<TextView>(R.id.tv_date_title_wastrel_detail).snack(detail.message)
            }
        }
    }
}
