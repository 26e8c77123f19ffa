/*
 * Each call makes a new NORMAL_TYPE AlertDialog bound to the map screen.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

class MapDialogFactory(private val activity: MapActivity) : () -> AlertDialog {
    override fun invoke(): AlertDialog {
        return AlertDialog(activity, AlertDialog.NORMAL_TYPE)
    }

}
