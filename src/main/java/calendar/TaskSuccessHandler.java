/*
 * Success listener of a Google task; kind picks the target's type. Kind 3 is MainActivity's
 * silent Google sign-in (trySilentGoogleSignIn): like a silent Microsoft token
 * (MainActivityLoadCallback.onSuccess), the account's id token is kept under USER_OUTLOOK_TOKEN,
 * the social token that refreshAuthToken sends, and the app's session token is then refreshed.
 */
package calendar;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.ui.activities.MainActivity;

public final class TaskSuccessHandler implements OnSuccessListener<Object> {

    public final int kind;
    public final Object target;

    public TaskSuccessHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        MainActivity activity = (MainActivity) this.target;
        GoogleSignInAccount account = (GoogleSignInAccount) result;
        Hawk.put("USER_OUTLOOK_TOKEN", account.getIdToken());
        activity.refreshAuthToken();
    }
}
