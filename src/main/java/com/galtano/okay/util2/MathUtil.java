package com.galtano.okay.util2;

/**
 * Holds static helpers only; the private constructor stops anyone creating instances.
 */
public class MathUtil {
    private MathUtil() {
    }

    /**
     * Returns the value constrained to the closed interval [lowerBound, upperBound].
     * If lowerBound exceeds upperBound, lowerBound is returned.
     */
    public static float clamp(float lowerBound, float value, float upperBound) {
        // A NaN value passes through both calls and comes back as NaN.
        return Math.max(lowerBound, Math.min(value, upperBound));
    }

    /**
     * Returns the result of linearly interpolating the values of {@code start} and {@code end} by
     * the fraction represented by {@code t}.
     * <p/>
     * <p>Specifically, the result is calculated thus: {@code start + t(end - start)}. Thus,
     * {@code lerp(v1, v2, 0f)} will return v1 and, {@code lerp(v1, v2, 1f)} will return v2.
     * Furthermore, values between 0f and 1f will be on the interval [v1, v2] and values exceeding
     * this boundary will result in an extrapolated value beyond the range of [v1, v2].
     */
    public static float lerp(float start, float end, float t) {
        return start + t * (end - start);
    }

    /**
     * Interpolates linearly. If the result belongs to [0, 1], it lies in the domain of the input
     * interval, [start, end]. If the interpolant is in any other range, then it lies outside the
     * domain.
     *
     * @return the interpolant of the value with respect to the input domain.
     */
    public static float inverseLerp(float start, float end, float value) {
        // Only an exactly zero width is rejected. Example: start 10, end 20, value 15 gives 0.5,
        // and value 25 gives 1.5.
        if (end - start == 0) {
            throw new IllegalArgumentException("Can't reverse interpolate with domain size of 0");
        }
        return (value - start) / (end - start);
    }

    /**
     * Clears the lowest bit, so negatives round down: 5 gives 4, -3 gives -4.
     */
    public static int floorToEven(int i) {
        return i & ~1;
    }

    public static int ceilToMultipleOf4(int i) {
        return (i + 3) & ~(3);
    }

    public static boolean isEven(int i) {
        // Odd negatives leave remainder -1, not 1, so the test against 0 still reports them as
        // odd.
        return (i % 2 == 0);
    }

    /**
     * Divides num by denom, rounding the result away from zero.
     */
    public static int ceilDivide(int num, int denom) {
        int sign = num > 0 ? 1 : -1;
        int signDenom = denom > 0 ? 1 : -1;
        // Examples: 7 and 2 give 4, -7 and 2 give -4, and a num of 0 gives 0. A zero denom throws
        // ArithmeticException, and sums beyond int range overflow.
        return signDenom * sign * (Math.abs(num) + Math.abs(denom) - 1) / Math.abs(denom);
    }

    /**
     * Returns the largest distance from (px, py) to a corner of the rectangle spanned by
     * (x1, y1) and (x2, y2).
     */
    public static float maxCornerDistance(int px, int py, int x1, int y1, int x2, int y2) {
        float length = 0;
        // Starting from 0 lets the first distance win. Example: point (0,0) with corners (0,0) and
        // (3,4) gives 5.
        length = Math.max(length, (float) Math.hypot(px - x1, py - y1));
        length = Math.max(length, (float) Math.hypot(px - x2, py - y1));
        length = Math.max(length, (float) Math.hypot(px - x1, py - y2));
        length = Math.max(length, (float) Math.hypot(px - x2, py - y2));
        return length;
    }
}
