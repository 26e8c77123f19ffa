/*
 * RxJava error callback for the express cancel request that marks the loading dialog as failed,
 * turns the owning activity's tv_menu view back on and prints the stack trace.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.activity

import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.showFailure
import org.jetbrains.anko.enabled
import rx.functions.Action1

class ExpressErrorHandler<T>(private val owner: ExpressCancelClick, private val loadingDialog: LoadingDialog) : Action1<T> {
  /**
   * The error arrives as a generic T and is cast to Throwable before handling.
   */
  override fun call(t: T?) {
    handleError(t as Throwable?)
  }

  fun handleError(e: Throwable?) {
    loadingDialog.showFailure("")
    // The activity is reached through owner.owner.activity, and its tv_menu view is enabled again
    // after the failure.
    owner.owner.activity.findViewById<TextView>(R.id.tv_menu).enabled = true
    (e as Throwable).printStackTrace()
  }
}
