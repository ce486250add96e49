/*
 * Reads and saves a user's booking-notification channels. isEmailNotificationEnabled gets the
 * cached user info from the application. It then checks whether the channel list stored for one of
 * three notification kinds includes EMAIL. updateNotificationPreferences builds a UserProfile from
 * the stored preference flags. It sends that profile through the service in the dispatcher's data
 * with a bearer token, and the asynchronous response goes to a
 * ViewDispatcher bound to this view model.
 */
package app.notifications;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.calendar.ViewDispatcher;

import logging.ErrorLogger;

import api.ApiServiceHolder;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.global.domain.models.UserProfile;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.orhanobut.hawk.Hawk;

import dispatch.ActionDispatcher;

import java.util.ArrayList;
import java.util.Arrays;

public final class NotificationSettingsViewModel extends AndroidViewModel {

    public final MutableLiveData updatesLiveData;

    public final ActionDispatcher repository;

    public NotificationSettingsViewModel(Application application, ActionDispatcher dispatcher) {
        super(application);
        this.updatesLiveData = new MutableLiveData();
        this.repository = dispatcher;
    }

    /**
     * Returns false when user info or its notification config is missing. It also returns false
     * for an unknown tag, because the list stays empty.
     */
    public final boolean isEmailNotificationEnabled(String tag) {
        ActionDispatcher dispatcher = this.repository;
        dispatcher.getClass();
        UserInfo userInfo = GlobalApplication.getUserInfo();
        ArrayList arrayList = new ArrayList();
        int tagHash = -1;
        if (userInfo != null && userInfo.getNotificationConfig() != null) {
            // Maps the three known keys to indices 0 to 2. Any other tag keeps -1 and matches no
            // case below. A null tag throws NullPointerException from the string switch.
            switch (tag) {
            case "KEY_NOTIF_CONFIG_CREATION" -> tagHash = 0;
            case "KEY_NOTIF_CONFIG_SUPERVISED" -> tagHash = 1;
            case "KEY_NOTIF_CONFIG_EXPIRATION" -> tagHash = 2;
            }
            switch (tagHash) {
                case 0:
                    if (userInfo.getNotificationConfig().getBookingUpdates() != null) {
                        // Stored values are semicolon-separated channel names; "PUSH;EMAIL;"
                        // splits to [PUSH, EMAIL], because split drops the trailing empty entry.
                        arrayList = new ArrayList(Arrays.asList(userInfo.getNotificationConfig().getBookingUpdates().split(";")));
                        break;
                    }
                    break;
                case 1:
                    if (userInfo.getNotificationConfig().getBookingSupervisedFinished() != null) {
                        arrayList = new ArrayList(Arrays.asList(userInfo.getNotificationConfig().getBookingSupervisedFinished().split(";")));
                        break;
                    }
                    break;
                case 2:
                    if (userInfo.getNotificationConfig().getBookingExpiration() != null) {
                        arrayList = new ArrayList(Arrays.asList(userInfo.getNotificationConfig().getBookingExpiration().split(";")));
                        break;
                    }
                    break;
            }
            // The match is exact and case-sensitive, so a lowercase "email" entry is not counted.
            return arrayList.contains("EMAIL");
        }
        return false;
    }

    /**
     * Each flag is read again from the stored user preferences. If no preferences object is stored,
     * searching stays allowed and every notification channel is sent as off.
     */
    public final void updateNotificationPreferences() {
        boolean isPushEnabled;
        boolean isEmailEnabled;

        ActionDispatcher dispatcher = this.repository;
        UserHawkPreferences hawkPreferences = (UserHawkPreferences) Hawk.get("USER_HAWK_PREFERENCES");
        Boolean canBeSearched = hawkPreferences != null ? hawkPreferences.isPREFERENCES_CANBESEARCHED_ENABLED() : true;
        // The token is fetched under the key AUTHTOKEN and only used when building the
        // authorization value below.
        AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
        UserProfile userProfile = new UserProfile();
        userProfile.setCanBeSearched(canBeSearched);
        UserHawkPreferences hawkPreferences2 = (UserHawkPreferences) Hawk.get("USER_HAWK_PREFERENCES");
        if (hawkPreferences2 != null) {
            isPushEnabled = hawkPreferences2.isPREFERENCE_NOTIFICATION_PUSH_BOOKING_UPDATE();
        } else {
            isPushEnabled = false;
        }
        UserHawkPreferences hawkPreferences3 = (UserHawkPreferences) Hawk.get("USER_HAWK_PREFERENCES");
        if (hawkPreferences3 != null) {
            isEmailEnabled = hawkPreferences3.isPREFERENCE_NOTIFICATION_EMAIL_BOOKING_UPDATE();
        } else {
            isEmailEnabled = false;
        }
        // Booking updates use the same semicolon format the reader splits. Both flags on give
        // "PUSH;EMAIL;", email alone gives "EMAIL;", and neither gives an empty string.
        String updates = "";
        if (isPushEnabled) {
            updates = "" + "PUSH;";
        }
        if (isEmailEnabled) {
            updates = updates + "EMAIL;";
        }
        userProfile.setBookingUpdates(updates);
        UserHawkPreferences hawkPreferences4 = (UserHawkPreferences) Hawk.get("USER_HAWK_PREFERENCES");
        // Expiration and supervised-finished notices offer only email, so each is either "EMAIL"
        // or empty.
        String expiration = "";
        if (hawkPreferences4 != null && hawkPreferences4.isPREFERENCE_NOTIFICATION_EMAIL_BOOKING_EXPIRATION()) {
            expiration = "EMAIL";
        }
        userProfile.setBookingExpiration(expiration);
        UserHawkPreferences hawkPreferences5 = (UserHawkPreferences) Hawk.get("USER_HAWK_PREFERENCES");
        String finished = "";
        if (hawkPreferences5 != null && hawkPreferences5.isPREFERENCE_NOTIFICATION_EMAIL_BOOKING_SUPERVISED_FINISHED()) {
            finished = "EMAIL";
        }
        // After this last field, the profile is sent with "Bearer " plus the token and a fixed
        // client string. The call is enqueued asynchronously, and a ViewDispatcher with code 11
        // and this view model receives the response.
        userProfile.setBookingSupervisedFinished(finished);
        ((ApiServiceHolder) dispatcher.data).service.updateUserProfile(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", userProfile).enqueue(new ViewDispatcher(11, this));
    }
}
