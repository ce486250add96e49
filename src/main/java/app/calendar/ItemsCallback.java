/*
 * Observer whose role is picked by kind, with target as that role's screen. Kind 8 receives the
 * reply to the native login for LoginActivity: a successful reply stores the session token and
 * opens the main screen in place of the login screen; any other reply goes to the screen's
 * error handling, and no reply at all shows the fixed sign-in error.
 */
package app.calendar;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.ui.activities.MainActivity;

import retrofit2.Response;

public final class ItemsCallback implements Observer {
    public final int kind;
    public final Object target;

    public ItemsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            default:
                LoginActivity activity = (LoginActivity) this.target;
                Response response = (Response) value;
                if (response == null) {
                    activity.showErrorDialog("", activity.getString(R.string.iniciarsesionerror), "");
                } else if (response.isSuccessful() && response.body() != null) {
                    activity.viewModel.repository.saveAuthToken((AuthToken) response.body());
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else {
                    activity.handleResponseError(response);
                }
        }
    }
}
