/*
 * Offers two unrelated helpers. getUuid needs Hawk initialized, as DataLayer.init does, before its
 * first call; transform is applied with compose to put a request's threading and two-second limit
 * in one place.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE") // Throwable.printStackTrace under -Xuse-old-class-files-reading on JDK 17

package com.galtano.okay.data.extension

import com.orhanobut.hawk.Hawk
import com.galtano.okay.data.model.BaseModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

// Returns the stored device id, creating and storing a new one on first use.
fun getUuid(): String {
    if (Hawk.contains("uuid")) {
        return Hawk.get<String>("uuid")
    } else {
        val id = UUID.randomUUID().toString()
        Hawk.put("uuid", id)
        return id
    }
}

/**
 * Upstream work runs on the io pool; items and errors arrive on the main thread.
 */
fun <T> BaseModel.transform(): Observable.Transformer<T, T> = Observable.Transformer {
    // The timeout restarts for every item, so an Observable that goes two seconds without emitting
    // fails with a TimeoutException.
    it.subscribeOn(Schedulers.io())
            .timeout(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Only logs; the error, including a two-second timeout, still reaches subscribers.
                it.printStackTrace()
            }
}
