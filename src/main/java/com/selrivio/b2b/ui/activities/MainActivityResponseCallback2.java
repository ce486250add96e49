/*
 * Handles the replies to three requests made from MainActivity, choosing the behaviour by the mode
 * given at construction: 0 for working-status events, 1 for supervised bookings, and any other
 * value for organization configuration. On success, each mode turns the body into stored or shared
 * state and then moves the activity to its next loading step: refreshUserBookings,
 * hideLoadingScreen or fetchTodayBookings. These steps chain the activity's loading sequence one
 * reply at a time. Failed calls and non-2xx responses end in an error dialog or message. For
 * server errors, the status comes from the "message" field of the JSON error body, read through
 * ErrorCode.
 */
package com.selrivio.b2b.ui.activities;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getorganizationconfiguration.response.GetOrganizationConfigurationResponse;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserJobStatusEvents;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingCalendar;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.UserWorkingStatusException;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Dictionary;
import com.selrivio.b2b.data.models.userresources.response.Theme;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.auxiliary.UserWorkingStatusInformation;
import com.selrivio.b2b.ui.utils.ErrorCode;

import helpers.ActivityDialogHelper;
import app.inspect.TextAttributes;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MainActivityResponseCallback2 implements Callback {
    /**
     * Any value other than 0 and 1 falls to the default branch in both methods, so an unexpected
     * mode is treated as an organization-configuration reply.
     */
    public final int mode;
    /**
     * Every branch reports back to this activity, either to move loading forward or to show an
     * error.
     */
    public final MainActivity activity;

    public MainActivityResponseCallback2(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Throwables are classified in a fixed order. SocketTimeoutException is tested first because
     * it is itself an IOException and would otherwise get the connection message. Other I/O errors
     * come next, then cancellation, which is only logged; anything else gets the generic error.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.mode) {
            // Only the working-status mode hides the loading indicator on failure. Mode 1 and the
            // default mode leave it as it is and instead send the throwable to ErrorLogger.
            case 0: {
                MainActivity mainActivity = this.activity;
                mainActivity.setLoading(false);
                if (th instanceof SocketTimeoutException) {
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                    return;
                } else if (th instanceof IOException) {
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.CONNECT_ERROR));
                    return;
                } else if (call.isCanceled()) {
                    Log.e("MainActivity", "request was aborted");
                    return;
                } else {
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                    return;
                }
            }
            case 1: {
                // The log prefix here is a plain builder, while the default mode builds its prefix
                // through ActivityDialogHelper.createLogBuilder with the activity.
                ErrorLogger.logFailure(th, new StringBuilder("onFailure ->"), "MainActivity");
                if (th instanceof SocketTimeoutException) {
                    MainActivity mainActivity = this.activity;
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                    return;
                } else if (th instanceof IOException) {
                    MainActivity mainActivity = this.activity;
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.CONNECT_ERROR));
                    return;
                } else if (call.isCanceled()) {
                    Log.e("MainActivity", "request was aborted");
                    return;
                } else {
                    MainActivity mainActivity = this.activity;
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                    return;
                }
            }
            default: {
                MainActivity mainActivity = this.activity;
                ErrorLogger.logFailure(th, ActivityDialogHelper.buildLogMessage(mainActivity, false, "onFailure ->"), "MainActivity");
                if (th instanceof SocketTimeoutException) {
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                    return;
                } else if (th instanceof IOException) {
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.CONNECT_ERROR));
                    return;
                } else if (call.isCanceled()) {
                    Log.e("MainActivity", "request was aborted");
                    return;
                } else {
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                    return;
                }
            }
        }
    }

    /**
     * Each mode checks isSuccessful (a 2xx code) first. On the error path, any exception while
     * reading or parsing the error body lands in a catch and shows the generic errorocurrido
     * string. That covers a missing body, text that is not JSON, and a JSON object without a
     * "message" field.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0: {
                boolean isSuccessful = response.isSuccessful();
                MainActivity mainActivity = this.activity;
                if (isSuccessful) {
                    List<UserWorkingStatusException> userWorkingStatusExceptions = ((UserJobStatusEvents) response.body()).getUserWorkingStatusExceptions();
                    // The outer key is a year-month string built below; the inner two levels are
                    // filled in by MainActivity.putWorkingStatus.
                    HashMap<String, HashMap<String, HashMap<String, UserWorkingStatusException>>> hashMap = new HashMap<>();
                    for (UserWorkingStatusException userWorkingStatusException : userWorkingStatusExceptions) {
                        // Dates must begin with year and month separated by '-'. For YYYY-MM-DD,
                        // split gives [YYYY, MM, DD] and the key keeps the first two parts joined
                        // again by '-'. A date with fewer than two parts throws
                        // ArrayIndexOutOfBoundsException and ends the loop.
                        String[] startParts = userWorkingStatusException.getStartDate().split("-");
                        String[] endParts = userWorkingStatusException.getEndDate().split("-");
                        // Year-month keys of the start and end dates
                        String startMonth = startParts[0] + "-" + startParts[1];
                        String endMonth = endParts[0] + "-" + endParts[1];
                        MainActivity.putWorkingStatus(mainActivity, userWorkingStatusException, hashMap, startMonth);
                        // An exception spanning two months is filed under both its start month and
                        // its end month; one inside a single month is filed once. A span of three
                        // or more months is filed only under its first and last month, not the
                        // months in between.
                        if (!startMonth.equals(endMonth)) {
                            MainActivity.putWorkingStatus(mainActivity, userWorkingStatusException, hashMap, endMonth);
                        }
                    }
                    UserWorkingCalendar userWorkingCalendar = ((UserJobStatusEvents) response.body()).getUserWorkingCalendar();
                    // The month map and the working calendar travel together in one
                    // UserWorkingStatusInformation, given the key USER_WORKING_STATUS_INFO, before
                    // bookings are refreshed.
                    com.orhanobut.hawk.Hawk.put("USER_WORKING_STATUS_INFO", new UserWorkingStatusInformation(hashMap, userWorkingCalendar));
                    // Loading stays visible on success because refreshUserBookings carries the
                    // chain on; only the failure path below hides it.
                    mainActivity.refreshUserBookings(false);
                    return;
                }
                mainActivity.setLoading(false);
                try {
                    // The error body is read once as a string. Its "message" value yields both the
                    // status and the code passed to showErrorWithCode.
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    String status = ErrorCode.getStatus(jsonObject.getString("message"));
                    mainActivity.showErrorWithCode(ErrorCode.getCode(jsonObject.getString("message")), status);
                    return;
                } catch (Exception e) {
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                    return;
                }
            }
            case 1: {
                if (response.isSuccessful()) {
                    // d_2.a gets the key on every successful reply, but d_2.b gets a new list only
                    // when the body holds at least one booking. A null or empty body skips the
                    // second call.
                    com.orhanobut.hawk.Hawk.delete("SUPERVISED_BOOKINGS_v2");
                    if (response.body() != null && !((List) response.body()).isEmpty()) {
                        // The bookings are copied into a fresh ArrayList rather than passing the
                        // response's own list.
                        ArrayList bookings = new ArrayList();
                        bookings.addAll((List) response.body());
                        com.orhanobut.hawk.Hawk.put("SUPERVISED_BOOKINGS_v2", bookings);
                    }
                    this.activity.hideLoadingScreen();
                    return;
                }
                try {
                    MainActivity mainActivity = this.activity;
                    // Only the status is shown here, not the code, and unlike mode 0 the loading
                    // screen is not hidden on this error path.
                    mainActivity.showErrorMessage(ErrorCode.getStatus(new JSONObject(response.errorBody().string()).getString("message")));
                    return;
                } catch (Exception e) {
                    MainActivity mainActivity = this.activity;
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                    return;
                }
            }
            default: {
                // A 2xx reply updates the shared resources. Both a 2xx and a 304 then go on to
                // fetchTodayBookings, so a not-modified reply keeps whatever resources are already
                // held.
                boolean isSuccessful = response.isSuccessful();
                MainActivity mainActivity = this.activity;
                if (isSuccessful) {
                    // A 2xx reply with a null body skips every update but still fetches today's
                    // bookings.
                    if (response.body() != null) {
                        // The static resources object is changed in place. The assignment back at
                        // the end stores the same reference it was read from.
                        UserResources userResources = GlobalApplication.userResources;
                        UserInfo userInfo = GlobalApplication.getUserInfo();
                        // The dictionaries are replaced only when the reply carries a dictionary
                        // and a user is known. The list passed in holds exactly one entry, keyed
                        // by the user's organization id.
                        if (((GetOrganizationConfigurationResponse) response.body()).getDictionary() != null && userInfo != null) {
                            String dictionary = ((GetOrganizationConfigurationResponse) response.body()).getDictionary().getDictionary();
                            ArrayList<Dictionary> dictionaries = new ArrayList<>();
                            dictionaries.add(new Dictionary(userInfo.getOrganization().getId(), dictionary));
                            userResources.setDictionaries(dictionaries);
                        }
                        // The all-day workstations setting is copied from every non-null body,
                        // with no condition.
                        userResources.setOrganizationHasAllDayWorkstations(((GetOrganizationConfigurationResponse) response.body()).getOrganizationHasAllDayWorkstations());
                        if (((GetOrganizationConfigurationResponse) response.body()).getTheme() != null) {
                            Theme theme = ((GetOrganizationConfigurationResponse) response.body()).getTheme();
                            String primaryColor = theme.getPrimaryColor();
                            String secondaryColor = theme.getSecondaryColor();
                            String tertiaryColor = theme.getTertiaryColor();
                            String logoApps = theme.getLogoApps();
                            String splashScreenImage = theme.getSplashScreenImage();
                            // Null theme fields become empty strings, so the equals calls below
                            // never receive null on this side. The five values fill firstText
                            // through fifthText in the order primary, secondary, tertiary colour,
                            // logo, splash image.
                            TextAttributes textAttributes = new TextAttributes(0);
                            if (primaryColor == null) {
                                primaryColor = "";
                            }
                            textAttributes.firstText = primaryColor;
                            if (secondaryColor == null) {
                                secondaryColor = "";
                            }
                            textAttributes.secondText = secondaryColor;
                            if (tertiaryColor == null) {
                                tertiaryColor = "";
                            }
                            textAttributes.thirdText = tertiaryColor;
                            if (logoApps == null) {
                                logoApps = "";
                            }
                            textAttributes.fourthText = logoApps;
                            if (splashScreenImage == null) {
                                splashScreenImage = "";
                            }
                            textAttributes.fifthText = splashScreenImage;
                            // Only store the new colors when they differ from the saved ones
                            TextAttributes loadCustomColors = android.support.v4.media.session.d_2.l();
                            // A change in any one of the five fields counts as a difference.
                            // equals is called on the loaded values, so each of their five fields
                            // must be non-null.
                            if (!loadCustomColors.firstText.equals(primaryColor) || !loadCustomColors.secondText.equals(secondaryColor) || !loadCustomColors.thirdText.equals(tertiaryColor) || !loadCustomColors.fourthText.equals(logoApps) || !loadCustomColors.fifthText.equals(splashScreenImage)) {
                                // d_2.a and the CUSTOMCOLORS key are first given null and then the
                                // new textAttributes. When nothing changed, neither is touched.
                                android.support.v4.media.session.d_2.a = null;
                                com.orhanobut.hawk.Hawk.put("CUSTOMCOLORS", (TextAttributes) null);
                                android.support.v4.media.session.d_2.a = textAttributes;
                                com.orhanobut.hawk.Hawk.put("CUSTOMCOLORS", textAttributes);
                            }
                            userResources.setTheme(((GetOrganizationConfigurationResponse) response.body()).getTheme());
                        } else {
                            // With no theme in the reply, both are given null on every such reply,
                            // even when they were already null, and the resources' theme is
                            // cleared too.
                            android.support.v4.media.session.d_2.a = null;
                            com.orhanobut.hawk.Hawk.put("CUSTOMCOLORS", (TextAttributes) null);
                            userResources.setTheme(null);
                        }
                        // A missing supervised bookings range is stored as an empty string, so
                        // this path never leaves the range null.
                        if (((GetOrganizationConfigurationResponse) response.body()).getSupervisedBookingsRange() != null) {
                            userResources.setSupervisedBookingsRange(((GetOrganizationConfigurationResponse) response.body()).getSupervisedBookingsRange());
                        } else {
                            userResources.setSupervisedBookingsRange("");
                        }
                        GlobalApplication.userResources = userResources;
                    }
                    mainActivity.fetchTodayBookings();
                    return;
                } else if (response.code() == 304) {
                    mainActivity.fetchTodayBookings();
                    return;
                } else {
                    try {
                        // Any status that is neither 2xx nor 304 shows the parsed status message;
                        // the loading screen is not touched on this path.
                        mainActivity.showErrorMessage(ErrorCode.getStatus(new JSONObject(response.errorBody().string()).getString("message")));
                        return;
                    } catch (Exception e) {
                        mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                        return;
                    }
                }
            }
        }
    }
}
