/*
 * Logs each distinct warning text once under the LOTTIE tag.
 */
package lottie.internal;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final LottieWarnings warnings = new LottieWarnings();

    public static void reset() {
        warnings.getClass();
    }

    public static void warnOnce(String str) {
        warnings.getClass();

        // The set is static, so a repeated message stays silent for the rest of the process,
        // whoever logs it.
        HashSet set = LottieWarnings.messages;
        if (set.contains(str)) {
            return;
        }
        Log.w("LOTTIE", str, null);
        set.add(str);
    }
}
