/*
 * Retrofit callback of the push-token registration (registerDevice). The int kind picks the
 * target's type; kind 2 is MainActivityNotificationCallback, whose activity goes on with
 * fetchLocalizedSettings whatever the answer, as startup does without a token. A registration the
 * server accepts stores its time under LAST_REGISTER_TIMESTAMP_KEY, which registerFcmToken reads
 * to register again only after 15 days.
 */
package app.calendar;

import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.ui.activities.MainActivityNotificationCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RegisterTokenCallback implements Callback<Void> {

    public final int kind;
    public final Object target;

    public RegisterTokenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        MainActivityNotificationCallback callback = (MainActivityNotificationCallback) this.target;
        if (response.isSuccessful()) {
            Hawk.put("LAST_REGISTER_TIMESTAMP_KEY ", System.currentTimeMillis());
        } else {
            Log.e("MainActivity", "registerDevice: " + response.code());
        }
        callback.activity.fetchLocalizedSettings();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        MainActivityNotificationCallback callback = (MainActivityNotificationCallback) this.target;
        Log.e("MainActivity", "registerDevice: " + t.getMessage());
        callback.activity.fetchLocalizedSettings();
    }
}
