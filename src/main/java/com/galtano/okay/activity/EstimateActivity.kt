/*
 * Loads evaluation data for an order and collects a star rating to submit. The order number,
 * salesman and type from the intent go to SoundModel.getEvaluate, and the response is passed to
 * EstimateEvaluateAction before it overwrites orderId and bizType. The rating bar keeps stars
 * current, and tapping submit hands this activity to EstimateSubmitClick.
 */
package com.galtano.okay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.EvaluatePost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.RatingBar
import kotlinx.android.synthetic.main.activity_estimate.*
import org.jetbrains.anko.onClick

class EstimateActivity : PlainActivity() {

    var bizType = 0
    var orderId = 0L
    /**
     * Stays 0 until the rating bar reports a change.
     */
    var stars = 0
    private var orderNum = 0L
    private var salesMan = 0L

    override val rootLayoutId = R.layout.activity_estimate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity must be started with extras; any missing key reads as 0.
        bizType = intent.extras.getInt("type")
        orderId = intent.extras.getLong("order")
        orderNum = intent.extras.getLong("orderNum")
        salesMan = intent.extras.getLong("salesMan")
        addSubscription(SoundModel
                .getEvaluate(EvaluatePost(orderNum, salesMan, bizType))
                .subscribe({
                    EstimateEvaluateAction(this).call(it)
                    // The server's order id and type replace the values from the intent. If submit
                    // is tapped before the response arrives, the intent values are sent
                    // instead.
                    orderId = it.data.orderId
                    bizType = it.data.bizType
                }, ::println))
        rb_rate_estimate.setOnRatingChangeListener(object : RatingBar.OnRatingChangeListener {
            override fun onRatingChange(ratingCount: Int) {
                stars = ratingCount
            }
        })
        btn_submit_estimate.onClick(EstimateSubmitClick(this))
    }
}
