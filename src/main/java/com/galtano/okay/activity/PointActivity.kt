/*
 * Shows the customer's points. onCreate requests the point data for the stored customer id and
 * hands the result to PointBeanSubscriber, which receives this activity; the menu text opens
 * MainActivity.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.PointBean
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import kotlinx.android.synthetic.main.activity_point.*
import org.jetbrains.anko.onClick

class PointActivity : PlainActivity() {

    override val rootLayoutId: Int
        get() = R.layout.activity_point

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tv_menu.onClick {
            // The points mall is the mall tab of MainActivity.
            startActivity(Intent(this, MainActivity::class.java).putExtra("tab", R.id.tab_mall).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }

        // Registered through addSubscription; errors are only printed with println, so a failed
        // request leaves the screen unfilled.
        addSubscription(SoundModel.getPoint(getCustomerId()).subscribe(PointBeanSubscriber<PointBean>(this), ::println))
    }
}
