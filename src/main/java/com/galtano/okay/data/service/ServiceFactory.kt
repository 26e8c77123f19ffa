/*
 * Each createService call builds a new Retrofit, but all share the one lazily created client and
 * its connection pool.
 */
package com.galtano.okay.data.service

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services on one shared OkHttp client: JSON through Gson, calls as RxJava Observables.
 */
object ServiceFactory {
    private val client by lazy { OkHttpClient() }

    /**
     * Retrofit rejects a baseUrl whose path does not end with a slash, throwing
     * IllegalArgumentException.
     */
    fun <T> createService(cls: Class<T>, baseUrl: String): T = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(cls)
}
