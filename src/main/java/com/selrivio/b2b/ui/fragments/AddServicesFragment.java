/*
 * Lets the user review and edit the services attached to a booking. The arguments carry the
 * booking's current services as JSON. initView parses them into reservablesById and keeps separate
 * editable copies in bookings, then wires the views, fetches the resource's reservables and starts
 * the list update. Event-bus handlers toggle a single selected service or pass a resource to the
 * parent fragment. validateBookings compares the copies with the originals to set the finish
 * button state through setLoading, and a static helper shows the building's contact details in a
 * dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.booking.ResourceInfo;
import org.greenrobot.eventbus.Subscribe;
import app.holder.ActionEvent;
import app.holder.BookingEvent;
import app.holder.BookingSlot;
import app.holder.BookingsRefreshEvent;
import app.holder.CalendarEvent;
import app.holder.RefreshEvent;
import app.util.BookingUtils;
import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getbuildingcontactinformation.response.GetBuildingContactInfoResponse;
import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.AvailableListBookingAdapter;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class AddServicesFragment extends BaseFragment {

    /*
     * ARG_PARAMS
     * */
    public static final String ARG_PARAM_RESERVABLES = "ARG_PARAM_RESERVABLES";
    public static final String ARG_PARAM_IDRESOURCE = "ARG_PARAM_IDRESOURCE";
    public static final String ARG_PARAM_STARTDATE = "ARG_PARAM_STARTDATE";
    public static final String ARG_PARAM_ENDDATE = "ARG_PARAM_ENDDATE";
    public static final String ARG_PARAM_BOOKINGID = "ARG_PARAM_BOOKINGID";
    public static final String ARG_PARAM_TIMEZONE = "ARG_PARAM_TIMEZONE";
    public static final String ARG_PARAM_BUILDING_ID = "ARG_PARAM_BUILDING_ID";
    @BindView(R.id.coordinatorlayout_snackbar)
    CoordinatorLayout coordinatorLayoutSnackBar;

    @BindView(R.id.txt_fragment_add_service_title)
    TextView txtTitle;
    @BindView(R.id.txt_fragment_add_service_cancel)
    TextView txtCancel;
    @BindView(R.id.btn_fragment_add_service_finish)
    Button btnFinish;

    @BindView(R.id.noreservas)
    TextView txtNoReservas;

    @BindView(R.id.txt_fragment_add_service_searchbox)
    EditText txtSearchBox;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layoutnoreservas)
    LinearLayout layoutNoServices;

    @BindView(R.id.txt_info_reservables_building)
    TextView txtInfoReservablesBuilding;

    @BindView(R.id.view)
    View mView;

    /**
     * Set from the arguments in initView; a missing key gives an empty string or, for the dates,
     * 0.
     */
    public String timeZone;
    public long startDate;
    public long endDate;
    public DialogHolder dialogCallback;
    public String resourceId;
    public final boolean singleSelect = true;
    /** Read by ServicesLayoutManager.canScrollVertically. */
    public boolean scrollEnabled = true;
    public String bookingId;
    public List services;
    /**
     * Original services keyed by reservable id, built from the JSON argument; a later entry with
     * the same id replaces an earlier one. validateBookings needs this to be non-null.
     */
    public HashMap reservablesById;
    /**
     * Editable copies of the originals; stays null when the JSON held no services.
     */
    public ArrayList bookings;
    public GetBuildingContactInfoResponse contactInfo = null;

    /**
     * Services picked in the list, keyed by id; onEvent keeps at most one entry here.
     */
    public final HashMap selectedItems = new HashMap<>();

    public String buildingId;

    private ServiceSearchTextWatcher searchTextWatcher;

    /**
     * Stores every argument under its ARG_PARAM key; initView reads them back under the same
     * literal names.
     */
    public static AddServicesFragment newInstance(String reservables, String resourceId, long startDate, long endDate, String bookingId, String timeZone, String buildingId) {
        AddServicesFragment fragment = new AddServicesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM_RESERVABLES, reservables);
        bundle.putString(ARG_PARAM_IDRESOURCE, resourceId);
        bundle.putLong(ARG_PARAM_STARTDATE, startDate);
        bundle.putLong(ARG_PARAM_ENDDATE, endDate);
        bundle.putString(ARG_PARAM_BOOKINGID, bookingId);
        bundle.putString(ARG_PARAM_TIMEZONE, timeZone);
        bundle.putString(ARG_PARAM_BUILDING_ID, buildingId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The dialog is created before its config is filled so that DialogActionListener can be given
     * it for the OK button.
     */
    public static void showContactInfoDialog(AddServicesFragment fragment, GetBuildingContactInfoResponse contactInfo) {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        CustomErrorDialogFragment customDialog = CustomErrorDialogFragment.newInstance(errorDialogConfig);
        String buildingName = "";

        // The building name comes from GlobalApplication.buildings by buildingId and stays empty
        // when no building matches, so the title still formats.
        Building build = (Building) GlobalApplication.buildings.get(fragment.buildingId);
        if (build != null) {
            buildingName = build.getName();
        }

        // Title
        Resources resources = fragment.getResources();
        String title = resources.getString(R.string.title_contact_info_building, buildingName);
        errorDialogConfig.title = title;

        // Message
        if (contactInfo != null) {
            // With contact data, the base message is extended with the name, email and phone
            // through BookingUtils.joinWithSeparator using newlines; without it only the base
            // message is shown.
            String messageCustom = fragment.getResources().getString(R.string.message_contact_info_building);
            messageCustom = BookingUtils.joinWithSeparator(messageCustom, "\n", "");
            messageCustom = BookingUtils.joinWithSeparator(messageCustom, contactInfo.getName(), "\n");
            messageCustom = BookingUtils.joinWithSeparator(messageCustom, contactInfo.getEmail(), "\n");
            messageCustom = BookingUtils.joinWithSeparator(messageCustom, contactInfo.getPhone(), "\n");

            errorDialogConfig.message = messageCustom;
        } else {
            errorDialogConfig.message = resources.getString(R.string.message_contact_info_building);
        }

        // Cancelable
        errorDialogConfig.cancelable = false;

        // OK button
        errorDialogConfig.positiveLabel = fragment.getResources().getString((R.string.accept));
        errorDialogConfig.positiveAction = new DialogDismissListener(0, customDialog);

        // Show dialog
        FragmentManager fragmentManager = (fragment.getFragmentManager() != null) ? fragment.getFragmentManager() : null;
        customDialog.show(fragmentManager, "CustomErrorDialogFragment");
    }

    @Override
    public final void showInfoMessage(String title, String message) {
        ErrorDialogConfig configError = new ErrorDialogConfig();
        configError.title = title;
        configError.message = message;
        configError.iconRes = 0;
        showDialog(configError);
    }

    public final void setLoading(boolean state) {

        // Skipped when the fragment has no activity; otherwise FinishButtonUpdater receives the
        // state on the UI thread, where view changes must run.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new FinishButtonUpdater(this, state));
        }
    }

    public final String getServiceTypeLabel(String type) {

        String label = "";
        // Maps the two known type codes to strings; any other code gives an empty label, and a
        // null type throws NullPointerException.
        if (type.equals("SERVICE")) {
            label = getString(R.string.text_type_services);

        } else if (type.equals("PHYSICAL_MEDIUM")) {
            label = getString(R.string.text_type_physical_medium);
        }

        return label;
    }

    public final void loadLocations() {

        Log.i("controlando", "loadLocations list");
        // The Thread only wraps FragmentUpdateRunnable mode 0; runOnUiThread calls its run on the
        // UI thread and no new thread is started. getActivity must be non-null here.
        getActivity().runOnUiThread(new Thread(new FragmentUpdateRunnable(0, this)));
    }

    public final void initViewsAndLoad() {
        ArrayList array = new ArrayList();
        getContext();

        // Called from initView and again on every ActionEvent, so the layout manager and listeners
        // are set anew each time.
        ServicesLayoutManager supportLayoutManager = new ServicesLayoutManager(this);
        recyclerView.setLayoutManager(supportLayoutManager);

        if (searchTextWatcher != null) {
            txtSearchBox.removeTextChangedListener(searchTextWatcher);
        }
        searchTextWatcher = new ServiceSearchTextWatcher(this);
        txtSearchBox.addTextChangedListener(searchTextWatcher);
        txtCancel.setOnClickListener(new CancelClickListener(this, 2));
        btnFinish.setOnClickListener(new BookingClickAction(3, this));

        txtInfoReservablesBuilding.setOnClickListener(new FragmentClickListener3(this, 2));

        BookingUtils.setServicesInfoText(txtInfoReservablesBuilding);

        String idresource = resourceId;
        // The loading view is shown before the reservables request for resourceId;
        // FragmentCallback2 with mode 2 receives the result.
        showLoadingView(true, false);

        // The stored token must be present, since getToken is called on it directly.
        AuthToken globalToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        String tokenn = "Bearer " + globalToken.getToken();
        String userAgent = "ANDROID/3.11.7";
        logger.getResourceConfiguration(tokenn, userAgent, idresource).enqueue(new FragmentCallback2(this, 2));
    }

    // Enables the finish button only when the edited services differ from the original ones
    public final void validateBookings() {

        // Edited copies keyed by reservable id, skipping anything that is not a
        // ReservablesBooking.
        HashMap map = new HashMap<>();

        if (bookings != null) {
            for (Object object : bookings) {
                if (object instanceof ReservablesBooking) {
                    ReservablesBooking reservablesBooking = (ReservablesBooking) object;
                    String reservableId = reservablesBooking.getReservable().getId();
                    map.put(reservableId, reservablesBooking);
                }
            }
        }

        // Differing counts skip the loop and enable the button straight away.
        if (map.size() == this.reservablesById.size()) {
            Iterator iterator = this.reservablesById.values().iterator();
            ReservablesBooking sourceRes;
            ReservablesBooking editedRes;
            // The loop continues while an original matches its copy. It breaks on a
            // non-ReservablesBooking value or an id missing from the copies, and it exits when the
            // delivery time, quantity or comment differ. Reaching the end means nothing changed,
            // so the button is disabled. Example: original quantity 1 and copy quantity 2 leave
            // the loop and call setLoading(true).
            do {
                if (!iterator.hasNext()) {
                    setLoading(false);
                    return;
                }

                Object object3 = iterator.next();
                if (!(object3 instanceof ReservablesBooking)) {
                    break;
                }

                sourceRes = (ReservablesBooking) object3;
                String status = sourceRes.getReservable().getId();
                if (!map.containsKey(status)) {
                    break;
                }

                editedRes = (ReservablesBooking) map.get(sourceRes.getReservable().getId());
            } while (editedRes == null || sourceRes.getDeliveryTimeMs() == editedRes.getDeliveryTimeMs()
                    && Objects.equals(sourceRes.getQuantity(), editedRes.getQuantity())
                    && Objects.equals(sourceRes.getComment(), editedRes.getComment()));
        }

        setLoading(true);
    }

    public final void setNoServicesVisible(boolean visible) {
        if (visible) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the hidden layout takes no space.
            layoutNoServices.setVisibility(0);
        } else layoutNoServices.setVisibility(8);
    }

    @Subscribe
    public void onEvent(BookingSlot componetOption) {
        int eventType = componetOption.index;
        ResourceInfo resource = componetOption.entry;

        // Index 0 toggles a service. Tapping the selected one clears it, and tapping another
        // replaces the whole selection. Example: with {A} selected, tapping B gives {B}, and
        // tapping B again gives {}.
        if (eventType == 0) {
            String serviceId = resource.getId();
            HashMap selected = selectedItems;
            if (selected.containsKey(serviceId)) {
                selected.remove(resource.getId());
            } else {
                selected.clear();
                selected.put(resource.getId(), resource);
            }

            recyclerView.getAdapter().notifyDataSetChanged();
            ((AvailableListBookingAdapter) recyclerView.getAdapter()).postRefreshEvent();
        } else if (eventType == 1) {
            // Index 1 hands a non-null resource to the parent, which must be an
            // AvailableFragmentParent; it is stored in selectedResource before onResourceSelected
            // reads it back. Other indices are ignored.
            if (resource != null) {
                ((AvailableFragmentParent) getParentFragment()).selectedResource = resource;
                AvailableFragmentParent parentFragment = (AvailableFragmentParent) getParentFragment();
                parentFragment.showResourceInfoDialog(parentFragment.selectedResource);
            }

        }
    }

    @Override
    public final void onEventReceive(ActionEvent actionEvent) {
        // Every ActionEvent, whatever its id, runs initViewsAndLoad again.
        int action = actionEvent.id;
        initViewsAndLoad();
    }


    @Subscribe
    public void onEventSelected(BookingsRefreshEvent event) {
        Log.i("FRAG", "MessageEventSelected RECIBIDO");
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);

        // Only request code 100 with Activity.RESULT_OK (-1) is forwarded; the host activity must
        // be a MainActivity.
        if (requestCode == 100 && resultCode == -1) {
            ((MainActivity) getActivity()).refreshUserBookings(false);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_add_service;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        //Estilos titulo
        android.support.v4.media.session.d_2.F(txtTitle);
        android.support.v4.media.session.d_2.B(txtCancel);

        GlobalApplication.getUserPreferences();
        Bundle bundle = getArguments();

        // Without arguments nothing is parsed or loaded, and the views get no listeners.
        if (bundle != null) {
            startDate = bundle.getLong("ARG_PARAM_STARTDATE", 0L);
            endDate = bundle.getLong("ARG_PARAM_ENDDATE", 0L);
            resourceId = bundle.getString("ARG_PARAM_IDRESOURCE", "");
            bookingId = bundle.getString("ARG_PARAM_BOOKINGID", "");
            timeZone = bundle.getString("ARG_PARAM_TIMEZONE", "");
            buildingId = bundle.getString("ARG_PARAM_BUILDING_ID", "");
            String reservablesJson = bundle.getString("ARG_PARAM_RESERVABLES", "");
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic type so Gson builds ReservablesBooking
            // elements rather than maps.
            Type listType = (new TypeToken<List<ReservablesBooking>>() {
            }).getType();
            ArrayList reservableList = (ArrayList) gson.fromJson(reservablesJson, listType);
            reservablesById = new HashMap<>();
            // When parsing yields null, reservablesById stays empty and bookings stays null.
            if (reservableList != null) {

                for (Object reservable : reservableList) {
                    ReservablesBooking reservableB = (ReservablesBooking) reservable;
                    HashMap reservableById = reservablesById;
                    String reservableId = reservableB.getReservable().getId();
                    reservableById.put(reservableId, reservableB);
                }

                HashMap reservablesById = this.reservablesById;
                if (reservablesById != null && reservablesById.size() > 0) {
                    bookings = new ArrayList();

                    // Editable copies of the original services
                    for (Object value : this.reservablesById.values()) {
                        if (value instanceof ReservablesBooking) {
                            // Each copy is a new ReservablesBooking holding a new Reservable with
                            // only the id, plus the delivery time, quantity and comment, so
                            // setting a copy's fields leaves the original for validateBookings to
                            // compare against.
                            ReservablesBooking copy = new ReservablesBooking();
                            Reservable copyReservable = new Reservable();
                            ReservablesBooking source = (ReservablesBooking) value;
                            String sourceId = source.getReservable().getId();
                            copyReservable.setId(sourceId);
                            copy.setReservable(copyReservable);
                            copy.setDeliveryTimeMs(source.getDeliveryTimeMs());
                            copy.setQuantity(source.getQuantity());
                            copy.setComment(source.getComment());
                            bookings.add(copy);
                        }
                    }
                }
            }

            // Order matters: the views and the reservables request come first, the finish button
            // starts disabled, then the list update is posted.
            initViewsAndLoad();
            setLoading(false);
            loadLocations();
        }
    }

    @Subscribe
    public void onEvent(BookingEvent floorEvent) {
        int floorId = floorEvent.floorId;
    }

    /**
     * Refresh and calendar events are only logged on receipt.
     */
    @Subscribe
    public void onEvent(RefreshEvent msg) {
        Log.i("FRAG", "AvailableBookingsFragment RECIBIDO");
    }

    @Subscribe
    public void onEvent(CalendarEvent msg) {
        Log.i("FRAG", "AvailableBookingsFragment RECIBIDO");
    }


}
