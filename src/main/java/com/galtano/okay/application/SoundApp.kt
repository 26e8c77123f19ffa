/*
 * On process start, the application stores itself in instance. It then initializes the data layer,
 * the Baidu map SDK, XG push registration with debug off, SdkSetup, and the Umeng analytics
 * scenario type.
 */
package com.galtano.okay.application

import android.support.multidex.MultiDexApplication
import com.baidu.mapapi.SDKInitializer
import com.galtano.okay.data.service.DataLayer
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.umeng.analytics.MobclickAgent
import thirdparty.sdk.setup.SdkSetup
import kotlin.properties.Delegates

open class SoundApp : MultiDexApplication() {

    companion object {
        /**
         * Reading this before onCreate assigns it throws IllegalStateException.
         */
        var instance : SoundApp by Delegates.notNull()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        DataLayer.init(this)
        SDKInitializer.initialize(this)

        XGPushManager.registerPush(this)
        XGPushConfig.enableDebug(this, false)

        SdkSetup.init(this)

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL)
    }

}
