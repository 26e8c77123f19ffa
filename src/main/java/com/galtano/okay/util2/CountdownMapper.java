/*
 * Maps each tick index to the seconds left by subtracting it from start, so with start 5 the ticks
 * 0 to 5 give 5 down to 0.
 */
package com.galtano.okay.util2;

import rx.functions.Func1;

final class CountdownMapper implements Func1<Long, Integer> {

    final int start;

    CountdownMapper(int start) {
        this.start = start;
    }

    @Override
    public Integer call(Long v) {
        return remaining(v);
    }

    public Integer remaining(final Long tick) {
        return start - tick.intValue();
    }
}
