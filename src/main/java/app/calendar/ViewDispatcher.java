/*
 * One class serves many callback interfaces, with kind and target choosing the behaviour. Retrofit
 * responses go by kind to the workplace, availability, notification-settings or cession handlers.
 * Other methods bind the calendar weekday legend, select map resources, observe suggestion
 * results, report analytics errors, keep a stack of scope values or a list of ClassPair entries.
 * target is cast afresh in every method to the type its role needs, so each instance may only
 * receive the calls for the role it was built for.
 */
package app.calendar;

import app.analytics.AnalyticsSession;
import measurement.AnalyticsTracker;
import app.analytics.ConsentStatus;
import app.analytics.ConsentStatusParser;
import app.analytics.VehicleDialogListener;
import app.booking.ResourceInfo;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.kizitonwose.calendarview.model.CalendarMonth;
import helpers.ActivityDialogHelper;
import app.holder.ResourceItem;
import logging.ErrorLogger;
import app.network.RequestResult;
import app.registry.ClassPair;
import app.notifications.NotificationSettingsViewModel;
import app.util.BookingUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.cessionparkingslot.response.ParkingSlot;
import com.selrivio.b2b.application.cessionfixedresource.ui.CessionFixedFragment;
import com.selrivio.b2b.application.suggestion.ui.SuggestionFragment;
import com.selrivio.b2b.data.models.checkspaceavailability.response.BookingAvailabilityResponse;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.recognition.graphics.FreeOrFullWorkplace;
import com.selrivio.b2b.recognition.graphics.ModelDetectionListener;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectionManager;
import com.selrivio.b2b.ui.auxiliary.LinearLayoutViewHolder;
import com.selrivio.b2b.ui.auxiliary.MapAnimationListener;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;
import com.selrivio.b2b.ui.auxiliary.WeekViewGestureListener;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesMapFragment;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Locale;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.Observer;
import com.bumptech.glide.load.data.DataRewinder;
import com.google.gson.internal.ObjectConstructor;

public final class ViewDispatcher implements Callback, MonthHeaderFooterBinder, MapAnimationListener,
        DataRewinder, ObjectConstructor, VehicleDialogListener, Observer {
    /**
     * Selects the handler used by onResponse and onFailure: 1 is workplace, 4 is availability, 11
     * is settings, and anything else is cession. The constructors also use 9, 10, 12 and 13.
     */
    public final int kind;
    /**
     * Shared state for the role this instance plays; for kinds 10 and 12 it is a collection that
     * the methods below read.
     */
    public Object target;

    public static final ViewDispatcher fromSymbol(final String symbol) {
        ConsentStatus tag = ConsentStatus.UNINITIALIZED;
        // Symbols that are null, empty or longer than one character keep UNINITIALIZED; only a
        // single character goes to ConsentStatusParser.fromChar.
        boolean flag = !TextUtils.isEmpty((CharSequence)symbol) && symbol.length() <= 1;
        if (flag) {
            tag = ConsentStatusParser.fromChar(symbol.charAt(0));
        }
        // Kind 13 stores the resulting tag as target.
        return new ViewDispatcher(13, tag);
    }

    @Override
    public ViewContainer create(View view) {
        LinearLayoutViewHolder typedHolder = new LinearLayoutViewHolder(view);

        // The holder keeps the legendLayout child of the inflated view; bindLegend later casts
        // each holder back to LinearLayoutViewHolder.
        typedHolder.layout = (LinearLayout) view.findViewById(R.id.legendLayout);
        return typedHolder;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void onTransformChanged(ResourceInfo resource) {
        ResourcesMapFragment fragment = (ResourcesMapFragment)this.target;
        Resource r = null;
        if (resource != null) {
            String resultId = resource.getId();
            ArrayList resources = fragment.resources;
            if (resources != null) {
                // Scans the fragment's resources for the callback resource's id; the loop has no
                // break, so with duplicate ids the last match wins.
                for (Object item : resources) {
                    Resource candidate = (Resource) item;
                    if (candidate.getId().equals(resultId)) {
                        r = candidate;
                    }
                }
            }
            // Only a visible resource is marked selected and announced through the activity-scoped
            // event bus; an invisible one produces no event.
            if (r != null && r.getVisible()) {
                resource.setSelected(Boolean.TRUE);
                EventBusActivityScope.getDefault(fragment.getActivity()).post(new ResourceItem(r));
            }
        } else {
            // A null resource still publishes an event, wrapping null.
            EventBusActivityScope.getDefault(fragment.getActivity()).post(new ResourceItem(null));
        }
    }

    @Override
    public Object construct() {
        // Always throws, with target as the JsonIOException message, so this role never yields an
        // object.
        throw new JsonIOException((String)this.target);
    }

    @Override
    public void bind(Object container, CalendarMonth data) {
        ViewContainer typedHolder = (ViewContainer) container;
        LinearLayoutViewHolder holder = (LinearLayoutViewHolder) typedHolder;
        CalendarSelectionManager calendarSelectionManager = (CalendarSelectionManager)target;
        // getClass() fails fast with NullPointerException if target is null, before any view work.
        calendarSelectionManager.getClass();
        LinearLayout mainLayout = holder.layout;
        // The tag marks a layout as already filled, so later binds of the same layout skip all
        // work even when given different data.
        if (mainLayout.getTag() == null) {
            mainLayout.setTag(data.yearMonth);
            String[] allDays = GlobalApplication.instance.getResources().getStringArray(R.array.diassemanadatetime);
            // getValue() is treated as one-based and turned into a zero-based array index.
            int dayIndex = CalendarSelectionManager.getFirstDayOfWeek().getValue() - 1;

            // rotate the weekday names so the list starts at the first day of the week
            ArrayList list = new ArrayList();
            // For example, with seven names and dayIndex 2, the list takes entries 2, 3, 4, 5, 6
            // and then wraps to 0, 1.
            while (list.size() < allDays.length) {
                list.add(allDays[dayIndex]);
                dayIndex++;
                if (dayIndex == allDays.length) dayIndex = 0;
            }

            // Each child TextView gets one name in order, so the layout must not have more
            // children than the array has entries.
            for (int i = 0; i < mainLayout.getChildCount(); ++i) {
                TextView textView = (TextView)mainLayout.getChildAt(i);
                String weekDay = (String) list.get(i);
                // Catalan uses the shared abbreviation helper. Otherwise the first letter is
                // shown, except that miércoles becomes X so it differs from martes, which also
                // starts with M.
                if (Locale.getDefault().getLanguage().equals("ca")) {
                    textView.setText(BookingUtils.getWeekdayAbbreviation(calendarSelectionManager.dialogFragment, weekDay));
                } else if (!weekDay.equals("") && weekDay.toLowerCase().equals("miércoles")) {
                    textView.setText("X");
                } else {
                    // substring(0, 1) requires every weekday name to be non-empty.
                    textView.setText(weekDay.substring(0, 1));
                }
            }

            // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the layout and its
            // single-letter labels from accessibility services.
            mainLayout.setImportantForAccessibility(4);
        }
    }

    @Override
    public Object rewindAndGet() {
        // Returns whatever target holds, unchanged.
        return this.target;
    }

    @Override
    public void onAnimationFrame() {
        ResourcesMapFragment fragment = (ResourcesMapFragment)this.target;
        // reads the current view state of the map image
        fragment.image.getScrollPosition();
        fragment.image.getZoomedRect();
        fragment.image.getCurrentZoom();
        fragment.image.getClass();
    }

    /**
     * Synchronized on this instance, so lookups on one instance run one at a time; target must be
     * the ArrayList created for kind 10.
     */
    public synchronized ArrayList collectAssignable(Class k, Class v) {
        ArrayList<Class> result = new ArrayList<Class>();

        // k can already be used as v
        if (v.isAssignableFrom(k)) {
            // A direct match returns a single-element list and skips the registry.
            result.add(v);
            return result;
        }

        // one v for each entry that converts from k to a subtype of v
        for (Object item : (ArrayList)this.target) {
            ClassPair pair = (ClassPair) item;
            final boolean matches = pair.from.isAssignableFrom(k) && v.isAssignableFrom(pair.to);
            // The result repeats v, not pair.to, once per match. With two pairs from Object to
            // Integer, k=String and v=Number give [Number, Number]; no match gives an empty list.
            if (matches) result.add(v);
        }
        return result;
    }

    /**
     * Requires the scope stack of kind 12 to be empty. Otherwise the exception reports its size
     * and top value; one entry of 7 gives stackSize: 1 scope: 7.
     */
    public void checkStackEmpty() throws IOException {
        ArrayDeque arrrayDeque = (ArrayDeque)this.target;
        if (!arrrayDeque.isEmpty()) {
            int size = arrrayDeque.size();
            long scope = currentScope();
            String mensaje = "data item not completed, stackSize: " + size + " scope: " + scope;
            throw new IOException(mensaje);
        }
    }

    public void expectScope(long scope) throws IOException {
        long peeked = currentScope();
        // Throws only when the top scope differs from scope and is -1 or -2. Any other mismatch
        // passes: expecting 5 with 3 on top returns normally, while -1 on top throws.
        if (peeked != scope) {
            if (peeked == -1 || peeked == -2) {
                String mensaje = "expected non-string scope or scope " + scope + " but found " + peeked;
                throw new IOException(mensaje);
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        // Handles a RequestResult from the suggestion request; target must be the
        // SuggestionFragment.
        RequestResult result = (RequestResult) value;
        SuggestionFragment fragment = (SuggestionFragment) target;
        Response r = null;
        switch (result.status) {
            case ERROR:
                Throwable throwable = result.error;
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "SuggestionFragment");
                // SocketTimeoutException is tested before IOException because it is a subclass, so
                // timeouts get the empty dialog and other I/O failures the connection message.
                if (throwable instanceof SocketTimeoutException) {
                    fragment.showEmptyErrorDialog();
                } else if (throwable instanceof IOException) {
                    fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else {
                    fragment.showEmptyErrorDialog();
                }
                break;

            case CANCELLED:
                Log.e("SuggestionFragment", "request was aborted");
                break;

            case SUCCESS:
                r = result.response;
                // Success sets result -1 and pops the fragment. A 403 goes to handleResponse, and
                // other codes show the title, body and details parsed from the error body's
                // message field.
                if (r.isSuccessful()) {
                    Log.i("SuggestionFragment", "SUCCESSFULL sendSuggestion");
                    fragment.setFragmentResult(-1, null);
                    fragment.pop();
                } else {
                    if (r.code() == 403) {
                        fragment.handleResponse(r);
                    } else {

                        try {
                            JSONObject jsonObject = new JSONObject(r.errorBody().string());
                            String status_ = ErrorCode.getStatusTitle(jsonObject.getString("message"));
                            String status_2 = ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message"));
                            String status_3 = ErrorCode.getStatusDetails(jsonObject.getString("message"));

                            fragment.showErrorDialog(status_, status_2, status_3);
                        } catch (Exception ex) {
                            fragment.showEmptyErrorDialog();
                        }
                    }
                }
                break;
        }
    }


    public long currentScope() {
        ArrayDeque arrrayDeque = (ArrayDeque)this.target;
        // Peeks without removing. An empty stack reads as 0; otherwise the top value must be a
        // Long or the cast throws.
        return arrrayDeque.isEmpty() ? 0 : (Long) arrrayDeque.peek();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Kind 4 takes no action on failure; every kind not listed is treated as a cession
        // callback, here and in onResponse.
        switch (this.kind){
            case 1:
                onWorkplaceFailure(call, t);
                break;
            case 4:
                break;
            case 11:
                onSettingsFailure(call, t);
                break;
            default:
                onCessionFailure(call, t);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind){
            case 1:
                onWorkplaceResponse(call, response);
                break;
            case 4:
                onAvailabilityResponse(call, response);
                break;
            case 11:
                onSettingsResponse(call, response);
                break;
            default:
                onCessionResponse(call, response);
        }

    }

    private void onSettingsFailure(Call call, Throwable t) {
        NotificationSettingsViewModel settingsViewModel = (NotificationSettingsViewModel) target;
        // Failure passes null to updatesLiveData.setValue, while onSettingsResponse passes any response
        // through as is, successful or not, so null is the only failure marker.
        settingsViewModel.updatesLiveData.setValue(null);
    }

    private void onSettingsResponse(final Call call, final Response response) {
        NotificationSettingsViewModel settingsViewModel = (NotificationSettingsViewModel) target;
        settingsViewModel.updatesLiveData.setValue(response);
    }

    private void onCessionResponse(final Call call, final Response response) {

        CessionFixedFragment fragment = (CessionFixedFragment)this.target;
        // Loading is hidden first, so every outcome below, including errors, ends with it off.
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()){
            ParkingSlot parkingslotmobile = (ParkingSlot)response.body();
            Log.i("CessionFixedFragment", "SUCCESSFULL cessionParking ->" + parkingslotmobile.toString());
            fragment.setFragmentResult(-1, null);
            fragment.pop();
        } else {
            // A 403 goes to MainActivity.handleErrorResponse instead of a local dialog, so the
            // fragment's activity must be a MainActivity.
            if (response.code() == 403) {
                MainActivity activity = (MainActivity)fragment.getActivity();
                activity.handleErrorResponse(response, null);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    String title = ErrorCode.getStatusTitle(jsonObject.getString("message"));
                    String body1 = ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message"));
                    String body2 = ErrorCode.getStatusDetails(jsonObject.getString("message"));

                    fragment.showErrorDialog(title, body1, body2);
                } catch (Exception ex) {
                    fragment.showEmptyErrorDialog();
                }
            }
        }
    }

    private void onCessionFailure(final Call call, final Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "CessionFixedFragment");

        CessionFixedFragment fragment = (CessionFixedFragment)this.target;
        fragment.showLoadingView(false, false);
        // Order matters: timeouts come before other IOExceptions, and cancellation is checked only
        // for non-I/O failures. A cancelled call that failed with an IOException therefore still
        // shows the connection dialog.
        if (t instanceof SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("CessionFixedFragment", "request was aborted");
        } else {
            fragment.showEmptyErrorDialog();
        }
    }

    private void onWorkplaceResponse(final Call call, final Response response) {
        ModelDetectionListener modelDetectionListener = (ModelDetectionListener) this.target;
        DecimalFormat unused = FreeOrFullWorkplace.twoDigitFormat;
        Log.e("FreeOrFullWorkplace", response.toString());
        // Error responses hide the progress dialog and show the title, status and details from the
        // JSON message; this path uses ErrorCode.getStatus rather than getStatusWithoutErrorCode.
        if (!response.isSuccessful()) {
            modelDetectionListener.workplace.showProgressDialog(false);
            try {
                Log.e("FreeOrFullWorkplace", response.toString());
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                modelDetectionListener.workplace.showErrorOnUiThread(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatus(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
            } catch (Exception e2) {
                DecimalFormat unused2 = FreeOrFullWorkplace.twoDigitFormat;
                Log.e("FreeOrFullWorkplace", e2.getLocalizedMessage());
                // If the body can't be parsed, the generic errorocurrido message is shown instead.
                modelDetectionListener.workplace.showError(modelDetectionListener.workplace.getString(R.string.errorocurrido));
            }
        } else {
            modelDetectionListener.workplace.showProgressDialog(false);
            // -1 equals Activity.RESULT_OK, set before the screen finishes.
            modelDetectionListener.workplace.setResult(-1);
            modelDetectionListener.workplace.finish();
        }
    }

    private void onWorkplaceFailure(final Call call, final Throwable t) {
        ModelDetectionListener listener = (ModelDetectionListener) target;
        listener.workplace.showProgressDialog(false);
        DecimalFormat unused = FreeOrFullWorkplace.twoDigitFormat;
        Log.e("FreeOrFullWorkplace", String.valueOf(t.getLocalizedMessage()));
        // Timeouts, other I/O failures and unknown failures all show the same generic message;
        // only a cancelled call with a non-I/O cause is just logged.
        if (t instanceof SocketTimeoutException) {
            listener.workplace.showError(listener.workplace.getString(R.string.errorocurrido));
        } else {
            if (t instanceof IOException) {
                listener.workplace.showError(listener.workplace.getString(R.string.errorocurrido));
            } else if (call.isCanceled()) {
                Log.e("FreeOrFullWorkplace", "request was aborted");
            } else {
                listener.workplace.showError(listener.workplace.getString(R.string.errorocurrido));
            }

        }
    }


    private void onAvailabilityResponse(Call call, Response response) {
        Response r = response;
        ParkingBookingController controller = (ParkingBookingController)this.target;
        HomeFragment fragment = controller.homeFragment;
        if (r.isSuccessful()) {
            BookingAvailabilityResponse bar = (BookingAvailabilityResponse)r.body();
            new com.google.gson.GsonBuilder().create();

            boolean flag = bar.getMessage() == null;
            if (flag) {
                BookingAvailabilityResponse bar2 = (BookingAvailabilityResponse)r.body();
                bar2.getResults();
                throw null;
            } else {
                // A 2xx body can still carry an error in its message field. When it does, loading
                // stops, the parsed dialog is shown and syncEnabled is set back to true.
                controller.showLoading(false);
                String title = ErrorCode.getStatusTitle(bar.getMessage());
                String body1 = ErrorCode.getStatusWithoutErrorCode(bar.getMessage());
                String body2 = ErrorCode.getStatusDetails(bar.getMessage());
                fragment.showErrorDialog(title, body1, body2);

                GlobalApplication.syncEnabled = true;
            }
        } else {
            int code = r.code();
            // A 403 goes to HomeFragment.handleResponse and leaves loading and syncEnabled
            // unchanged here.
            if (code == 403) {
                fragment.handleResponse(r);
            } else {
                controller.showLoading(false);

                // syncEnabled is restored before parsing, so a parse failure still re-enables it.
                GlobalApplication.syncEnabled = true;

                try {
                    JSONObject jsonObject = new JSONObject(r.errorBody().string());
                    String title = ErrorCode.getStatusTitle(jsonObject.getString("message"));
                    String body1 = ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message"));
                    String body2 = ErrorCode.getStatusDetails(jsonObject.getString("message"));
                    fragment.showErrorDialog(title, body1, body2);
                } catch (Exception ex) {
                    fragment.showEmptyErrorDialog();
                }
            }
        }
    }

    @Override
    public void onEvent(String str, String str2, Bundle bund) {
        AnalyticsSession session = (AnalyticsSession)this.target;
        // Only a null or empty first argument is accepted; anything else throws
        // IllegalStateException.
        if (!TextUtils.isEmpty((CharSequence)str)) {
            throw new IllegalStateException("Unexpected call on client side");
        } else {
            AnalyticsTracker analyticsTracker = (AnalyticsTracker)session.tracker;
            // getClass() throws if the tracker has no logger, which stops the call before the
            // event is logged.
            analyticsTracker.logger.getClass();
            // Logs origin auto and name _err with the given bundle, both flags true, and the
            // current wall-clock time.
            session.logEvent((String)"auto", (String)"_err", bund, true, true, System.currentTimeMillis());
        }
    }

    private final void onAvailabilityFailure(final Call call, final Throwable t) {
    }


    public ViewDispatcher(Context context, WeekViewGestureListener weekViewGestureListener) {
        this.kind = 9;
        // Kind 9 builds a GestureDetector with a null Handler around the listener and keeps the
        // detector as target.
        GestureDetector gestureDetector = new GestureDetector(context, weekViewGestureListener, null);
        this.target = gestureDetector;
    }

    public ViewDispatcher(int kind) {
        this.kind = kind;
        // Kind 3 leaves target null, kind 10 starts the empty ClassPair list for
        // collectAssignable, kind 12 starts an ArrayDeque sized 16 for the scope methods, and
        // every other kind gets an LruMap built with 500L.
        switch(kind) {
            case 3:
                break;
            case 10:
                this.target = new ArrayList();
                break;
            case 12:
                this.target = new ArrayDeque(16);
                break;
            default:
                this.target = new LruMap(500L);
        }
    }

    /**
     * Takes target as given with no checks, so the caller must match it to the role that kind
     * selects.
     */
    public ViewDispatcher(final int kind, final Object obj) {
        super();
        this.kind = kind;
        this.target = obj;
    }
}
