/*
 * Holds base URLs for remote services; SOUND_URL is read once, when the object is first
 * initialized.
 */
package com.galtano.okay.data.misc

object EndPoint {
    /** The server; the system property sound.url, when set, points the app at another one. */
    val SOUND_URL = System.getProperty("sound.url") ?: "http://203.0.113.10:9009/lar/app/"
    val MEIZI_URL = "http://gank.io/api/data/%E7%A6%8F%E5%88%A9/"
}
