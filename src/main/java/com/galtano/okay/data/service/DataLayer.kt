/*
 * Must run before any Hawk read or write, such as getUuid.
 */
package com.galtano.okay.data.service

import android.app.Application
import com.orhanobut.hawk.Hawk

/**
 * Readies the data layer when the app starts: Hawk holds the login, the city and the device id.
 */
object DataLayer {
    fun init(app: Application) {
        Hawk.init(app).build()
    }
}
