/*
 * Deletes the edited contact by its id when clicked, and hands the result to
 * DeleteContactResponseHandler.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.data.model.SoundModel

/**
 * Deletes the contact being edited; errors are printed.
 */
class DeleteContactClickListener(val fragment: EditContactFragment) : (View)->Unit {

    override fun invoke(view: View) = deleteContact(view)

    private fun deleteContact(v: View){
        // A null contact or id fails the cast before any request is sent.
        SoundModel.delContact(fragment.contact?.id as String)
                .subscribe(DeleteContactResponseHandler(this),FunctionAction<Throwable>(PrintlnFunction))
    }

}
