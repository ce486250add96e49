/*
 * Play services: the logger that the sign-in helpers share (the library's is not public).
 */
package signinutil;

import com.google.android.gms.common.logging.Logger;

public final class SignInUtil {
    public static final Logger logger = new Logger("GoogleSignInCommon", new String[0]);

    private SignInUtil() {
    }
}
