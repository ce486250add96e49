/*
 * Stand-in for the credential manager's hidden Google sign-in activity (androidx.credentials'
 * play-services-auth part is not served): a sign-in request that fails ends here, and the
 * activity closes without a result.
 */
package androidx.credentials.playservices;

import android.app.Activity;
import android.util.Log;

public class HiddenActivity extends Activity {

    public void onBeginSignInFailure(Exception exception) {
        Log.w("HiddenActivity", "During begin sign in, failure response from one tap: " + exception.getMessage());
        setResult(RESULT_CANCELED);
        finish();
    }
}
