/*
 * Callback of MainActivity's getCurrentUser request (fetchLocalizedSettings), one step of the
 * start-up chain. The user that arrives is kept under USERINFO and in GlobalApplication.userInfo,
 * its organization's modules under MODULES_ORGANIZATION, its e-mail notification channels in the stored preferences (the
 * flags that each save of the notification settings sends back); the organization's working statuses are asked for beside
 * the chain (WorkingStatusesCallback), and the chain goes on with the organization's cancellation reasons (CancellationReasonsCallback).
 * An error answer goes to MainActivity.handleErrorResponse; a failed call shows the connection or
 * the generic error, and a canceled call only stops the chain.
 */
package session;

import android.util.Log;

import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.user.response.NotificationConfig;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.activities.CancellationReasonsCallback;
import com.selrivio.b2b.ui.activities.MainActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CurrentUserCallback implements Callback<UserInfo> {

    public final MainActivity activity;
    public final Boolean isLoginOutlook;
    public final Boolean isSocial;
    public final int mode;

    public CurrentUserCallback(MainActivity activity, Boolean isLoginOutlook, Boolean isSocial, int mode) {
        this.activity = activity;
        this.isLoginOutlook = isLoginOutlook;
        this.isSocial = isSocial;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        if (response.isSuccessful() && response.body() != null) {
            UserInfo userInfo = response.body();
            Hawk.put("USERINFO", userInfo);
            GlobalApplication.userInfo = userInfo;
            Hawk.put("MODULES_ORGANIZATION", userInfo.getOrganization().getModules());
            NotificationConfig config = userInfo.getNotificationConfig();
            if (config != null) {
                UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
                preferences.setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE(hasChannel(config.getBookingUpdates(), "EMAIL"));
                preferences.setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION(hasChannel(config.getBookingExpiration(), "EMAIL"));
                preferences.setPREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED(hasChannel(config.getBookingSupervisedFinished(), "EMAIL"));
                GlobalApplication.saveUserPreferences(preferences);
            }
            AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
            activity.apiService.getOrganizationWorkingStatuses("Bearer " + authToken.getToken(), "ANDROID/3.11.7",
                    userInfo.getOrganization().getId()).enqueue(new WorkingStatusesCallback());
            activity.apiService.getCancellationReasons("Bearer " + authToken.getToken(), "ANDROID/3.11.7",
                    userInfo.getOrganization().getId()).enqueue(new CancellationReasonsCallback(activity));
        } else {
            activity.setLoading(false);
            activity.handleErrorResponse(response, null);
        }
    }

    /** Whether a ';'-separated channel list such as "PUSH;EMAIL;" holds the channel. */
    private static boolean hasChannel(String channels, String channel) {
        return channels != null && Arrays.asList(channels.split(";")).contains(channel);
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        activity.setLoading(false);
        if (call.isCanceled()) {
            Log.e("MainActivity", "request was aborted");
            return;
        }
        int message = t instanceof IOException && !(t instanceof SocketTimeoutException) ? R.string.CONNECT_ERROR : R.string.errorocurrido;
        activity.showErrorMessage(activity.getResources().getString(message));
    }
}
