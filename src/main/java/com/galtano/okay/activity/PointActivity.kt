package com.galtano.okay.activity

import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.PlainActivity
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
            openActivity<PointCarteenActivity>()
        }

        // Errors are only printed. Passing the subscription to addSubscription ties it to the
        // activity's subscription handling.
        addSubscription(SoundModel.getPoint(getCustomerId()).subscribe({ }, ::println))
    }
}
