/*
 * Rx callback that fills the estimate screen from an EvaluateBean. On code 200 it shows the finish
 * time, order state, salesman name and phone, and the grade as stars. Once a positive grade exists
 * it locks the submit button. Any other code shows the bean's message in a snackbar.
 */
package com.galtano.okay.activity

import android.widget.Button
import android.widget.TextView

import com.galtano.okay.R
import com.galtano.okay.data.dto.EvaluateBean
import com.galtano.okay.toolkit.RatingBar
import com.galtano.okay.util.fmtDateDetail
import com.galtano.okay.util.snack

import org.jetbrains.anko.enabled

import rx.functions.Action1

class EstimateEvaluateAction(val activity: EstimateActivity) : Action1<Any> {
    override fun call(t: Any) {
        // The emission must be an EvaluateBean; any other type fails this cast with
        // ClassCastException.
        showEvaluate(t as EvaluateBean)
    }

    private fun showEvaluate(bean: EvaluateBean) {
        when (bean.code) {
            200 -> {
                val data = bean.data as EvaluateBean.DataEntity
                (activity.findViewById(R.id.tv_date_estimate) as TextView).text = data.finishTime.fmtDateDetail()
                (activity.findViewById(R.id.tv_status_estimate) as TextView).text = data.orderState
                (activity.findViewById(R.id.tv_name_estimate) as TextView).text = data.salesManName
                (activity.findViewById(R.id.tv_phone_estimate) as TextView).text = data.tel
                (activity.findViewById(R.id.rb_rate_estimate) as RatingBar).setStar(data.grade?.toFloat() ?: 0f)
                // A grade above zero means the order is already rated, so the button is disabled;
                // a null or 0 grade leaves it usable.
                if (data.grade != null && data.grade.toFloat() > 0) {
                    (activity.findViewById(R.id.btn_submit_estimate) as Button).enabled = false
                    (activity.findViewById(R.id.btn_submit_estimate) as Button).text = ""
                }
            }
            else -> (activity.findViewById(R.id.tv_date_estimate) as TextView).snack(bean.message)
        }
    }
}
