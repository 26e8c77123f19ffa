package com.galtano.okay.fragment

import android.widget.CompoundButton
import com.orhanobut.hawk.Hawk
import com.galtano.okay.data.dto.MessageUpdate
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.tencent.android.tpush.XGPushManager

class PushSwitchListener(private val fragment: AccountFragment) : (CompoundButton?, Boolean) -> Unit {
    override fun invoke(buttonView: CompoundButton?, isChecked: Boolean) = togglePush(buttonView, isChecked)

    fun togglePush(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // Registers this device for push under the customer id from getCustomerId().
            XGPushManager.registerPush(fragment.context, getCustomerId())
        } else if (!isChecked) {
            XGPushManager.unregisterPush(fragment.context)
        }
        // Runs after either branch, so Hawk always receives the new switch state.
        Hawk.put("push", isChecked)
        // The server keeps the setting too.
        fragment.addSubscription(SoundModel.updatePush(MessageUpdate(getToken(), getCustomerId(), if (isChecked) 1 else 0))
                .subscribe({ }, ::println))
    }
}
