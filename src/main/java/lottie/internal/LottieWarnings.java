/*
 * The warning texts already logged, so that LottieLog logs each one once.
 */
package lottie.internal;

import java.util.HashSet;

public final class LottieWarnings {
    public static final HashSet messages = new HashSet();
}
