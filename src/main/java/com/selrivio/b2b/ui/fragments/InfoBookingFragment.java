/*
 * Shows one booking's details and the actions on it: check-in, check-out, edit, cancel and
 * answering an invitation. initViews reads the booking id from the arguments, takes the cached
 * BookingEvent from GlobalApplication and calls refreshBooking; the callback objects built with
 * this fragment then drive the static update helpers, which read the public fields and set
 * visibility and text on the bound views. Menu items and buttons open dialogs whose action codes
 * come back through onEventReceive, and those codes start the matching bookingApi request.
 * pendingMessageCode carries a success message across a refresh until showPendingSnackBar shows it
 * once and resets it. Nearly every method dereferences booking, so it must be set before any of
 * them runs.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import base.BaseFragment;

import app.booking.BookingEvent;
import com.bumptech.glide.load.model.GlideUrl;
import app.holder.ActionEvent;
import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.getbuildingcontactinformation.response.GetBuildingContactInfoResponse;
import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.data.models.getuserbookings.response.InvitationInfo;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.localmodels.Booking;
import com.selrivio.b2b.data.models.reasoncancellation.response.ReasonCancellation;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;

import org.joda.time.base.AbstractInstant;
import logging.ErrorLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * State is kept in public fields so the static helpers and the callback classes, which all receive
 * this fragment, can read and change it. The host activity must be a MainActivity, because several
 * methods cast getActivity() to it.
 */
public class InfoBookingFragment extends BaseFragment {

  /**
   * The booking id is stored under "ARG_PARAM_BOOKING", the key initViews reads back. A fragment
   * created without these arguments pops itself in initViews.
   */
  public static InfoBookingFragment newInstance(String bookingID) {
    InfoBookingFragment fragment = new InfoBookingFragment();
    Bundle args = new Bundle();
    args.putString("ARG_PARAM_BOOKING", bookingID);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Butter Knife fills each annotated field from the view with the given id in the layout returned
   * by getLayoutId, so these fields can only be used after that binding.
   */
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.circlestatus) FrameLayout circlestatus;
  @BindView(R.id.txtState) TextView txtState;
  @BindView(R.id.txtStatusBooking) TextView txtStatusBooking;
  @BindView(R.id.txtTitle) TextView txtTitle;
  @BindView(R.id.descriptionView) TextView descriptionView;
  @BindView(R.id.subjectView) TextView subjectView;
  @BindView(R.id.layoutBackground) ImageView layoutBackground;
  @BindView(R.id.layoutCostPerHour) ConstraintLayout layoutCostPerHour;
  @BindView(R.id.txtCostPerHour) TextView txtCostPerHour;
  @BindView(R.id.imageViewOrganizer) ImageView imageViewOrganizer;
  @BindView(R.id.layoutInfoManuals) ConstraintLayout layoutInfoManuals;
  @BindView(R.id.layoutContractedService) ConstraintLayout layoutContractedService;
  @BindView(R.id.layoutInfoServices) ConstraintLayout layoutInfoServices;
  @BindView(R.id.layoutEquipment) ConstraintLayout layoutEquipment;
  @BindView(R.id.layoutVehicle) ConstraintLayout layoutVehicle;
  @BindView(R.id.layout_electric_charger) LinearLayout layout_electric_charger;
  @BindView(R.id.txtTipoPuesto) TextView txtTipoPuesto;
  @BindView(R.id.txtMultiple) TextView txtMultiple;
  @BindView(R.id.iconMultiple) ImageView iconMultiple;
  @BindView(R.id.layoutIconMultiple) ConstraintLayout layoutIconMultiple;
  @BindView(R.id.statusBookingInvited) ConstraintLayout statusBookingInvited;
  @BindView(R.id.layoutInfoBooking) ConstraintLayout layoutInfoBooking;
  @BindView(R.id.locationView) TextView locationView;
  @BindView(R.id.dateView) TextView dateView;
  /**
   * updateScrollPadding sets this view's bottom padding to the height of the bottom button bar, so
   * the last card can scroll out from under the bar.
   */
  @BindView(R.id.scroll) NestedScrollView scrollView;
  @BindView(R.id.txtEquipment) TextView txtEquipment;
  @BindView(R.id.txtVehicle) TextView txtVehicle;
  @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
  @BindView(R.id.coordinatorLayoutSnackBar) CoordinatorLayout coordinatorLayoutSnackBar;
  @BindView(R.id.recyclerviewAttendees) RecyclerView recyclerviewAttendees;
  @BindView(R.id.segmented_control) SegmentedControl segmentedControl;
  @BindView(R.id.txtAssistButtonTitle) TextView txtAssistButtonTitle;
  @BindView(R.id.txtAttendeesTitle) TextView txtAttendeesTitle;
  @BindView(R.id.layoutCardViewAttendees) LinearLayout layoutCardViewAttendees;
  @BindView(R.id.cardviewAttendees) CardView cardViewAttendees;
  /**
   * The Yes, Maybe and No buttons answer an invitation. setAttendanceButtonState fills the one
   * that matches the current answer with its colour and resets the others.
   */
  @BindView(R.id.btnYes) MaterialButton btnYes;
  @BindView(R.id.btnMaybe) MaterialButton btnMaybe;
  @BindView(R.id.btnNo) MaterialButton btnNo;
  @BindView(R.id.cardview_segmented_control) CardView cardViewSegmentedControl;
  @BindView(R.id.recyclerViewManuals) RecyclerView recyclerViewManuals;
  @BindView(R.id.recyclerviewServices) RecyclerView recyclerViewServices;
  @BindView(R.id.cardViewServices) CardView cardViewServices;
  @BindView(R.id.layoutBottomServices) LinearLayout layoutBottomServices;
  @BindView(R.id.layoutNoServices) ConstraintLayout layoutNoServices;
  /**
   * updateBookingState chooses the colour, the label and the visibility of this card from the
   * booking status.
   */
  @BindView(R.id.bookingStateLayout) CardView bookingStateLayout;
  /**
   * updateLayoutMargins hides this bar when neither btnEventView nor the attendance buttons are
   * visible.
   */
  @BindView(R.id.layout_bottom) ConstraintLayout layoutBottom;
  @BindView(R.id.layoutCardViewInfo) LinearLayout layoutCardViewInfo;
  /**
   * A single button serves both check-in and check-out. updateCheckButton decides its text and
   * visibility and can hide it entirely.
   */
  @BindView(R.id.btnEventView) Button btnEventView;
  @BindView(R.id.txt_open_charger_link) TextView txt_open_charger_link;
  @BindView(R.id.layout_button_attendee_state) LinearLayout layoutButtonsAttendeeState;
  @BindView(R.id.recyclerviewBookingsRecurrent) RecyclerView recyclerViewBookingRecurrent;
  @BindView(R.id.cardView_booking_recurrent) CardView cardViewBookingsRecurrent;
  @BindView(R.id.layoutCardViewBookingsRecurrent) LinearLayout layoutCardViewBookingsRecurrent;
  @BindView(R.id.txtBookingRecurrentTitle) TextView txtBookingRecurrentTitle;
  @BindView(R.id.btnAddService) Button btnAddService;
  @BindView(R.id.cardview_no_checkin) CardView cardViewNocheckin;
  @BindView(R.id.txtNoServiceTitle) TextView txtNoServiceTitle;
  @BindView(R.id.txtNoServiceDescription) TextView txtNoServiceDescription;
  @BindView(R.id.txtCancelAllServices) TextView txtCancelAllServices;
  @BindView(R.id.txtJoinOnlineMeeting) TextView txtJoinOnlineMeeting;
  @BindView(R.id.cardViewVideoConference) CardView cardViewVideoConference;
  @BindView(R.id.layoutCardViewVideoConference) LinearLayout layoutCardViewVideoConference;
  @BindView(R.id.videoConferenceLayout) ConstraintLayout videoConferenceLayout;
  /**
   * updateCheckButton shows this text when check-out is blocked because a requested service has
   * not yet reached its delivery limit.
   */
  @BindView(R.id.txtNoCheckOut) TextView txtNoCheckOut;
  @BindView(R.id.txtNoCheckIn) TextView txtNocheckin;
  @BindView(R.id.txtExternalOrganizer) TextView txtExternalOrganizer;
  @BindView(R.id.cardview_external_organizer) CardView cardViewExternalOrganizer;
  @BindView(R.id.cardview_organizer) CardView cardViewOrganizer;
  @BindView(R.id.txtNameOrganizer) TextView txtNameOrganizer;
  @BindView(R.id.txtViewOrganizer) TextView txtViewOrganizer;
  @BindView(R.id.txtCopyOnlineMeetingUrl) TextView txtCopyOnlineMeetingUrl;
  @BindView(R.id.txtServiceTitle) TextView txtServiceTitle;
  @BindView(R.id.txtInfoServicesBuilding) TextView txtInfoServicesBuilding;
  @BindView(R.id.txtManualTitle) TextView txtManualTitle;
  @BindView(R.id.txtShowMap) TextView txtShowMap;
  @BindView(R.id.txtBuilding) TextView txtBuilding;

  // Services
  public ArrayList services;
  /**
   * hasLinkedServices treats a null or empty list as "no linked services", so the services section
   * hides its bottom bar.
   */
  public ArrayList linkedServices;
  /**
   * Services already requested for the booking. Null means they are not loaded yet: the edit
   * option then loads them first, and the cancel and check-out checks skip the deadline tests.
   */
  public List<ReservablesBooking> reservables;
  /**
   * -1 means no message is pending. The codes 9001 to 9005 each select one snackbar text in
   * showPendingSnackBar, which always resets the field to -1 afterwards.
   */
  public int pendingMessageCode = -1;
  public ArrayList selectedServices;
  public boolean contactInfoRequested = false;
  /**
   * Written only by updateScrollPadding. It is 0 whenever layoutBottom is GONE.
   */
  public int bottomLayoutHeight = 0;
  public ArrayList serviceList = new ArrayList<>();

  /**
   * Cached building contact data for the cancel flow. While it is null, cancelling with expired
   * services requests it from the server instead of showing the dialog.
   */
  public GetBuildingContactInfoResponse contactInfo = null;
  /**
   * Taken from the GlobalApplication bookings map in initViews. It stays null when the id is not
   * in that map, and most helpers dereference it without a check.
   */
  public BookingEvent booking;
  public String bookingId;
  /**
   * showCancelOptions offers "this one or the whole series" only when this list holds more than
   * one booking.
   */
  public ArrayList recurrentBookings;
  /**
   * Both arrays are filled from localized string resources in initViews.
   */
  public String[] weekDayNames;
  public String[] monthNames;
  /**
   * onFragmentResult saves the first value of the segmented control's last selected column and row
   * here.
   */
  public int selectedTabPosition = 0;
  /** Titles of the tabs shown in segmentedControl (details, services, manuals), built by BookingInfoUpdater. */
  public ArrayList<String> tabs;
  /** Whether the booking has an online meeting link; BookingInfoUpdater sets it and wires the join and copy views. */
  public boolean hasOnlineMeeting;
  public ArrayList<com.selrivio.b2b.ui.adapters.ShowAttendeesAdapter.AttendeeInfo> attendees;
  /** The building contact data last fetched by requestExpiredCancellation. */
  public GetBuildingContactInfoResponse buildingContactInfo;

  @Override
  public final void initView(Bundle savedInstanceState) {
    android.support.v4.media.session.d_2.F(txtTitle);
    android.support.v4.media.session.d_2.D(btnEventView, true);
    android.support.v4.media.session.d_2.E(btnAddService, getResources().getColor(R.color.indigo_alpha), true);
    btnAddService.setTextColor(android.support.v4.media.session.d_2.p());

    android.support.v4.media.session.d_2.B(txtShowMap);
    android.support.v4.media.session.d_2.B(txtJoinOnlineMeeting);
    android.support.v4.media.session.d_2.B(txtCopyOnlineMeetingUrl);

    android.support.v4.media.session.d_2.F(subjectView);
    android.support.v4.media.session.d_2.F(txtAssistButtonTitle);
    android.support.v4.media.session.d_2.F(txtAttendeesTitle);
    android.support.v4.media.session.d_2.F(txtManualTitle);
    android.support.v4.media.session.d_2.F(txtServiceTitle);

    BookingUtils.styleInfoText(txtInfoServicesBuilding);

    // Arrays localizados
    weekDayNames = getResources().getStringArray(R.array.diassemanadatetime);
    monthNames = getResources().getStringArray(R.array.mesesanio);

    Log.i("PRUEBA", "Altura layout inferior: " + String.valueOf(layoutBottomServices.getHeight()));

    // Recuperar la reserva a partir de los argumentos
    if (getArguments() != null) {
      // A missing key yields "", which then misses the bookings map, so booking stays null until
      // the refresh answers.
      bookingId = getArguments().getString("ARG_PARAM_BOOKING", "");
      // The cached copy may be stale. refreshBooking always follows to fetch the current version
      // from the server.
      booking = (BookingEvent) GlobalApplication.getUserBookingsById().get(bookingId);
      refreshBooking(bookingId, true);
    } else {
      pop();
    }
  }

  /**
   * Reads the token stored under "AUTHTOKEN", turns it into a "Bearer " header through
   * StringHelper.appendToken, shows the activity's loading state and requests the booking.
   * BookingResponseCallback receives this fragment, the showData flag and the value 1.
   */
  public final void refreshBooking(String bookingId, boolean showData) {
    AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
    // Muestra el indicador de carga en la interfaz de usuario.
    ((MainActivity) getActivity()).setLoading(true);
    logger.getUserBookingById(
        ErrorLogger.appendToken(token, new StringBuilder("Bearer ")),
        "ANDROID/3.11.7",
        bookingId,
        true
    )
        .enqueue(new BookingResponseCallback2(this, showData, 1));
  }

  @Override
  public final void onEventReceive(ActionEvent event) {
    switch (event.id) {
      case 1:
        // Reloads the booking and then shows the pending message. showPendingSnackBar runs right
        // away and does not wait for the reload to finish.
        refreshBooking(bookingId, true);
        showPendingSnackBar();
        return;
      // Raised by the dialog that startCheckInScan shows when the scan result is 3002.
      case 2003:
        // When no resources are held, a new UserResources object is created, so the stored
        // dictionaries date is always 0 before fetchAuthConfig is called.
        UserResources userResources = GlobalApplication.userResources;
        if (userResources == null) {
          userResources = new UserResources();
        }
        userResources.setDictionariesDate(0L);
        GlobalApplication.userResources = userResources;
        ((MainActivity) getActivity()).fetchAuthConfig();
        return;
      case 100:
        // Reports RESULT_OK with no extras to the fragment that opened this one, then closes.
        setFragmentResult(Activity.RESULT_OK, null);
        pop();
        return;
      case 101:
        // Comes from the plain confirmation dialog in confirmCancelBooking. It cancels the
        // fragment's bookingId without a reason id.
        deleteBooking(bookingId, null);
        return;
      case 102: {
        // The current id is copied before the request, so CheckInCallback gets the token and
        // network data of this moment. The connected Wi-Fi value from GlobalApplication goes with
        // the check-in request.
        String currentBookingId = bookingId;
        AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        showLoadingView(true, false);
        logger.checkInBooking(
            ErrorLogger.appendToken(token, new StringBuilder("Bearer ")),
            "ANDROID/3.11.7",
            currentBookingId,
            GlobalApplication.getWifiBssid(getContext())
        ).enqueue(new FragmentCallback(this, 5));
        return;
      }
      case 103:
        // Comes from the check-out dialog in confirmCheckOut. deleteOutlookEvent sends the
        // checkOutBooking request for this id.
        deleteOutlookEvent(booking.getId());
        return;
      case 104:
        // refreshData posts the refresh to the UI thread and does nothing once the fragment is
        // detached.
        refreshData();
        return;
      default:
        return;
    }
  }

  @Override
  public final void onFragmentResult(int requestCode, int resultCode, Bundle args) {
    super.onFragmentResult(requestCode, resultCode, args);
    setupToolbar();
    selectedTabPosition = segmentedControl.getLastSelectedColumnAndRow()[0];

    // Request code 1 belongs to the edit screens started by openEditBooking. Editing can return a
    // different id under "RETURN_BOOKING_UDPDATE", so bookingId is replaced before the reload.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      bookingId = args.getString("RETURN_BOOKING_UDPDATE");
      // 9002 selects the "booking edited" message. The 8002 result tells this fragment's own
      // caller that the booking changed.
      pendingMessageCode = 9002;

      Bundle bundle = new Bundle();
      bundle.putInt("ACTION_RESULT_FRAGMENT_KEY", 8002);
      setFragmentResult(Activity.RESULT_OK, bundle);
      refreshBooking(bookingId, true);
      showPendingSnackBar();
    } else if (requestCode == 2) {
      if (resultCode == Activity.RESULT_OK) {
        // Mostrar mensaje de que se han solicitado servicios con éxito
        if (reservables != null && reservables.size() != 0) {
          showServiceSnackBar(getResources().getString(R.string.services_edited_correctly));
        } else {
          showServiceSnackBar(getResources().getString(R.string.request_service_correctly));
        }
      }
      // booking and its resource must be non-null at this point, or this line throws.
      loadBookingServices(booking.getResource().getId(), false, true);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    int menuId = item.getItemId();
    if (menuId == R.id.edit_booking_option) {
      if (isOutlookEditable()) {
        ModulesOrganization additional_modules =
            (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null);
        // For a SPACE booking with the additional services module on and no reservables loaded
        // yet, the reservables are fetched in edit mode first. The edit screen is not opened from
        // here in that case.
        if (additional_modules != null && additional_modules.getAdditionalServices() && reservables == null && booking.getResourceType().equals("SPACE")) {
          loadReservables("RESERVABLES_MODE_EDIT_BOOKING", bookingId);
          return true;
        }
        openEditBooking();
        return true;
      } else {
        showErrorDialog(
            "",
            getResources().getString(R.string.syncoutlookerror),
            ""
        );
        return true;
      }
    } else if (menuId == R.id.cancel_booking_option) {
      if (isOutlookEditable()) {
        // Con servicios pedidos
        if (reservables != null && reservables.size() > 0) {
          // Comprobamos si algún servicio ya no se puede cancelar por haber pasado su plazo mínimo
          boolean notPossible = false;
          if (reservables != null) {
            // notPossible is overwritten for every service and the loop stops at the first true
            // value, so it ends true only if some service blocks cancellation. For example, with a
            // first service whose minimum is 0 and a second that fails the check, it goes false,
            // then true, then stops.
            for (ReservablesBooking reservable : reservables) {
              if (reservable != null && reservable.getMinimumCancellationMs() > 0L &&
                  reservable.getMinimumCancellationMs() > 0L) {
                BaseDateTime startBookingDate = new DateTime(
                    DateTimeZone.forID(BookingUtils.getBookingTimeZone(booking))).withMillis(booking.getStartDate());
                notPossible =
                    !new DateTime().isBefore(startBookingDate.getMillis() - reservable.getMinimumCancellationMs());
              } else {
                notPossible = false;
              }
              if (notPossible) {
                break;
              }
            }
          }
          // Not possible to cancel, show the info dialog instead
          if (notPossible) {
            // The building is found from the floor of the booking's resource. With no cached
            // contact data and no building found, nothing is shown, yet the item still counts as
            // handled.
            Building building = BookingUtils.getBuildingByFloorId(
                booking.getResource().getFloor().getId());
            GetBuildingContactInfoResponse response = contactInfo;
            if (response == null) {
              if (building != null) {
                // The option string travels with the contact request, so its callback can tell
                // this expired-time case apart from other contact requests.
                requestExpiredCancellation(building.getId(), "DIALOG_OPTION_TIME_EXPIRED");
              }
              return true;
            }
            showExpiredTimeDialog(response);
            return true;
          }
        }
        // confirmCheckOut then decides between the check-out dialog and the cancellation choices.
        confirmCheckOut();
        return true;
      } else {
        showErrorDialog(
            "",
            getResources().getString(R.string.syncoutlookerror),
            ""
        );
        return true;
      }
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    menu.clear();

    if (booking != null) {
      try {
        if (booking.isOrganicer()) {
          // Es diferente cancel en booking oficina, que dinner o estacionamiento
          if (booking.getResourceType().equals("PARKING")) {
            getActivity().getMenuInflater().inflate(R.menu.menu_info_parking_booking, menu);

            new DateTime(booking.getStartDate());
            if (booking.getStatus().equals("CONFIRMED")) {
              // For a confirmed parking booking the last item is removed, which is the cancel
              // option.
              int cancelIndex = menu.size() - 1;
              menu.removeItem(menu.getItem(cancelIndex).getItemId());
            }
          } else if (booking.getResourceType().equals("DINNING_AREA")) {
            // Bookings comida
            getActivity().getMenuInflater().inflate(R.menu.menu_info_booking_dinner, menu);
            // For a confirmed dining booking, item 1 goes first and then canModifyDinnerBooking
            // returns false, so item 0 goes too. Removing index 1 before index 0 keeps the second
            // position valid.
            if (booking.getStatus().equals("CONFIRMED")) {
              menu.removeItem(menu.getItem(1).getItemId());
            }

            if (!canModifyDinnerBooking()) {
              menu.removeItem(menu.getItem(0).getItemId());
            }
          } else {
            if (booking.isAllDayBooking() || booking.getStatus().equals("CONFIRMED")) {
              getActivity().getMenuInflater().inflate(R.menu.menu_info_booking, menu);
              if (booking.getStatus() != null) {
                // Removing position 0 twice deletes the first two items, because the second item
                // moves into position 0 after the first removal.
                if (booking.getStatus().equals("CONFIRMED") && booking.isAllDayBooking()) {
                  // Ocultar opciones
                  menu.removeItem(menu.getItem(0).getItemId());
                  menu.removeItem(menu.getItem(0).getItemId());
                } else if (booking.getStatus().equals("CONFIRMED") && !booking.isAllDayBooking()) {
                  // Ocultar opcion de cancelar bookings confirmados
                  menu.removeItem(menu.getItem(1).getItemId());
                } else if (!booking.getStatus().equals("CONFIRMED") && booking.isAllDayBooking()) {
                  // Ocultar opcion de edicion
                  menu.removeItem(menu.getItem(0).getItemId());
                }
              }
            } else {
              // For a booking that is neither all-day nor confirmed, the edit item is removed when
              // the booking has a non-empty supervised booking id. The cast assumes that organizer
              // bookings are UserIsOrganizer instances.
              getActivity().getMenuInflater().inflate(R.menu.menu_info_booking, menu);
              // Esconder la opción de editar
              if (((UserIsOrganizer) booking).getSupervisedBookingId() != null &&
                  !((UserIsOrganizer) booking).getSupervisedBookingId().isEmpty()) {
                menu.removeItem(menu.getItem(0).getItemId());
              }
            }
          }
        }
      } catch (Exception e) {
        Log.d("IGNORED", e.getMessage());
      }
    }
  }

  /**
   * Starts with the button hidden and shows it only for users with access. Supervised bookings
   * also need an access control type other than NONE. Check-out needs a CONFIRMED booking that is
   * not dining, not all-day and not externally organized. Otherwise check-in is offered when
   * isCheckInAvailable is true.
   */
  public static void updateCheckButton(InfoBookingFragment fragment) {
    boolean hasAccess = BookingUtils.hasAccess(fragment.booking);
    fragment.btnEventView.setVisibility(View.GONE);
    fragment.txtNoCheckOut.setVisibility(View.GONE);
    if (!fragment.booking.isSupervised()) {
      if (hasAccess) {
        if (fragment.booking.getStatus().equals("CONFIRMED") && !fragment.booking.getResourceType().equals("DINNING_AREA") &&
            !fragment.booking.isAllDayBooking() && !fragment.booking.isExternalOrganizer()) {
          fragment.btnEventView.setVisibility(View.VISIBLE);
          android.support.v4.media.session.d_2.g(fragment.btnEventView, true, 0);
          fragment.btnEventView.setText(fragment.getResources().getString(R.string.check_out));
          // Parking no tiene horas de servicios. Si tiene servicios, comprobar si aun tiene
          // alguno sin expirar para poder hacer el checkout
          if (!fragment.booking.getResourceType().equals("PARKING")) {
            if (fragment.reservables != null && fragment.reservables.size() > 0) {
              // Comprobar y buscar si alguno todavía no ha expirado
              boolean timeExpired = true;
              // The loop stops at the first service whose limit is still ahead. For example, if
              // service A's limit has passed and B's has not, timeExpired ends false and check-out
              // is blocked. The loop only reaches its end with true when every limit has passed.
              for (ReservablesBooking service : fragment.reservables) {
                // The limit is built from the booking start date and the service's delivery time
                // in the booking's time zone. The int cast means a delivery time above
                // 2,147,483,647 ms, about 24.8 days, wraps around.
                BaseDateTime limitTime = new DateTime(DateTimeZone.UTC).withMillis(fragment.booking.getStartDate())
                    .withMillisOfDay((int) service.getDeliveryTimeMs())
                    .withZone(DateTimeZone.forID(BookingUtils.getBookingTimeZone(fragment.booking)));
                BaseDateTime now = new DateTime();
                timeExpired = now.getMillis() > limitTime.getMillis();
                if (!timeExpired) {
                  break;
                }
              }
              if (!timeExpired) {
                // No dejar hacer checkout
                android.support.v4.media.session.d_2.g(fragment.btnEventView, false, 0);
                fragment.txtNoCheckOut.setVisibility(View.VISIBLE);
                // The early return leaves txtNoCheckOut visible until the next update hides it
                // again.
                return;
              }
            }
            android.support.v4.media.session.d_2.g(fragment.btnEventView, true, 0);
            fragment.txtNoCheckOut.setVisibility(View.GONE);
          }
        } else if (fragment.isCheckInAvailable()) {
          android.support.v4.media.session.d_2.g(fragment.btnEventView, true, 0);
          fragment.btnEventView.setVisibility(View.VISIBLE);
          fragment.btnEventView.setText(fragment.getResources().getString(R.string.check_in));
        }
      }
    } else if (!fragment.booking.getAccessControlType().equals(SupervisedBookingInfo.AccessControlType.NONE.getType())
        && hasAccess) {
      if (fragment.booking.getStatus().equals("CONFIRMED") && !fragment.booking.getResourceType().equals("DINNING_AREA") &&
          !fragment.booking.isAllDayBooking() && !fragment.booking.isExternalOrganizer()) {
        fragment.btnEventView.setVisibility(View.VISIBLE);
        android.support.v4.media.session.d_2.g(fragment.btnEventView, true, 0);
        fragment.btnEventView.setText(fragment.getResources().getString(R.string.check_out));
      } else if (fragment.isCheckInAvailable()) {
        android.support.v4.media.session.d_2.g(fragment.btnEventView, true, 0);
        fragment.btnEventView.setVisibility(View.VISIBLE);
        fragment.btnEventView.setText(fragment.getResources().getString(R.string.check_in));
      }
    }
  }

  /**
   * Picks a default picture and the organizer and attendee sections by resource type. Any type
   * other than WORKSTATION, SPACE or DINNING_AREA gets the parking picture. Only SPACE shows
   * attendees and refreshes the attendance buttons.
   */
  public static void updateBookingImage(InfoBookingFragment fragment) {
    int resourceDrawable;
    // Ajustar la imagen teniendo en cuenta el tipo
    if (fragment.booking.getResourceType().equals("WORKSTATION")) {
      fragment.layoutButtonsAttendeeState.setVisibility(View.GONE);
      fragment.layoutCardViewAttendees.setVisibility(View.GONE);
      fragment.cardViewOrganizer.setVisibility(View.VISIBLE);
      resourceDrawable = R.drawable.workstation;
    } else if (fragment.booking.getResourceType().equals("SPACE")) {
      fragment.cardViewOrganizer.setVisibility(View.VISIBLE);
      fragment.txtViewOrganizer.setText(fragment.getResources().getString(R.string.usuarioorganizador));
      fragment.layoutCardViewAttendees.setVisibility(View.VISIBLE);
      fragment.updateAttendeeState();
      resourceDrawable = R.drawable.sala;
    } else if (fragment.booking.getResourceType().equals("DINNING_AREA")) {
      fragment.layoutButtonsAttendeeState.setVisibility(View.GONE);
      fragment.layoutCardViewAttendees.setVisibility(View.GONE);
      fragment.cardViewOrganizer.setVisibility(View.VISIBLE);
      resourceDrawable = R.drawable.dinner;
    } else {
      fragment.layoutButtonsAttendeeState.setVisibility(View.GONE);
      fragment.cardViewOrganizer.setVisibility(View.VISIBLE);
      fragment.layoutCardViewAttendees.setVisibility(View.GONE);
      resourceDrawable = R.drawable.parking;
    }
    fragment.layoutBackground.setImageResource(resourceDrawable);
    // The resource's own image replaces the default only when the image string is non-empty and
    // the organization has the customize images module on.
    ModulesOrganization additional_modules = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
    if (fragment.booking.getResource() != null && fragment.booking.getResource().getImage() != null
        && !fragment.booking.getResource().getImage().equals("") && additional_modules != null
        && additional_modules.getCustomizeImages()) {
      // Sobreescribir la imagen con la del recurso
      GlideUrl imageSource = android.support.v4.media.session.d_2.o(fragment.booking.getResource().getImage());
      // If the conversion gives null, the default drawable set just above stays in place.
      if (imageSource != null) {
        (com.bumptech.glide.Glide.with(GlobalApplication.instance.getApplicationContext())
            .load(imageSource)
            .placeholder(resourceDrawable))
            .into(fragment.layoutBackground);
      }
    }
  }

  /**
   * EXPIRED bookings never show the state card. Statuses other than CONFIRMED and UNDETERMINED get
   * the pending colour, but only when the date checks pass and the user has access. CONFIRMED
   * always reads as active. UNDETERMINED reads as active only when startDate.f() is true and is
   * hidden otherwise.
   */
  public static void updateBookingState(InfoBookingFragment fragment) {
    AbstractInstant startDate = new DateTime(fragment.booking.getStartDate());
    if (fragment.booking.getStatus().equals("EXPIRED")) {
      fragment.bookingStateLayout.setVisibility(View.GONE);
      return;
    }

    if (!fragment.booking.getStatus().equals("CONFIRMED") && !fragment.booking.getStatus().equals("UNDETERMINED")) {
      if (!startDate.isEqualNow() && !startDate.isBeforeNow() || !BookingUtils.hasAccess(fragment.booking)) {
        fragment.bookingStateLayout.setVisibility(View.GONE);
        return;
      }
      // Ocultar el estado si la invitación está pendiente de respuesta
      if (fragment.booking.getInvitationInfo() != null &&
          fragment.booking.getInvitationInfo().getStatus().equals("NEEDS_ACTION")) {
        // INVISIBLE rather than GONE keeps the card's space in the layout while the invitation is
        // unanswered.
        fragment.bookingStateLayout.setVisibility(View.INVISIBLE);
        return;
      }
      // PENDING y PENDING_ASSIGNMENT
      fragment.bookingStateLayout.setCardBackgroundColor(
          fragment.getContext().getResources().getColor(R.color.pending_booking));
      fragment.txtState.setText(fragment.getResources().getString(R.string.pendiente));
      fragment.txtState.setTextColor(fragment.getResources().getColor(R.color.white));
      fragment.bookingStateLayout.setVisibility(View.VISIBLE);
      return;
    }

    // Pintar el estado a activo cuando CONFIRMED o UNDETERMINED
    fragment.bookingStateLayout.setCardBackgroundColor(
        fragment.getContext().getResources().getColor(R.color.active_booking)
    );
    if (fragment.booking.getStatus().equals("CONFIRMED")) {
      fragment.txtState.setText(fragment.getResources().getString(R.string.activa));
    } else if (fragment.booking.getStatus().equals("UNDETERMINED")) {
      if (startDate.isBeforeNow()) {
        fragment.txtState.setText(fragment.getResources().getString(R.string.activa));
      } else {
        fragment.txtState.setText("");
      }
    }

    // An empty label, which only the UNDETERMINED path produces, hides the card instead of showing
    // a blank badge.
    if (fragment.txtState.getText().equals("")) {
      fragment.bookingStateLayout.setVisibility(View.GONE);
      return;
    }
    fragment.bookingStateLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Shown only when the resource has a cost per hour and the organization has the cost per hour
   * module on. The price is first formatted with an empty currency and reformatted with the
   * building's currency when the floor's building is found. The text is the formatted price, a
   * space, and the per_hour string.
   */
  public static void updateCostPerHour(InfoBookingFragment fragment) {
    ModulesOrganization additional_modules = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
    BookingEvent booking = fragment.booking;
    if (booking != null && booking.getResource() != null &&
        fragment.booking.getResource().getCostPerHour() != null && additional_modules != null &&
        additional_modules.getCostPerHour()) {
      fragment.layoutCostPerHour.setVisibility(View.VISIBLE);
      Building ownerBuilding =
          BookingUtils.getBuildingByFloorId(fragment.booking.getResource().getFloor().getId());
      String costPerHour = BookingUtils.formatPrice(
          "",
          fragment.booking.getResource().getCostPerHour()
      );
      if (ownerBuilding != null) {
        double cost = fragment.booking.getResource().getCostPerHour();
        costPerHour = BookingUtils.formatPrice(
            ownerBuilding.getCurrency(),
            cost
        );
      }
      fragment.txtCostPerHour.setText(
          ErrorLogger.newBuilder(costPerHour, " ")
              .append(fragment.getResources().getString(R.string.per_hour))
              .toString()
      );
      return;
    }
    fragment.layoutCostPerHour.setVisibility(View.GONE);
  }

  /**
   * getMeasuredHeight returns 0 until the bar has been measured, so this must run after layout for
   * the padding to match the bar.
   */
  public static void updateScrollPadding(InfoBookingFragment fragment) {
    // Reservar en el scroll el espacio ocupado por la barra inferior
    if (fragment.layoutBottom.getVisibility() == View.GONE) {
      fragment.bottomLayoutHeight = 0;
    } else {
      fragment.bottomLayoutHeight = fragment.layoutBottom.getMeasuredHeight();
    }
    fragment.scrollView.setPadding(0, 0, 0, fragment.bottomLayoutHeight);
    fragment.scrollView.invalidate();
  }

  /**
   * A missing "FIRST_TIME_DIALOG_SCANNER" value counts as true, so the introduction dialog shows
   * until that key holds false. This method never writes the key; the positive button's
   * ScannerIntroClickListener receives the dialog and the booking.
   */
  public static void startCheckInScan(InfoBookingFragment fragment, BookingEvent booking) {
    Boolean defaultValue = Boolean.TRUE;
    // La primera vez se muestra una introducción antes de abrir el escáner
    if ((Boolean) com.orhanobut.hawk.Hawk.get("FIRST_TIME_DIALOG_SCANNER", defaultValue)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(),
          R.style.AppCompatAlertDialogStyle);
      LayoutInflater layoutInflater = fragment.getLayoutInflater();
      LinearLayout layout = new LinearLayout(fragment.getContext());
      layout.setOrientation(LinearLayout.VERTICAL);
      View view = layoutInflater.inflate(R.layout.custom_dialog_first_time_camera, null);
      layout.addView(view);
      builder.setView(layout);
      TextView titleView = (TextView) view.findViewById(R.id.txt_title_introduction);
      TextView descriptionText = (TextView) view.findViewById(R.id.txt_description_introduction);
      View positiveButton = (Button) view.findViewById(R.id.btn_positive);
      android.support.v4.media.session.d_2.F(titleView);
      descriptionText.setText(Html.fromHtml(fragment.getString(R.string.description_camera_introduction_check_in)));
      AlertDialog dialog = builder.create();
      dialog.show();
      if (positiveButton != null) {
        positiveButton.setOnClickListener(new FirstTimeDialogClickListener(fragment, dialog, booking));
        android.support.v4.media.session.d_2.D(positiveButton, true);
      }
    } else {
      FragmentActivity activity = fragment.getActivity();
      int scanResult;
      // When the booking or the activity is missing, the result is forced to 3001, which matches
      // neither of the cases handled below.
      if (booking != null && activity != null) {
        scanResult = com.bumptech.glide.c_2.f(booking, "EXTRA_MODE_CHECK", activity);
      } else {
        scanResult = 3001;
      }
      // Result 3002 opens a dialog whose action code 2003 is handled in onEventReceive. Result
      // 3000 queues message 9005, the check-in success text, for the next showPendingSnackBar.
      if (scanResult == 3002) {
        ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
        dialogConfig.message = fragment.getResources().getString(R.string.dicnoencontrado);
        dialogConfig.positiveLabel = fragment.getResources().getString(R.string.accept);
        dialogConfig.iconRes = 2003;
        fragment.showDialog(dialogConfig);
        return;
      }
      if (scanResult == 3000) {
        fragment.pendingMessageCode = 9005;
      }
    }
  }

  /**
   * The services card gets a 32dp bottom margin when the bottom services bar is hidden and 100dp
   * when it is shown. On a screen with density 2.0 that is 64px or 200px. The left and right
   * margins are set to 0 and the top margin is kept.
   */
  public static void updateServicesMargin(InfoBookingFragment fragment) {
    if (fragment.layoutBottomServices.getVisibility() == View.GONE) {
      ViewGroup.MarginLayoutParams layoutParams =
          (ViewGroup.MarginLayoutParams) fragment.cardViewServices.getLayoutParams();
      float bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32.0F,
          fragment.getResources().getDisplayMetrics());
      layoutParams.setMargins(0, layoutParams.topMargin, 0, (int) bottomMargin);
      fragment.cardViewServices.setLayoutParams(layoutParams);
    } else {
      fragment.layoutBottomServices.measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
      Log.i("PRUEBA", "layoutBottomServices: " + fragment.layoutBottomServices.getMeasuredHeight());
      ViewGroup.MarginLayoutParams layoutParams =
          (ViewGroup.MarginLayoutParams) fragment.cardViewServices.getLayoutParams();
      float bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F,
          fragment.getResources().getDisplayMetrics());
      layoutParams.setMargins(0, layoutParams.topMargin, 0, (int) bottomMargin);
      fragment.cardViewServices.setLayoutParams(layoutParams);
    }
    fragment.scrollView.invalidate();
  }

  /**
   * The title shows the building name, or an empty name when the floor's building is not found.
   * With contact data, the message is built by nested appendWithSeparator calls, innermost first:
   * the base text, then the name, the email and the phone, each with a newline separator. Without
   * contact data only the base text is used.
   */
  public static void showContactInfoDialog(InfoBookingFragment fragment, GetBuildingContactInfoResponse contactInfo) {
    ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
    CustomErrorDialogFragment customErrorDialogFragment = CustomErrorDialogFragment.newInstance(dialogConfig);

    Building building = BookingUtils.getBuildingByFloorId(
        fragment.booking.getResource().getFloor().getId());
    String buildingName = building != null ? building.getName() : "";
    dialogConfig.title = fragment.getResources().getString(R.string.title_contact_info_building, buildingName);
    // Añadir los datos de contacto si se han obtenido
    if (contactInfo != null) {
      dialogConfig.message = BookingUtils.appendWithSeparator(
          BookingUtils.appendWithSeparator(
              BookingUtils.appendWithSeparator(
                  BookingUtils.appendWithSeparator(
                      fragment.getResources().getString(R.string.message_contact_info_building),
                      "\n",
                      ""
                  ),
                  contactInfo.getName(),
                  "\n"
              ),
              contactInfo.getEmail(),
              "\n"
          ),
          contactInfo.getPhone(),
          "\n"
      );
    } else {
      dialogConfig.message = fragment.getResources().getString(R.string.message_contact_info_building);
    }

    // The dialog cannot be dismissed by touching outside it, so the accept button is the only way
    // to close it.
    dialogConfig.cancelable = false;
    dialogConfig.positiveLabel = fragment.getResources().getString(R.string.accept);
    dialogConfig.positiveAction = new ErrorDismissListener(4, customErrorDialogFragment);
    customErrorDialogFragment.show(
        fragment.getFragmentManager() != null ? fragment.getFragmentManager() : null,
        "CustomErrorDialogFragment"
    );
  }

  /**
   * Fills in missing organizer fields from the current user first, then sets the label.
   * WORKSTATION, PARKING and DINNING_AREA get the generic user label; a SPACE gets the organizer
   * label only when the user is the organizer. Any exception, such as a null organizer, clears the
   * name text and leaves the other views as they were.
   */
  public static void fillOrganizerData(InfoBookingFragment fragment) {
    try {
      fragment.completeOrganizerData();
      if (!fragment.booking.getResourceType().equals("WORKSTATION") && !fragment.booking.getResourceType().equals("PARKING")
          && !fragment.booking.getResourceType().equals("DINNING_AREA")) {
        if (fragment.booking.getResourceType().equals("SPACE") && fragment.booking.isOrganicer()) {
          fragment.txtViewOrganizer.setText(fragment.getResources().getString(R.string.usuarioorganizador));
        }
      } else {
        fragment.txtViewOrganizer.setText(fragment.getResources().getString(R.string.user));
      }
      fragment.txtNameOrganizer.setText(fragment.booking.getOrganizer().getName() + " "
          + fragment.booking.getOrganizer().getSurname());
      // En reservas supervisadas se muestra el supervisor que la creó
      if (fragment.booking.isSupervised() && fragment.booking.getCreator() != null) {
        String creatorName = fragment.booking.getCreator().getName() + " " + fragment.booking.getCreator().getSurname();
        fragment.txtNameOrganizer.setText(creatorName);
        android.support.v4.media.session.d_2.A(fragment.imageViewOrganizer, fragment.booking.getCreator().getImage(),
            creatorName, null);
        fragment.txtViewOrganizer.setText(fragment.getResources().getString(R.string.usuariosupervisor));
        return;
      }
      android.support.v4.media.session.d_2.A(fragment.imageViewOrganizer, fragment.booking.getOrganizer().getImage(),
          fragment.booking.getOrganizer().getCompleteName(), null);
    } catch (Exception e) {
      fragment.txtNameOrganizer.setText("");
    }
  }

  /**
   * The bottom services bar is shown only to the organizer and only when linked services exist. In
   * every other case the "no linked services" texts are shown and both the bar and the cancel-all
   * link are hidden.
   */
  public static void updateServicesSection(InfoBookingFragment fragment) {
    if (fragment.hasLinkedServices() && fragment.booking.isOrganicer()) {
      fragment.txtNoServiceTitle.setText(fragment.getResources().getString(R.string.no_services_title));
      fragment.txtNoServiceDescription.setText(fragment.getResources().getString(R.string.no_services_description));
      fragment.layoutBottomServices.setVisibility(View.VISIBLE);
      return;
    }
    fragment.txtNoServiceTitle.setText(fragment.getResources().getString(R.string.no_linked_services_title));
    fragment.txtNoServiceDescription.setText(fragment.getResources().getString(R.string.no_linked_services_message));
    fragment.layoutBottomServices.setVisibility(View.GONE);
    fragment.txtCancelAllServices.setVisibility(View.GONE);
  }

  /**
   * UNDETERMINED counts as pending here, although updateBookingState paints it as active. A null
   * status throws.
   */
  public static boolean isPending(BookingEvent booking) {
    return booking.getStatus().equals("PENDING") || booking.getStatus().equals("PENDING_ASSIGNMENT")
        || booking.getStatus().equals("UNDETERMINED");
  }

  /**
   * Casts the booking to UserIsInvited and sends nothing when it has no invitation info.
   * wasPending records whether the invitation was still NEEDS_ACTION before this answer. It goes
   * to InvitationAnswerCallback together with the chosen status, button and colour.
   */
  public final void answerInvitation(String status, MaterialButton button, int color) {
    AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
    String outlookToken = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
    InvitationInfo invitationInfo = ((UserIsInvited) booking).getInvitationInfo();
    if (invitationInfo != null) {
      boolean wasPending = invitationInfo.getStatus().equals("NEEDS_ACTION");
      showLoadingView(true, false);
      logger.updateAttendeeStatus(
          ErrorLogger.appendToken(token, new StringBuilder("Bearer ")),
          "ANDROID/3.11.7",
          outlookToken,
          invitationInfo.getId(),
          status
      ).enqueue(new InvitationResponseCallback(this, button, color, status, wasPending));
    }
  }

  /**
   * Only fields that are null are filled, so an empty string from the server is kept. The change
   * is made on the booking object itself, so every holder of that object sees it.
   */
  public final void completeOrganizerData() {
    // Completar los datos del organizador con los del usuario actual si es él
    UserInfo userInfo = GlobalApplication.getUserInfo();
    if (userInfo != null && booking.getOrganizer().getId().equals(userInfo.getId())) {
      if (booking.getOrganizer().getName() == null) {
        booking.getOrganizer().setName(userInfo.getName());
      }
      if (booking.getOrganizer().getSurname() == null) {
        booking.getOrganizer().setSurname(userInfo.getSurname());
      }
      if (booking.getOrganizer().getImage() == null) {
        booking.getOrganizer().setImage(userInfo.getImage());
      }
    }
  }

  /**
   * && binds tighter than ||, so a dining booking is locked when it is CONFIRMED, or when its
   * access control is OPTIONAL and startDate.f() is true. Non-dining bookings always return true.
   * The start date is read in the time zone of the resource's floor.
   */
  public final boolean canModifyDinnerBooking() {
    // Una reserva de comedor confirmada, o con control de acceso opcional ya pasada, no se puede modificar
    if (booking.getResourceType().equals("DINNING_AREA")) {
      DateTimeZone zone = DateTimeZone.forID(BookingUtils.getFloorTimeZone(booking.getResource().getFloor().getId()));
      AbstractInstant startDate = new DateTime(zone).withMillis(booking.getStartDate());
      if (booking.getStatus().equals("CONFIRMED")
          || booking.getAccessControlType().equals(SupervisedBookingInfo.AccessControlType.OPTIONAL.getType())
          && startDate.isBeforeNow()) {
        return false;
      }
    }
    return true;
  }

  /**
   * A null button is ignored. When a button is not selected, resetAttendanceButton restores its
   * white and grey look.
   */
  public final void setAttendanceButtonState(MaterialButton button, boolean selected, int color) {
    if (button != null) {
      int white = getResources().getColor(R.color.white);
      if (selected) {
        button.setBackgroundColor(color);
        button.setIconTintResource(R.color.white);
        button.setTextColor(white);
        return;
      }
      resetAttendanceButton(button);
    }
  }

  /**
   * Converts dp to pixels with the screen density and truncates the result. For example, 16dp at
   * density 3.0 gives 48px. The top margin is kept, and the left and right margins are set to 0.
   */
  public final void setCardBottomMargin(CardView view, int marginDp) {
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    float bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
        getResources().getDisplayMetrics());
    layoutParams.setMargins(0, layoutParams.topMargin, 0, (int) bottomMargin);
    view.setLayoutParams(layoutParams);
  }

  /**
   * Each code from 9001 to 9005 maps to one text. -1 or any unknown code shows nothing. The reset
   * to -1 runs in every case, so a message appears at most once.
   */
  public final void showPendingSnackBar() {
    String message;
    switch (pendingMessageCode) {
      case 9001:
        message = getResources().getString(R.string.bookingextended);
        break;
      case 9002:
        message = getResources().getString(R.string.reserva_editada);
        break;
      case 9003:
        message = getResources().getString(R.string.snack_answer_sent);
        break;
      case 9004:
        message = getResources().getString(R.string.snack_answer_updated);
        break;
      case 9005:
        message = getResources().getString(R.string.check_in_correctly);
        break;
      default:
        message = "";
        break;
    }
    if (!message.isEmpty()) {
      GlobalApplication.showSnackbar(coordinatorLayoutSnackBar, message);
    }
    pendingMessageCode = -1;
  }

  /**
   * Cancelling is offered only to the organizer of a non-supervised booking, or for a supervised
   * booking that is still pending; && binds before || here. A recurring booking with more than one
   * occurrence gets a choice between this occurrence and the whole series. A multiple booking with
   * a count above 1 gets a similar choice. Otherwise a pending booking goes to
   * confirmCancelBooking, and any other booking is checked out when the user has access.
   */
  public final void showCancelOptions(BookingEvent targetBooking) {
    if (!targetBooking.isSupervised() && targetBooking.isOrganicer()
        || targetBooking.isSupervised() && isPending(targetBooking)) {
      // Reserva recurrente: preguntar si se anula solo esta o toda la serie
      if (targetBooking.getRecurrentId() != null) {
        ArrayList recurrent = this.recurrentBookings;
        // A recurrent id with one occurrence or fewer in the list falls through to the multiple
        // booking check, not to a series dialog.
        if (recurrent != null && recurrent.size() > 1) {
          try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
                getContext(), R.style.AppCompatAlertDialogStyle);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            View view = inflater.inflate(R.layout.custom_dialog_cancelation_reasons, null);
            layout.addView(view);
            builder.setView(layout);
            TextView titleView = (TextView) view.findViewById(R.id.dialog_cancelation_reasons_title);
            RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.dialog_cancelation_reasons_radiogroup);
            Button positiveButton = (Button) view.findViewById(R.id.dialog_cancelation_reasons_btn_positive);
            Button negativeButton = (Button) view.findViewById(R.id.dialog_cancelation_reasons_btn_negative);
            TextView descriptionText = (TextView) view.findViewById(R.id.dialog_cancelation_reasons_description);
            android.support.v4.media.session.d_2.F(titleView);
            radioGroup.setEnabled(true);
            radioGroup.clearCheck();
            titleView.setText(getResources().getString(R.string.tituloanularrecurrente));
            descriptionText.setText(getResources().getString(R.string.descanularrecurrente));
            AppCompatRadioButton singleOption = new AppCompatRadioButton(view.getContext());
            Object[] formatArgs = new Object[1];
            DateTimeZone zone = DateTimeZone.forID(BookingUtils.getFloorTimeZone(targetBooking.getResource().getFloor().getId()));
            // The single-occurrence label shows the start date in dd/MM/yyyy format, in the time
            // zone of the resource's floor.
            formatArgs[0] = BookingUtils.formatDate(new DateTime(zone).withMillis(targetBooking.getStartDate()), "dd/MM/yyyy");
            singleOption.setText(getResources().getString(R.string.delete_single_option, formatArgs));
            // The tags "single_option" and "recurrent_option" are what the click listener can read
            // to tell the two choices apart, since the buttons have no ids.
            singleOption.setTag("single_option");
            singleOption.setButtonDrawable(getContext().getResources()
                .getDrawable(R.drawable.drawablecirclecheckbox));
            singleOption.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
                getContext().getResources().getDisplayMetrics()), 0, 0, 0);
            ViewGroup.MarginLayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F,
                    getContext().getResources().getDisplayMetrics()));
            radioGroup.addView(singleOption, params);
            AppCompatRadioButton recurrentOption = new AppCompatRadioButton(view.getContext());
            recurrentOption.setText(getResources().getString(R.string.delete_recurrent_option));
            recurrentOption.setTag("recurrent_option");
            recurrentOption.setButtonDrawable(getContext().getResources()
                .getDrawable(R.drawable.drawablecirclecheckbox));
            recurrentOption.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
                getContext().getResources().getDisplayMetrics()), 0, 0, 0);
            radioGroup.addView(recurrentOption, params);
            // The checked-change listener gets the positive button, and the click listener gets
            // the dialog, the radio group and the booking, so the choice is read only when the
            // user confirms.
            radioGroup.setOnCheckedChangeListener(new RecurrentCancelButtonEnabler(this, positiveButton));
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            positiveButton.setOnClickListener(new RecurrentCancelClickListener(this, dialog, radioGroup, targetBooking));
            negativeButton.setOnClickListener(new DialogDismissListener(1, dialog));
            dialog.show();
            android.support.v4.media.session.d_2.g(positiveButton, false,
                getContext().getResources().getColor(R.color.error));
            android.support.v4.media.session.d_2.z(negativeButton);
            return;
          } catch (Exception e) {
            Log.d("InfoBookingFragment", e.getMessage());
            return;
          }
        }
      }
      // Reserva múltiple: preguntar si se anula solo esta o todas
      if (targetBooking.getMultipleBookingId() != null && !targetBooking.getMultipleBookingId().isEmpty()
          && GlobalApplication.getUserBookingsCount(targetBooking.getMultipleBookingId()) > 1) {
        try {
          androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
              getContext(), R.style.AppCompatAlertDialogStyle);
          LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          LinearLayout layout = new LinearLayout(getContext());
          layout.setOrientation(LinearLayout.VERTICAL);
          View view = inflater.inflate(R.layout.custom_dialog_cancelation_reasons, null);
          layout.addView(view);
          builder.setView(layout);
          TextView titleView = (TextView) view.findViewById(R.id.dialog_cancelation_reasons_title);
          RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.dialog_cancelation_reasons_radiogroup);
          Button positiveButton = (Button) view.findViewById(R.id.dialog_cancelation_reasons_btn_positive);
          Button negativeButton = (Button) view.findViewById(R.id.dialog_cancelation_reasons_btn_negative);
          TextView descriptionText = (TextView) view.findViewById(R.id.dialog_cancelation_reasons_description);
          android.support.v4.media.session.d_2.F(titleView);
          radioGroup.setEnabled(true);
          radioGroup.clearCheck();
          titleView.setText(getResources().getString(R.string.do_you_want_delete_this_booking));
          Object[] formatArgs = new Object[1];
          int count = GlobalApplication.getUserBookingsCount(targetBooking.getMultipleBookingId());
          Resources resources = getResources();
          // The count is passed as a string format argument. For a count of 4 the description
          // receives "4".
          formatArgs[0] = String.valueOf(count);
          descriptionText.setText(resources.getString(R.string.delete_multiple_booking_description, formatArgs));
          AppCompatRadioButton singleOption = new AppCompatRadioButton(view.getContext());
          singleOption.setText(getResources().getString(R.string.delete_single_option, targetBooking.getResource().getName()));
          singleOption.setTag("single_option");
          singleOption.setButtonDrawable(getContext().getResources().getDrawable(R.drawable.drawablecirclecheckbox));
          singleOption.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
              getContext().getResources().getDisplayMetrics()), 0, 0, 0);
          ViewGroup.MarginLayoutParams params = new RadioGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          params.setMargins(0, 0, 0,
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F,
                  getContext().getResources().getDisplayMetrics()));
          radioGroup.addView(singleOption, params);
          AppCompatRadioButton multipleOption = new AppCompatRadioButton(view.getContext());
          multipleOption.setText(getResources().getString(R.string.btn2aularrecurrente));
          // The "cancel all" option reuses the "recurrent_option" tag, so
          // MultipleCancelClickListener sees the same tags as the series dialog.
          multipleOption.setTag("recurrent_option");
          multipleOption.setButtonDrawable(getContext().getResources().getDrawable(R.drawable.drawablecirclecheckbox));
          multipleOption.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
              getContext().getResources().getDisplayMetrics()), 0, 0, 0);
          radioGroup.addView(multipleOption, params);
          radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, positiveButton, 0));
          androidx.appcompat.app.AlertDialog dialog = builder.create();
          positiveButton.setOnClickListener(new CancelBookingClickListener(this, dialog, radioGroup, targetBooking, 0));
          negativeButton.setOnClickListener(new DialogDismissListener(1, dialog));
          dialog.show();
          android.support.v4.media.session.d_2.g(positiveButton, false,
              getContext().getResources().getColor(R.color.error));
          android.support.v4.media.session.d_2.z(negativeButton);
        } catch (Exception e) {
          Log.d("InfoBookingFragment", e.getMessage());
        }
      } else {
        // A booking that is still pending goes through the reason and confirmation dialogs. A
        // started one with access is checked out instead. Without access nothing happens.
        if (isPending(targetBooking)) {
          confirmCancelBooking(targetBooking);
          return;
        }
        if (BookingUtils.hasAccess(targetBooking)) {
          deleteOutlookEvent(targetBooking.getId());
        }
      }
    }
  }

  /**
   * Despite its name, this sends the checkOutBooking request, with the Outlook token read under
   * "USER_OUTLOOK_TOKEN" (empty when missing). CheckOutCallback receives the id. When the booking
   * is not Outlook-editable, only the sync error dialog is shown.
   */
  public final void deleteOutlookEvent(String id) {
    if (isOutlookEditable()) {
      AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
      String outlookToken = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
      ((MainActivity) getActivity()).setLoading(true);
      logger.checkOutBooking(
          ErrorLogger.appendToken(token, new StringBuilder("Bearer ")),
          "ANDROID/3.11.7",
          outlookToken,
          id
      ).enqueue(new InfoBookingCallback3(this, id, 0));
      return;
    }
    showErrorDialog(
        getResources().getString(R.string.error_title),
        getResources().getString(R.string.syncoutlookerror),
        ""
    );
  }

  /**
   * Organizers never see the attendance buttons. For invitees, Yes and Maybe are reset first, then
   * updateAttendanceButtons sets all three from the invitation status. Expired bookings hide the
   * buttons after that.
   */
  public final void updateAttendeeState() {
    if (booking.isOrganicer()) {
      layoutButtonsAttendeeState.setVisibility(View.GONE);
      return;
    }
    resetAttendanceButton(btnYes);
    resetAttendanceButton(btnMaybe);
    if (!booking.isOrganicer()) {
      InvitationInfo invitationInfo = ((UserIsInvited) booking).getInvitationInfo();
      if (invitationInfo != null) {
        updateAttendanceButtons(invitationInfo.getStatus());
      }
    }
    if (booking.getStatus().equals(Booking.BookingStatus.EXPIRED.name())) {
      layoutButtonsAttendeeState.setVisibility(View.GONE);
      return;
    }
    layoutButtonsAttendeeState.setVisibility(View.VISIBLE);
  }

  /**
   * invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the menu matches the booking
   * after the toolbar is attached again.
   */
  public final void setupToolbar() {
    toolbar.setTitle("");
    ((MainActivity) getActivity()).setSupportActionBar(toolbar);
    setHasOptionsMenu(true);
    toolbar.getOverflowIcon().setColorFilter(android.support.v4.media.session.d_2.p(), PorterDuff.Mode.SRC_ATOP);
    getActivity().invalidateOptionsMenu();
  }

  /**
   * Bookings that are neither pending nor dining get the check-out dialog when the user has
   * access; its action 103 leads through onEventReceive to deleteOutlookEvent. Without access only
   * UNDETERMINED bookings go on to the cancellation choices. Pending and dining bookings always go
   * to the cancellation choices.
   */
  public final void confirmCheckOut() {
    if (!booking.getStatus().equals("PENDING") && !booking.getStatus().equals("PENDING_ASSIGNMENT")
        && !booking.getResourceType().equals("DINNING_AREA")) {
      if (BookingUtils.hasAccess(booking)) {
        ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
        dialogConfig.title = getString(R.string.check_out_question);
        dialogConfig.visible = false;
        dialogConfig.positiveLabel = getResources().getString(R.string.accept);
        dialogConfig.iconRes = 103;
        dialogConfig.cancelable = true;
        dialogConfig.negativeLabel = getResources().getString(R.string.back);
        // A negative action code of 0 has no case in onEventReceive, so going back only closes the
        // dialog.
        dialogConfig.dialogId = 0;
        dialogConfig.cancelable = true;
        showDialog(dialogConfig);
        return;
      }
      if (booking.getStatus().equals("UNDETERMINED")) {
        showCancelOptions(booking);
      }
      return;
    }
    showCancelOptions(booking);
  }

  /**
   * When cancellation reasons are stored, the reason dialog is shown for a single, non-recurring
   * cancellation. Otherwise the plain dialog's action 101 cancels this fragment's bookingId, not
   * targetBooking's id.
   */
  public final void confirmCancelBooking(BookingEvent targetBooking) {
    ArrayList reasons = (ArrayList) com.orhanobut.hawk.Hawk.get("CANCELLATIONREASONS");
    if (reasons.size() > 0) {
      showCancellationReasons(targetBooking, reasons, false, false);
      return;
    }
    ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
    dialogConfig.title = getString(R.string.do_you_want_delete_this_booking);
    dialogConfig.message = getString(R.string.do_you_want_delete_this_booking_desc);
    dialogConfig.positiveLabel = getResources().getString(R.string.anular);
    dialogConfig.iconRes = 101;
    dialogConfig.cancelable = true;
    dialogConfig.negativeLabel = getResources().getString(R.string.back);
    dialogConfig.dialogId = 0;
    dialogConfig.cancelable = true;
    showDialog(dialogConfig);
  }

  /**
   * GlobalApplication.syncEnabled is switched off before the request is sent. reasonId may be null
   * when no reason was chosen. BookingActionCallback receives the id and the mode 0.
   */
  public final void deleteBooking(String id, String reasonId) {
    AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
    String outlookToken = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
    ((MainActivity) getActivity()).setLoading(true);
    GlobalApplication.syncEnabled = false;
    logger.cancelBooking(
        ErrorLogger.appendToken(token, new StringBuilder("Bearer ")),
        "ANDROID/3.11.7",
        outlookToken,
        id,
        reasonId
    ).enqueue(new InfoBookingCallback2(this, id, 0));
  }

  /**
   * Cancels every booking that shares targetBooking's multiple booking id. It turns sync off the
   * same way as deleteBooking, and the Outlook-editable check comes first.
   */
  public final void cancelMultipleBooking(BookingEvent targetBooking, String reasonId) {
    if (isOutlookEditable()) {
      AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
      String outlookToken = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
      ((MainActivity) getActivity()).setLoading(true);
      GlobalApplication.syncEnabled = false;
      logger.cancelMultipleBooking(
          ErrorLogger.appendToken(token, new StringBuilder("Bearer ")),
          "ANDROID/3.11.7",
          outlookToken,
          targetBooking.getMultipleBookingId(),
          reasonId
      ).enqueue(new RequestCallback(this, 1));
      return;
    }
    showErrorDialog("", getString(R.string.syncoutlookerror), "");
  }

  /**
   * Cancels the whole series by its recurrent id. RecurrentCancelCallback receives the target
   * booking.
   */
  public final void cancelRecurrentBooking(BookingEvent targetBooking, String reasonId) {
    if (isOutlookEditable()) {
      AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
      String outlookToken = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
      ((MainActivity) getActivity()).setLoading(true);
      GlobalApplication.syncEnabled = false;
      logger.cancelRecurrentBooking(
          ErrorLogger.appendToken(token, new StringBuilder("Bearer ")),
          "ANDROID/3.11.7",
          outlookToken,
          targetBooking.getRecurrentId(),
          reasonId
      ).enqueue(new ActionResponseCallback(this, targetBooking, 1));
      return;
    }
    showErrorDialog("", getString(R.string.syncoutlookerror), "");
  }

  /**
   * Every route uses request code 1, so onFragmentResult handles the return from any of them.
   * PARKING opens the parking editor with the booking string under "booking". Other non-dining
   * bookings open EditBookingContactFragment, with a true flag for the organizer and false
   * otherwise. Dining bookings open BookingDinnerFragment.
   */
  public final void openEditBooking() {
    if (booking != null) {
      if (booking.getResourceType().equals("PARKING")) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Type type = booking.getClass();
        String bookingJson = gson.toJson(booking, type);
        EditParkingBookingFragment fragment = new EditParkingBookingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("booking", bookingJson);
        fragment.setArguments(bundle);
        startForResult(fragment, 1);
        return;
      }
      if (!booking.getResourceType().equals("DINNING_AREA")) {
        if (booking.isOrganicer()) {
          com.google.gson.Gson gson = new com.google.gson.Gson();
          Type type = booking.getClass();
          String bookingJson = gson.toJson(booking, type);
          ModulesOrganization additional_modules =
              (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null);
          // The reservables list goes to the editor only for a SPACE with the additional services
          // module on. Every other case passes an empty string in its place.
          if (booking.getResourceType().equals("SPACE") && additional_modules != null
              && additional_modules.getAdditionalServices()) {
            Type reservablesType = new TypeToken<List<ReservablesBooking>>() {}.getType();
            startForResult(EditBookingContactFragment.newInstance(bookingJson, gson.toJson(reservables, reservablesType), true), 1);
            return;
          }
          startForResult(EditBookingContactFragment.newInstance(bookingJson, "", true), 1);
          return;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Type type = booking.getClass();
        startForResult(EditBookingContactFragment.newInstance(gson.toJson(booking, type), "", false), 1);
        return;
      }
      com.google.gson.Gson gson = new com.google.gson.Gson();
      Type type = booking.getClass();
      startForResult(BookingDinnerFragment.newInstance("5", gson.toJson(booking, type), "TRADITIONAL_BOOKING"), 1);
    }
  }

  /**
   * Fetches the building's contact data. BookingActionCallback receives the dialog option and the
   * mode 1. The header is built by plain concatenation with getToken, so a missing stored token
   * throws here.
   */
  public final void requestExpiredCancellation(String buildingId, String dialogOption) {
    showLoadingView(true, false);
    AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
    logger.getBuildingContactInfo("Bearer " + token.getToken(), "ANDROID/3.11.7", buildingId)
        .enqueue(new InfoBookingCallback2(this, dialogOption, 1));
  }

  public final RecyclerView getBookingRecurrentRecyclerView() {
    return recyclerViewBookingRecurrent;
  }

  /**
   * Brings the occurrence shown on this screen into view in the recurrent list, which
   * BookingRecurrentAdapter highlights and caps at 170dp from the ninth row on.
   */
  public final void loadRecurrentBookings() {
    ArrayList list = recurrentBookings;
    for (int i = 0; i < list.size(); i++) {
      if (((UserIsOrganizer) list.get(i)).getId().equals(booking.getId())) {
        recyclerViewBookingRecurrent.scrollToPosition(i);
        return;
      }
    }
  }

  /**
   * Shows the loading view and requests the booking's reservables. The callback receives this
   * fragment, the mode string, the booking id and the value 5.
   */
  public final void loadReservables(String mode, String bookingId) {
    AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
    showLoadingView(true, false);
    logger.getBookingReservables(
        "Bearer " + authToken.getToken(),
        "ANDROID/3.11.7",
        bookingId
    ).enqueue(new ReservablesCallback(this, mode, bookingId));
  }

  /**
   * ServicesCallback receives openDialog and showSync to decide what follows once the resource's
   * services arrive.
   */
  public final void loadBookingServices(String resourceId, boolean openDialog, boolean showSync) {
    showLoadingView(true, false);
    AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
    logger.getResourceConfiguration(
        "Bearer " + authToken.getToken(),
        "ANDROID/3.11.7",
        resourceId
    ).enqueue(new InfoBookingCallback(this, openDialog, showSync));
  }

  /**
   * Check-in is offered only for PENDING bookings whose isChecking flag is set.
   */
  public final boolean isCheckInAvailable() {
    return booking.getStatus().equals("PENDING") && booking.isChecking();
  }

  /**
   * A missing flag counts as editable. Only an explicit false blocks editing, cancelling and
   * check-out.
   */
  public final boolean isOutlookEditable() {
    if (booking.getOutlookEditable() == null) {
      return true;
    }
    if (booking.getOutlookEditable()) {
      return true;
    }
    return false;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Sending a focus event to the root makes accessibility services start from the top of this
    // screen each time it resumes.
    coordinatorLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

  /**
   * When no app can open the URL, the ActivityNotFoundException is ignored and nothing is shown to
   * the user.
   */
  public final void openUrl(String url) {
    Uri webpage = Uri.parse(url);
    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
    }
  }

  public final void refreshData() {
    if (getActivity() != null) {
      getActivity().runOnUiThread(new DeferredFragmentAction(2, this));
    }
  }

  public final void resetAttendanceButton(MaterialButton button) {
    button.setBackgroundColor(getResources().getColor(R.color.white));
    button.setIconTintResource(R.color.gris_02);
    button.setTextColor(getResources().getColor(R.color.gris_01));
  }

  /**
   * Requires both the additional services module and a non-empty linkedServices list. A missing
   * module setting counts as false.
   */
  public final boolean hasLinkedServices() {
    ModulesOrganization additional_modules =
        (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null);
    if (additional_modules != null && additional_modules.getAdditionalServices()) {
      ArrayList services = linkedServices;
      if (services != null && services.size() > 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.fragment_info_booking;
  }

  /**
   * Both cards go back to a 16dp bottom margin first, so only the current last card gets the
   * larger one. It must run after updateCheckButton and updateAttendeeState, because it reads the
   * visibility they set. With the bar shown, the recurring card, or the attendees card when it is
   * hidden, gets 75dp.
   */
  public final void updateLayoutMargins() {
    setCardBottomMargin(this.cardViewAttendees, 16);
    setCardBottomMargin(cardViewBookingsRecurrent, 16);
    // La última tarjeta visible deja sitio para la barra de botones inferior
    CardView lastView = this.cardViewAttendees;
    if (layoutCardViewBookingsRecurrent.getVisibility() == View.VISIBLE) {
      lastView = cardViewBookingsRecurrent;
    }

    if (btnEventView.getVisibility() == View.GONE &&
        layoutButtonsAttendeeState.getVisibility() == View.GONE) {
      // Sin botones que mostrar
      layoutBottom.setVisibility(View.GONE);
    } else {
      layoutBottom.setVisibility(View.VISIBLE);
      setCardBottomMargin(lastView, 75);
    }

    scrollView.invalidate();
  }

  /**
   * Built the same way as showContactInfoDialog: with contact data, the expired-time text is
   * followed by the name, email and phone on separate lines. Without contact data a generic
   * message is used. The dialog cannot be cancelled, so only the accept button closes it.
   */
  public final void showExpiredTimeDialog(GetBuildingContactInfoResponse response) {
    ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
    CustomErrorDialogFragment customErrorDialogFragment = CustomErrorDialogFragment.newInstance(dialogConfig);
    dialogConfig.title = getResources().getString(R.string.expired_time_cancel_service_title);
    if (response != null) {
      dialogConfig.message = BookingUtils.appendWithSeparator(
          BookingUtils.appendWithSeparator(
              BookingUtils.appendWithSeparator(
                  BookingUtils.appendWithSeparator(
                      getResources().getString(R.string.expired_time_request_message),
                      "\n",
                      ""
                  ),
                  response.getName(),
                  "\n"
              ),
              response.getEmail(),
              "\n"
          ),
          response.getPhone(),
          "\n"
      );
    } else {
      dialogConfig.message = getResources().getString(R.string.expired_time_cancel_service_message);
    }
    dialogConfig.cancelable = false;
    dialogConfig.positiveLabel = getResources().getString(R.string.accept);
    dialogConfig.positiveAction = new ErrorDialogDismissListener(customErrorDialogFragment, 1);
    customErrorDialogFragment.show(getFragmentManager() != null ? getFragmentManager() : null, "CustomErrorDialogFragment");
  }

  /**
   * Adds one radio button per ReasonCancellation, tagged with its id, so the click listener can
   * send that id as reasonId. The multiple and recurrent flags go to ReasonCancelClickListener
   * with the booking, so it can pick which cancel request to send.
   */
  public final void showCancellationReasons(BookingEvent targetBooking, ArrayList reasons, boolean multiple, boolean recurrent) {
    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(
        getContext(), R.style.AppCompatAlertDialogStyle);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    View view = inflater.inflate(R.layout.custom_dialog_cancelation_reasons, null);
    layout.addView(view);
    builder.setView(layout);
    TextView titleView = (TextView) view.findViewById(R.id.dialog_cancelation_reasons_title);
    RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.dialog_cancelation_reasons_radiogroup);
    Button positiveButton = (Button) view.findViewById(R.id.dialog_cancelation_reasons_btn_positive);
    Button negativeButton = (Button) view.findViewById(R.id.dialog_cancelation_reasons_btn_negative);
    android.support.v4.media.session.d_2.F(titleView);
    radioGroup.setEnabled(true);
    radioGroup.clearCheck();
    // Una opción por cada motivo de cancelación, con su id como tag
    int size = reasons.size();
    for (int i = 0; i < size; i++) {
      ReasonCancellation reason = (ReasonCancellation) reasons.get(i);
      AppCompatRadioButton reasonOption = new AppCompatRadioButton(view.getContext());
      reasonOption.setText(reason.getReason());
      reasonOption.setTag(reason.getId());
      reasonOption.setButtonDrawable(getResources().getDrawable(R.drawable.drawablecirclecheckbox));
      reasonOption.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
          getResources().getDisplayMetrics()), 0, 0, 0);
      ViewGroup.MarginLayoutParams params = new RadioGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F,
          getResources().getDisplayMetrics()));
      radioGroup.addView(reasonOption, params);
    }
    radioGroup.setOnCheckedChangeListener(new RadioCheckedButtonListener(this, positiveButton));
    androidx.appcompat.app.AlertDialog dialog = builder.create();
    positiveButton.setOnClickListener(new BookingConfirmListener(this, dialog, radioGroup, multiple, targetBooking, recurrent));
    negativeButton.setOnClickListener(new ErrorDismissListener(3, dialog));
    dialog.show();
    android.support.v4.media.session.d_2.g(positiveButton, false, getContext().getResources().getColor(R.color.error));
    android.support.v4.media.session.d_2.z(negativeButton);
  }

  /**
   * Empty messages are dropped. The snackbar is posted to the UI thread, and requireActivity
   * throws if the fragment is no longer attached.
   */
  public final void showServiceSnackBar(String message) {
    if (!message.equals("")) {
      requireActivity().runOnUiThread(new FragmentUpdateRunnable3(this, 1, message));
    }
  }

  /**
   * ACCEPTED, TENTATIVE and DECLINED each select one button. Any other status, such as
   * NEEDS_ACTION, leaves all three in their reset look.
   */
  public final void updateAttendanceButtons(String status) {
    getResources().getColor(R.color.grisbookker);
    getResources().getColor(R.color.title_and_text_dark);
    setAttendanceButtonState(btnYes, status.equals("ACCEPTED"), getResources().getColor(R.color.verde));
    setAttendanceButtonState(btnMaybe, status.equals("TENTATIVE"), getResources().getColor(R.color.orange_map));
    setAttendanceButtonState(btnNo, status.equals("DECLINED"), getResources().getColor(R.color.error));
  }

  /**
   * Does nothing once the fragment is detached. BookingInfoUpdater is posted to the UI thread
   * first. For a SPACE booking a further request follows: the external sync booking, with the
   * Outlook token, when the organization syncs with Outlook or Microsoft and the resource has a
   * sync email; otherwise the plain booking info. Other resource types get only the UI update.
   */
  public final void syncOutlookAndRefresh(boolean animate, boolean isRecurrent) {
    ModulesOrganization additional_modules =
        (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null);
    Activity activity = getActivity();
    if (activity != null && isAdded()) {
      activity.runOnUiThread(new BookingInfoUpdater(this, animate, isRecurrent));
      if (booking != null && booking.getResourceType() != null && booking.getResourceType().equals("SPACE")) {
        // Salas sincronizadas con Outlook/Microsoft usan el token de Outlook
        if (additional_modules != null && (
            additional_modules.getExternalSynchronization()
                .contains(ModulesOrganization.EXTERNAL_SYNCRONIZATION_OUTLOOK) ||
                additional_modules.getExternalSynchronization()
                    .contains(ModulesOrganization.EXTERNAL_SYNCRONIZATION_MICROSOFT)
        ) &&
            booking.getResource().getExternalSyncEmail() != null &&
            !booking.getResource().getExternalSyncEmail().equals("")) {
          AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
          showLoadingView(true, false);
          String outlookToken = (String) com.orhanobut.hawk.Hawk.get("USER_OUTLOOK_TOKEN", "");
          logger.refreshMicrosoftAttendeesStatus(
              ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")),
              "ANDROID/3.11.7",
              outlookToken,
              booking.getId()
          )
              .enqueue(new ResourceInfoCallback(this, 5));
          return;
        }
        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        showLoadingView(true, false);
        logger.getBookingAttendees(
            ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")),
            "ANDROID/3.11.7",
            booking.getId()
        )
            .enqueue(new RequestCallback2(this, 3));
      }
    }
  }
}
