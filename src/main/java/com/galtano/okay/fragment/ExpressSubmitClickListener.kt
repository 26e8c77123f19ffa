/*
 * Submits the express order. On click it gathers the form state held in ExpressFragment, checks
 * the required fields and then the clause checkbox, and posts an ExpressPost through SoundModel
 * while a progress dialog shows. The answer goes to SubmitSuccessAction and any error to
 * ExpressSubmitErrorAction, which calls handleSubmitError; both get the dialog opened for that
 * submit. The submit button stays disabled from sending until a failure. A code 200 answer clears
 * the back stack and shows ConfirmFragment with the scheduled date and time.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import android.support.v4.app.FragmentManager
import android.view.View
import com.galtano.okay.R
import com.galtano.okay.data.dto.ExpressBean
import com.galtano.okay.data.dto.ExpressPost
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.justReplace
import com.galtano.okay.util.showAlert
import com.galtano.okay.util.showFailure
import com.galtano.okay.util.showSuccess
import com.galtano.okay.util.snack
import kotlinx.android.synthetic.main.fragment_express.*
import org.jetbrains.anko.support.v4.withArguments

/**
 * 提交订单
 */
class ExpressSubmitClickListener(val fragment: ExpressFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        this.onSubmitClick(view)
    }

    /**
     * Works on the fragment's own fields through with(fragment), so the values set here stay on
     * the fragment for a later retry.
     */
    fun onSubmitClick(view: View?) {
        with(fragment) {
            // Weight is forced to "0" before validation, so it never blocks submission and is
            // always sent as "0".
            goodsWeight = "0"
            // expressCompany is the free text of the description field, not the spinner choice,
            // and is not among the required fields, so it may be empty.
            expressCompany = et_description_express.text.toString()
            if (expressList.isNotEmpty()) {
                // Company comes from the spinner only once the list is loaded; otherwise areaType
                // keeps its earlier value and may stay blank.
                areaType = expressList[spinner_company_express.selectedItemPosition].express.toString()
            }

            // Any blank required field shows the field_loss message; the clause checkbox is
            // checked only after all fields pass.
            if (sender.isNotBlank() && areaType.isNotBlank() && goodsType.isNotBlank() &&
                    goodsWeight.isNotBlank() && scheduleDate.isNotBlank() && scheduleTime.isNotBlank()) {

                if (cb_clause_express.isChecked) {
                    // Disabled to stop duplicate orders; re-enabled only on failure, since success
                    // replaces this screen.
                    btn_submit_express.isEnabled = false

                    // A new dialog for each submit, handed to both callbacks, so they update the
                    // same dialog that was opened here.
                    val loadingDialog = LoadingDialog(context, LoadingDialog.PROGRESS_TYPE)
                    loadingDialog.showSuccess("提交中……")

                    // Token, source, city and customer come from app-wide helpers, the rest from
                    // the form; coupon and saveMoney are sent as they stand, without any check.
                    val expressPost = ExpressPost(getToken(), Constant.SOURCE, getCityId(), getCustomerId(),
                            sender, areaType, goodsType, goodsWeight, scheduleDate, scheduleTime, coupon,
                            saveMoney, expressCompany)

                    val subscription = SoundModel.orderExpress(expressPost)
                            .subscribe(SubmitSuccessAction<ExpressBean>(this@ExpressSubmitClickListener, loadingDialog),
                                    ExpressSubmitErrorAction<Throwable>(this@ExpressSubmitClickListener, loadingDialog))
                    fragment.addSubscription(subscription)
                } else {
                    // Fields are complete but the clause is unchecked: nothing is sent and the
                    // button stays enabled.
                    btn_submit_express.snack("请同意快递条款")
                }
            } else {
                btn_submit_express.snack(getString(R.string.field_loss))
            }
        }
    }

    /**
     * 处理提交快递返回数据
     */
    fun handleSubmitResult(loadingDialog: LoadingDialog, bean: ExpressBean) {
        // Every code other than 200 counts as a rejection, other 2xx codes included.
        when (bean.code) {
            200 -> {
                // The alert is shown and then dismissed at once, just before the screen is
                // replaced.
                loadingDialog.showAlert("提交成功")
                loadingDialog.dismiss()
                // With a null name, every back-stack entry is popped before ConfirmFragment is
                // shown.
                fragment.fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // Date and time are read after the pop from the fragment's fields, which still
                // hold the values that were submitted.
                val initFragment = ConfirmFragment().withArguments(
                        "date" to fragment.scheduleDate,
                        "time" to fragment.scheduleTime)

                // Replaces whatever occupies fl_content_main, so the express form is gone after a
                // successful order.
                fragment.justReplace(R.id.fl_content_main, initFragment)
            }
            else -> {
                loadingDialog.showFailure("提交失败")
                // Enabled again so the user can retry; the server message explains the rejection.
                fragment.btn_submit_express.isEnabled = true
                fragment.btn_submit_express.snack(bean.message)
            }
        }
    }

    /**
     * 处理提交快递错误
     */
    fun handleSubmitError(loadingDialog: LoadingDialog, e: Throwable) {
        fragment.btn_submit_express.isEnabled = true
        loadingDialog.showFailure("提交失败")
        e.printStackTrace()
    }
}
