/*
 * Click handler that sets RESULT_OK, finishes the PayErrorFragment's activity and opens
 * DelegateDetailActivity with the fragment's payId as the orderNum extra.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.galtano.okay.activity.DelegateDetailActivity

internal class PayErrorDetailClickListener(private val payErrorFragment: PayErrorFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        handleDetailClick(view)
    }

    fun handleDetailClick(view: View?) {
        payErrorFragment.activity.setResult(AppCompatActivity.RESULT_OK)
        payErrorFragment.activity.finish()
        // The start still happens after finish, because finish only marks the activity to close
        // rather than destroying it at once.
        payErrorFragment.activity.startActivity(Intent(payErrorFragment.activity, DelegateDetailActivity::class.java).putExtra("orderNum", payErrorFragment.payId))
    }
}
