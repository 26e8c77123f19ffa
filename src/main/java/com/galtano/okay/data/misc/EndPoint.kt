package com.galtano.okay.data.misc

object EndPoint {
    val SOUND_URL = "http://203.0.113.10:9009/lar/app/"
    val MEIZI_URL = "http://gank.io/api/data/%E7%A6%8F%E5%88%A9/"
}
