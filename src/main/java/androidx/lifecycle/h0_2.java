/*
 * Bundles several unrelated callbacks into one class. The int d, chosen at construction, selects
 * which behaviour a callback method runs, and the Object e is the target that the method casts and
 * acts on. Network results arrive through onResponse, onFailure and onChanged, which check success and
 * status codes and parse JSON error bodies. They then drive the target screen by updating shared
 * GlobalApplication caches, showing dialogs, finishing activities or refreshing booking UI. The
 * remaining methods serve factory interfaces by building a loader, a pair or a Gson failure from
 * e. A d and e that do not match fail only when used, with a ClassCastException.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginEnableButtonRunnable;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.selrivio.b2b.data.models.createdataparking.response.ResponseDataParking;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.ResourcesWithAccess;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.BuildingLocation;
import com.selrivio.b2b.data.models.userresources.response.CityCompleteInfo;
import com.selrivio.b2b.data.models.userresources.response.CountryCompleteInfo;
import com.selrivio.b2b.data.models.userresources.response.CountyCompleteInfo;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.ClickActionListener2;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.fragments.ResponseRunnable;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ActionRunnable;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;
import app.util.BookingUtils;
import app.util.LogLevel;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method that switches on d sends every unlisted kind to its default branch. For example,
 * onResponse treats any kind other than 2 as a parking booking result and casts e to
 * ParkingBookingController.
 */
public final class h0_2 implements ModelLoaderFactory, Callback, ObjectConstructor, Observer, results.ResultListener, events.EventCallback, tasks.TaskCallback, signals.SignalCallback {
    /**
     * Kind selector read by onChanged, onFailure, onResponse and toString; the values tested are 2, 5 and
     * 6, and any other value takes the default branches.
     */
    public final int d;
    /**
     * Target object whose required type depends on the method called and on d: a Context for g, a
     * String message for construct, a SourcePair for d, and activities or a controller for the
     * network callbacks.
     */
    public final Object e;

    /**
     * Stores both values without checks, so a target of the wrong type surfaces only later, as a
     * ClassCastException in the method that casts it.
     */
    public h0_2(int kind, Object target) {
        this.d = kind;
        this.e = target;
    }

    /**
     * Builds a new VideoThumbnailLoader on every call, using e as the Context; the registry
     * argument is not used.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        return new MediaStoreVideoThumbLoader((Context) this.e);
    }

    /** Holds nothing to release. */
    @Override
    public void teardown() {
    }

    /**
     * Never returns: every call throws a JsonIOException whose message is e, so any Gson
     * construction through this instance fails with that fixed text.
     */
    @Override
    public Object construct() {
        throw new JsonIOException((String) this.e);
    }

    /**
     * Copies first and second from the SourcePair in e into a new androidx.core.util.Pair on every call,
     * leaving e itself unchanged.
     */
    @Override
    public Object d() {
        pairs.SourcePair pair = (pairs.SourcePair) this.e;
        return new androidx.core.util.Pair(pair.first, pair.second);
    }

    /**
     * Handles a Response<String>: kind 5 targets FirstLoginActivity and every other kind a
     * TermsAndConditionsActivity. A null value is handled as a failed request rather than
     * dereferenced.
     */
    @Override
    public void onChanged(Object value) {

        switch (this.d) {
            case 5:
                Response<String> response = (Response) value;
                FirstLoginActivity firstLoginActivity = (FirstLoginActivity) this.e;

                if (response != null) {
                    if (response.isSuccessful()) {

                        // Success is handed to a ResponseRunnable of kind 2 through runOnUiThread,
                        // which runs it at once on the UI thread or queues it from any other
                        // thread.
                        firstLoginActivity.runOnUiThread(new ResponseRunnable(firstLoginActivity, 2, response));

                    } else if (response.code() == 403) {
                        // A 403 builds a log bundle with a fixed context string, adds the response
                        // message, and passes the bundle on so parseErrorBody can work with it.
                        Bundle arguments = logging.ErrorLogger.createBundle("error", "mainactivity refreshToken onResponse 403");
                        arguments.putString("message", response.message());
                        firstLoginActivity.parseErrorBody(response, arguments);

                    } else {

                        // The log call is wrapped so that an exception while reading the email
                        // input or sending the event cannot stop the dialog below from being
                        // shown.
                        try {
                            firstLoginActivity.trackEvent(firstLoginActivity.getEmailInput().toString(), "MSAL", "mainactivity refreshToken onResponse else " + response.message() , LogLevel.ERROR.getTipo());
                        } catch (Exception ignored) {}

                        // Loading is switched off before the error body is parsed, so the spinner
                        // stops even when parsing throws.
                        firstLoginActivity.setLoading(false);
                        try {
                            // errorBody().string() reads the body; the JSON must contain a message
                            // field, whose text ErrorCode splits into title, status and details
                            // for the dialog.
                            JSONObject error = new JSONObject(response.errorBody().string());
                            ErrorCode.getCode(error.getString("message"));
                            firstLoginActivity.showErrorDialog(
                                    ErrorCode.getStatusTitle(error.getString("message")),
                                    ErrorCode.getStatusWithoutErrorCode(error.getString("message")),
                                    ErrorCode.getStatusDetails(error.getString("message")),
                                    new ClickActionListener2(2, firstLoginActivity));
                        } catch (Exception exception) {
                            // Any failure above, for example a body that is not JSON or has no
                            // message key, falls back to a dialog with empty texts and no click
                            // action.
                            firstLoginActivity.showErrorDialog("", "", "", null);
                        }
                    }
                } else {
                    // With no response at all, the button is re-enabled on the UI thread and the
                    // sign-in error string is shown.
                    firstLoginActivity.runOnUiThread(new FirstLoginEnableButtonRunnable(firstLoginActivity));
                    firstLoginActivity.showErrorDialog("", firstLoginActivity.getString(R.string.iniciarsesionerror), "", null);
                }

                break;
            default:
                Response<String> loginResponse = (Response<String>) value;
                TermsAndConditionsActivity loginActivity = (TermsAndConditionsActivity) this.e;

                if (loginResponse != null) {
                    if (loginResponse.isSuccessful()) {
                        // Success reports RESULT_OK to the calling activity and closes this
                        // screen.
                        loginActivity.setResult(Activity.RESULT_OK);
                        loginActivity.finish();
                    } else {
                        if (loginResponse.code() == 403) {
                            // runOnUiThread calls the Thread's run method, which delegates to the
                            // ActionRunnable of kind 7. That holder therefore runs on the UI thread,
                            // and no new thread is started.
                            Runnable runnable = new ActionRunnable(7, loginActivity);
                            Thread thread = new Thread(runnable);
                            loginActivity.runOnUiThread(thread);
                        } else {
                            try {
                                // Same message parsing as in the kind 5 branch, but the texts go
                                // to showMessageDialog, which takes no click listener.
                                JSONObject error = new JSONObject(loginResponse.errorBody().string());
                                loginActivity.showMessageDialog(
                                        ErrorCode.getStatusTitle(error.getString("message")),
                                        ErrorCode.getStatusWithoutErrorCode(error.getString("message")),
                                        ErrorCode.getStatusDetails(error.getString("message")));
                            } catch (Exception exception) {
                                loginActivity.showMessageDialog("", "", "");
                            }
                        }
                    }
                } else {
                    // A null response shows an empty message dialog.
                    loginActivity.showMessageDialog("", "", "");
                }
        }
    }

    /**
     * Turns a transport failure into a user message: kind 2 targets MainActivity, and any other
     * kind targets a ParkingBookingController and its HomeFragment.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.d) {
            case 2:
                MainActivity mainActivity = (MainActivity) this.e;
                // The failure is logged first, whatever its type, before a message is chosen.
                logging.ErrorLogger.logFailure(throwable, helpers.ActivityDialogHelper.buildLogMessage(mainActivity, false, "onFailure ->"), "MainActivity");

                // SocketTimeoutException is a subclass of IOException, so it must be tested first;
                // with the order swapped, timeouts would show the connection error instead of the
                // generic one.
                if (throwable instanceof SocketTimeoutException) {
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                } else if (throwable instanceof IOException) {
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.CONNECT_ERROR));
                } else if (call.isCanceled()) {
                    Log.e("MainActivity", "request was aborted");
                } else {
                    mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                }
                break;
            default:
                StringBuilder message = new StringBuilder();
                message.append("onFailure ->");
                logging.ErrorLogger.logFailure(throwable, message, "ParkingBookingFragment");
                // The parking branch hides loading and sets GlobalApplication.syncEnabled back to
                // true before choosing a message, so both happen even for cancelled calls.
                ParkingBookingController controller = (ParkingBookingController) this.e;
                HomeFragment homeFragment = controller.homeFragment;
                controller.showLoading(false);
                GlobalApplication.syncEnabled = true;

                if (throwable instanceof SocketTimeoutException) {
                    homeFragment.showEmptyErrorDialog();
                } else if (throwable instanceof IOException) {
                    homeFragment.showErrorDialog("", homeFragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("ParkingBookingFragment", "request was aborted");
                } else {
                    homeFragment.showEmptyErrorDialog();
                }

                break;
        }
    }

    /**
     * Kind 2 handles a ResourcesWithAccess sync for MainActivity and rebuilds the global caches;
     * every other kind handles a ResponseDataParking booking result for a
     * ParkingBookingController.
     */
    @Override
    public void onResponse(Call call, final Response response){
        switch (this.d) {
            case 2:
                MainActivity mainActivity = (MainActivity) this.e;
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // lastSyncTime is taken from the body before any list is processed, so it
                        // advances even when every list below is null.
                        GlobalApplication.lastSyncTime = ((ResourcesWithAccess) response.body()).getVersionDate();
                        // The cached resources are updated in place; a new UserResources is
                        // created only when none is cached.
                        UserResources userResources = GlobalApplication.userResources;
                        if (userResources == null) {
                            userResources = new UserResources();
                        }
                        ResourcesWithAccess onlineResources = (ResourcesWithAccess) response.body();
                        UserHawkPreferences userPreferences = GlobalApplication.getUserPreferences();

                        if (onlineResources.getSubcategories() != null) {
                            // Subcategories are copied, sorted and indexed by id, so with
                            // duplicate ids the one later in sorted order overwrites the earlier.
                            // A null list leaves the previous cache untouched.
                            GlobalApplication.subcategories = null;
                            HashMap<String, Subcategory> subcategories = new HashMap<>();
                            List<Subcategory> subcategoryList = new ArrayList<>();
                            subcategoryList.addAll(onlineResources.getSubcategories());
                            Collections.sort(subcategoryList);
                            for (Subcategory subcategory : subcategoryList) {
                                subcategories.put(subcategory.getId(), subcategory);
                            }
                            GlobalApplication.subcategories = subcategories;
                        }
                        // Received buildings replace the building list in userResources and are
                        // indexed by id. Each building with a location is also filed into the
                        // country, county and city tree.
                        if (onlineResources.getBuildings() != null) {
                            GlobalApplication.buildings = null;
                            userResources.setBuildings(((ResourcesWithAccess) response.body()).getBuildings());
                            HashMap<String, Building> buildings = new HashMap<>();

                            for (Building building : onlineResources.getBuildings()) {
                                buildings.put(building.getId(), building);
                                // The tree starts from the global countries map rather than a new
                                // one, so entries from earlier syncs remain and are only added to
                                // or overwritten.
                                HashMap countries = GlobalApplication.countries;
                                // Register the building under its country, county and city.
                                if (building.getBuildingLocation() != null) {
                                    BuildingLocation buildingLocation = building.getBuildingLocation();
                                    if (countries == null) {
                                        countries = new HashMap<>();
                                    }
                                    // This new CountryCompleteInfo is discarded when the country
                                    // id is already present, and the stored entry is reused
                                    // instead.
                                    CountryCompleteInfo countryInfo = new CountryCompleteInfo();
                                    if (!countries.containsKey(buildingLocation.getCountry().getId())) {
                                        countryInfo.setCountry(buildingLocation.getCountry());
                                        countryInfo.setCounties(new HashMap<>());
                                    } else {
                                        countryInfo = (CountryCompleteInfo) countries.get(buildingLocation.getCountry().getId());
                                    }
                                    CountyCompleteInfo countyInfo;
                                    // The county follows the same reuse rule: a new entry with an
                                    // empty cities map is created only when its id is missing.
                                    if (countryInfo.getCounties() != null && !countryInfo.getCounties().containsKey(buildingLocation.getCounty().getId())) {
                                        countyInfo = new CountyCompleteInfo();
                                        countyInfo.setCounty(buildingLocation.getCounty());
                                        countyInfo.setCities(new HashMap<>());
                                    } else {
                                        countyInfo = (CountyCompleteInfo) countryInfo.getCounties().get(buildingLocation.getCounty().getId());
                                    }
                                    CityCompleteInfo cityInfo;
                                    if (!countyInfo.getCities().containsKey(buildingLocation.getCity().getId())) {
                                        cityInfo = new CityCompleteInfo();
                                        cityInfo.setCity(buildingLocation.getCity());
                                        cityInfo.setBuildings(new HashMap<>());
                                    } else {
                                        cityInfo = (CityCompleteInfo) countyInfo.getCities().get(buildingLocation.getCity().getId());
                                    }
                                    // Example: buildings B1 and B2 share city C, county K and
                                    // country X. B1 creates X, K and C with C holding {B1}; B2
                                    // finds all three, and C then holds {B1, B2}. The puts that
                                    // follow write the same objects back, which links any new
                                    // entry into its parent.
                                    cityInfo.getBuildings().put(building.getId(), building);
                                    countyInfo.getCities().put(buildingLocation.getCity().getId(), cityInfo);
                                    countryInfo.getCounties().put(countyInfo.getCounty().getId(), countyInfo);
                                    countries.put(buildingLocation.getCountry().getId(), countryInfo);
                                }
                                // Assigned once per building, including buildings without a
                                // location; if none so far had a location and the global was null,
                                // null is stored again.
                                GlobalApplication.countries = countries;
                            }

                            GlobalApplication.buildings = buildings;
                            GlobalApplication.userResources = userResources;
                            // Global maps and resources are published, and preferences saved,
                            // before the checks below adjust the chosen workstation and dinner
                            // selections.
                            GlobalApplication.saveUserPreferences(userPreferences);

                            // The saved workstation building is dropped unless a received building
                            // has the same id and passes BookingUtils.hasBookableSubcategory. With
                            // an empty building list the check is skipped and the choice is kept.
                            if (userPreferences.getActualBuildingWorkstation() != null && userResources.getBuildings().size() > 0) {

                                List<Building> buildingsAux = new ArrayList<>();
                                buildingsAux.addAll(userResources.getBuildings());
                                Collections.sort(buildingsAux);

                                boolean isExistWorkBuildingInList = false;
                                for (Building building : buildingsAux) {
                                    if (userPreferences.getActualBuildingWorkstation().getId() != null && userPreferences.getActualBuildingWorkstation().getId().equals(building.getId()) && BookingUtils.hasBookableSubcategory(building)) {
                                        isExistWorkBuildingInList = true;
                                        break;
                                    }
                                }

                                if (!isExistWorkBuildingInList) {
                                    userPreferences.setActualBuildingWorkstation(null);
                                }

                            }
                            if (userPreferences.getActualBuildingWorkstation() != null) {
                                Building actualBuilding = userPreferences.getActualBuildingWorkstation();
                                BookingUtils.hasBookableSubcategory(actualBuilding);
                            }
                            // Dinner preferences are checked when either a building or a shift is
                            // stored. A stored shift without a stored building ends with both
                            // cleared, because no building can match.
                            if (userPreferences.getActualBuildingDinner() != null || userPreferences.getActualShiftDinner() != null) {
                                boolean isExistDinnerBuildingInList = false;

                                for (Building building : userResources.getBuildings()) {
                                    // A match needs the same id, a bookable subcategory and the
                                    // DINNING_AREA category; the stored building is then replaced
                                    // with the newly received object.
                                    if (userPreferences.getActualBuildingDinner() != null && building != null && userPreferences.getActualBuildingDinner().getId() != null && userPreferences.getActualBuildingDinner().getId().equals(building.getId()) && BookingUtils.hasBookableSubcategory(building) && building.haveCategory("DINNING_AREA")) {
                                        isExistDinnerBuildingInList = true;
                                        userPreferences.setActualBuildingDinner(building);
                                        if (userPreferences.getActualShiftDinner() != null && userPreferences.getActualShiftDinner().getId() != null) {
                                            Building selectedBuilding = userPreferences.getActualBuildingDinner();
                                            // Shifts come from the dining area rule of the
                                            // selected building, found again in the received list.
                                            // Because the selection was just set to that building
                                            // the lookup finds it, and shifts stay null only when
                                            // its rule is null.
                                            List<Building> buildingList = userResources.getBuildings();
                                            List<DinningAreaRuleShift> shifts = null;
                                            if (selectedBuilding != null && buildingList != null) {
                                                for (Building listedBuilding : buildingList) {
                                                    if (selectedBuilding.getId().equals(listedBuilding.getId())) {
                                                        if (selectedBuilding.getDinningAreaRule() != null) {
                                                            shifts = selectedBuilding.getDinningAreaRule().getShifts();
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                            boolean isExistDinnerShiftInList = false;
                                            if (shifts != null) {
                                                // The stored shift is kept only when a listed shift
                                                // matches it; with a null or empty shift list the
                                                // loop never runs and the shift is cleared.
                                                for (DinningAreaRuleShift shift : shifts) {
                                                    if (userPreferences.getActualShiftDinner().getId() != null && userPreferences.getActualShiftDinner().getId().equals("") || shift.getId().equals(userPreferences.getActualShiftDinner().getId())) {
                                                        isExistDinnerShiftInList = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!isExistDinnerShiftInList) {
                                                userPreferences.setActualShiftDinner(null);
                                                // Clearing a dinner choice also stores TRUE under
                                                // the NOTIFICATION_TABBAR key; each clearing below
                                                // does the same.
                                                com.orhanobut.hawk.Hawk.put("NOTIFICATION_TABBAR", Boolean.TRUE);
                                            }
                                        }
                                        break;
                                    }
                                }
                                if (!isExistDinnerBuildingInList) {
                                    userPreferences.setActualBuildingDinner(null);
                                    userPreferences.setActualShiftDinner(null);
                                    com.orhanobut.hawk.Hawk.put("NOTIFICATION_TABBAR", Boolean.TRUE);
                                }
                            }
                            GlobalApplication.saveUserPreferences(userPreferences);

                        }

                        // Received floors replace the floor list in userResources and are indexed
                        // by id into cachedBuildingsById, after which resources and preferences
                        // are published and saved again.
                        if (onlineResources.getFloors() != null) {
                            GlobalApplication.cachedBuildingsById = null;
                            userResources.setFloors(((ResourcesWithAccess) response.body()).getFloors());
                            HashMap<String, Floor> cachedBuildings = new HashMap<>();
                            for (Floor floor : onlineResources.getFloors()) {
                                try {
                                    cachedBuildings.put(floor.getId(), floor);
                                } catch (Exception ignored) {}
                            }
                            GlobalApplication.cachedBuildingsById = cachedBuildings;
                            GlobalApplication.userResources = userResources;
                            GlobalApplication.saveUserPreferences(userPreferences);

                            // A stored dinner floor that is not among the received floors clears
                            // both the floor and the shift.
                            if (userPreferences.getActualFloorDinner() != null) {
                                boolean isExistFloorInList = false;
                                for (Floor floor : userResources.getFloors()) {
                                    if (userPreferences.getActualFloorDinner().getId() != null && userPreferences.getActualFloorDinner().getId().equals(floor.getId())) {
                                        isExistFloorInList = true;
                                        break;
                                    }
                                }
                                if (!isExistFloorInList) {
                                    userPreferences.setActualFloorDinner(null);
                                    userPreferences.setActualShiftDinner(null);
                                    com.orhanobut.hawk.Hawk.put("NOTIFICATION_TABBAR", Boolean.TRUE);
                                }
                            }
                            GlobalApplication.saveUserPreferences(userPreferences);
                        }
                    }
                    // Both a processed success and a 304 go on to fetchOrganizationModules; a 304
                    // leaves every cache as it was.
                    mainActivity.fetchOrganizationModules();
                    return;
                } else if (response.code() == 304) {
                    mainActivity.fetchOrganizationModules();
                    return;
                } else {
                    try {
                        // Other codes show the status derived from the message in the JSON error
                        // body; an unreadable body falls back to the generic error string.
                        mainActivity.showErrorMessage(ErrorCode.getStatus(new JSONObject(response.errorBody().string()).getString("message")));
                        return;
                    } catch (Exception exception) {
                        mainActivity.showErrorMessage(mainActivity.getString(R.string.errorocurrido));
                        return;
                    }
                }
            default:
                ParkingBookingController parkingController = (ParkingBookingController) this.e;
                HomeFragment homeFragment = parkingController.homeFragment;
                // Loading is hidden before any branch runs, so every outcome leaves the spinner
                // off.
                parkingController.showLoading(false);
                if (response.isSuccessful()) {
                    Log.i("ParkingBookingFragment", "SUCCESSFULL sendIncident");
                    ResponseDataParking responseValidateBooking = (ResponseDataParking) response.body();

                    // A successful body can still carry a message. One containing 4030 reopens the
                    // selection instead of showing an error: floors are refreshed when automatic
                    // buildings exist and the user rule allows both automatic and manual parking
                    // booking, otherwise buildings are refreshed.
                    if (responseValidateBooking.getMessage() != null && responseValidateBooking.getMessage().contains("4030")) {
                        UserInfo myUserInfo = GlobalApplication.getUserInfo();

                        if (parkingController.freeBookingDays != null && !parkingController.freeBookingDays.isEmpty() && myUserInfo.getUserRule().isAllowAutomaticParkingBooking() && myUserInfo.getUserRule().isAllowManualParkingBooking()) {
                            ParkingBookingController.runUiUpdate(parkingController);
                            return;
                        } else {
                            ParkingBookingController.runUiRefresh(parkingController);
                            return;
                        }
                    } else if (responseValidateBooking.getMessage() != null) {
                        // Any other message is shown as an error dialog split into title, status
                        // and details.
                        homeFragment.showErrorDialog(ErrorCode.getStatusTitle(responseValidateBooking.getMessage()), ErrorCode.getStatusWithoutErrorCode(responseValidateBooking.getMessage()), ErrorCode.getStatusDetails(responseValidateBooking.getMessage()));
                        return;
                    } else {
                        // With no message, debugMode is set, result -1 (the value of
                        // Activity.RESULT_OK) is posted to the fragment, and the fragment is
                        // popped.
                        GlobalApplication.debugMode = true;
                        homeFragment.setFragmentResult(-1, null);
                        homeFragment.pop();
                        return;
                    }
                } else if (response.code() == 403) {
                    // Every non-success path here sets syncEnabled back to true, which the success
                    // paths never do. A 403 is handed to handleForbidden with the raw response.
                    GlobalApplication.syncEnabled = true;
                    homeFragment.handleResponse(response);
                    return;
                } else {
                    GlobalApplication.syncEnabled = true;
                    try {
                        JSONObject errorUpdateNotClientIncident = new JSONObject(response.errorBody().string());
                        String status = errorUpdateNotClientIncident.getString("message");
                        // An error message containing 4030- refreshes the buildings UI instead of
                        // showing a dialog; note that the success branch tests 4030 without the
                        // dash.
                        if (!status.contains("4030-")) {
                            homeFragment.showErrorDialog(ErrorCode.getStatusTitle(errorUpdateNotClientIncident.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorUpdateNotClientIncident.getString("message")), ErrorCode.getStatusDetails(errorUpdateNotClientIncident.getString("message")));
                            return;
                        } else {
                            ParkingBookingController.runUiRefresh(parkingController);
                            return;
                        }
                    } catch (Exception exception) {
                        // An error body that cannot be parsed shows the generic error.
                        homeFragment.showEmptyErrorDialog();
                        return;
                    }
                }
        }
    }

    @Override
    public String toString() {
        // Kind 6 appends the fragment held in e; every other kind uses the default Object text.
        switch (this.d) {
            case 6:
                return super.toString() + "{fragment=" + ((results.ResultFragment) this.e) + "}";
            default:
                return super.toString();
        }
    }
}
