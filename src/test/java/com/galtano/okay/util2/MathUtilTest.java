/*
 * Checks that ceilToMultipleOf4 rounds 1 up to 4 and 5 up to 8, and leaves an exact multiple such
 * as 8 unchanged.
 */
package com.galtano.okay.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J32: the number helpers. */
public class MathUtilTest {

    @Test
    public void ceilToMultipleOf4RoundsUp() {
        assertEquals(4, MathUtil.ceilToMultipleOf4(1));
        assertEquals(8, MathUtil.ceilToMultipleOf4(5));
        assertEquals(8, MathUtil.ceilToMultipleOf4(8));
    }
}
