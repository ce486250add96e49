/*
 * Small float helpers for adding points, clamping, floor-style modulo and interpolation, plus a
 * matcher that appends a resolved key path for matching content.
 */
package lottie.internal;

import android.graphics.PointF;

import helpers.ActivityDialogHelper;

import d2.k_2;

import g2.f_2;

import java.util.ArrayList;

public abstract class LottieMathUtils {
    public static final PointF tmpPoint = new PointF();

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Both arguments are truncated to int, and the quotient is rounded toward negative infinity,
     * so the result takes the divisor's sign. For example, (-3, 5) gives quotient 0, adjusted to
     * -1, so the result is 2. A divisor below 1 truncates to 0 and throws ArithmeticException.
     */
    public static int floorMod(float dividend, float divisor) {
        int x = (int) dividend;
        int y = (int) divisor;
        int quotient = x / y;
        boolean sameSign = (x ^ y) >= 0;
        int remainder = x % y;
        if (!sameSign && remainder != 0) {
            quotient--;
        }
        return x - (quotient * y);
    }

    public static float lerp(float start, float end, float fraction) {
        return ActivityDialogHelper.interpolate(end, start, fraction, start);
    }

    public static void addMatchingKeyPath(f_2 keyPath, int depth, ArrayList list, f_2 partialKeyPath, k_2 content) {
        // When keyPath.a accepts the name at this depth, the partial path is copied twice: first
        // extended with the name, then with the content attached.
        if (keyPath.a(depth, content.getName())) {
            String name = content.getName();
            f_2 extendedKeyPath = new f_2(partialKeyPath);
            extendedKeyPath.a.add(name);
            f_2 resolvedKeyPath = new f_2(extendedKeyPath);
            resolvedKeyPath.b = content;
            list.add(resolvedKeyPath);
        }
    }
}
