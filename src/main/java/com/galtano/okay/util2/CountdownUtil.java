/*
 * Builds a countdown stream that emits the remaining seconds once per second, from secTotal down
 * to 0, delivered on the Android main thread, and then completes.
 */
package com.galtano.okay.util2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 倒计时工具类
 */
public class CountdownUtil {

    public static Observable<Integer> countdownFrom(int secTotal) {
        if (secTotal < 0) secTotal = 0;    //总时长<0时设为0
        final int total = secTotal + 1;     //注意 每秒发出的值是变减总时长，所以加1
        // The first tick fires at once, so secTotal 3 emits 3, 2, 1, 0 over about three seconds
        // before take(4) ends the stream.
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new CountdownMapper(secTotal))
                .take(total);
    }

}
