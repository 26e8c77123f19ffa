package com.galtano.okay.activity

import android.content.Intent
import com.galtano.okay.R
import com.galtano.okay.base.NormalActivity
import com.galtano.okay.fragment.BagFragment

/**
 * The request for recycling bags (BagFragment), then its confirmation in the same container.
 */
class BagActivity : NormalActivity() {

    override val rootLayoutId: Int = R.layout.activity_bag

    override val fragmentId: Int = R.id.frame_container

    override val fragmentClass: Class<*>? = BagFragment::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The contact picker is started from this activity: its answer goes on to the fragment shown.
        supportFragmentManager.findFragmentById(fragmentId)?.onActivityResult(requestCode, resultCode, data)
    }
}
