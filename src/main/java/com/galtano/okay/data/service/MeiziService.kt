/*
 * Retrofit GET with count and pageNum as path segments; the parsed wrapper arrives as an RxJava
 * Observable.
 */
package com.galtano.okay.data.service

import com.galtano.okay.data.dto.Meizi
import com.galtano.okay.data.dto.MeiziWrapper
import retrofit2.http.GET
import retrofit2.http.Path
import rx.Observable

interface MeiziService {
    @GET("{count}/{pageNum}")
    fun getMeizi(@Path("count") count: Int,
                 @Path("pageNum") pageNum: Int): Observable<MeiziWrapper<Meizi>>
}
