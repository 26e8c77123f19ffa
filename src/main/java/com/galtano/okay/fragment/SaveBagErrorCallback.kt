/*
 * Error path of the bag-save subscription. It prints the stack trace and re-enables the submit
 * button that SubmitBagHandler disabled, so the user can try again.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import android.widget.Button

import com.galtano.okay.R

import rx.functions.Action1

internal class SaveBagErrorCallback<T>(private val submitHandler: SubmitBagHandler) : Action1<Throwable> {
    override fun call(o: Throwable?) {
        handleSaveError(o as Throwable)
    }

    fun handleSaveError(e: Throwable) {
        e.printStackTrace()
        submitHandler.fragment.requireView().findViewById<Button>(R.id.btn_submit_bag).isEnabled = true
    }
}
