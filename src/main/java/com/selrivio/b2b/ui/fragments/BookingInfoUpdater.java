/*
 * Populates the booking detail screen of an InfoBookingFragment from the fragment's booking, its
 * service, recurrent and linked-service lists and app-wide caches, then binds click listeners and
 * builds the tab bar. It runs as one Runnable that reads and writes the fragment's public views
 * and fields directly, so the views must be bound and the booking loaded before it runs. Floor and
 * building come from GlobalApplication caches, and module flags come from Hawk under
 * MODULES_ORGANIZATION. An incomplete organizer may be fetched asynchronously through the
 * fragment's logger field with an ApiResponseCallback. Helper methods on InfoBookingFragment then
 * refresh services, the check button, image, state, cost and padding, and a missing id, booking or
 * cache pops the fragment with result -1 instead.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.style.URLSpan;
import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.localmodels.Booking;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.SegmentAdapter2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import helpers.ActivityDialogHelper;
import androidx.core.text.HtmlCompat;
import segmented_control.widget.custom.android.com.segmentedcontrol.ControllerComponent;
import logging.ErrorLogger;
import app.util.BookingUtils;

public final class BookingInfoUpdater implements Runnable {

    public final InfoBookingFragment fragment;
    /**
     * When false, run re-reads bookingId from the ARG_PARAM_BOOKING argument, defaulting to an
     * empty string, after the empty-id check.
     */
    public final boolean reloadBooking;
    /**
     * Gates the recurrent-bookings card, which can appear only when this is true.
     */
    public final boolean isRecurrent;

    public BookingInfoUpdater(InfoBookingFragment fragment, boolean reloadBooking, boolean isRecurrent) {
        this.fragment = fragment;
        this.reloadBooking = reloadBooking;
        this.isRecurrent = isRecurrent;
    }

    @Override
    public final void run() {
        InfoBookingFragment infoBookingFragment = fragment;

        // A detached fragment has no activity or resources to update, so the whole refresh is
        // skipped.
        if (!infoBookingFragment.isAdded()) {
            return;
        }

        ((MainActivity) infoBookingFragment.getActivity()).dismissLoading();
        android.support.v4.media.session.d_2.g(infoBookingFragment.btnEventView, false, 0);
        infoBookingFragment.layoutCardViewInfo.setVisibility(View.VISIBLE);

        // An absent or empty id leaves nothing to show: the loading view is hidden, result -1 is
        // set and the fragment is popped before any view is filled.
        if ((fragment.bookingId == null) || fragment.bookingId.equals("")) {
            infoBookingFragment.showLoadingView(false, false);
            infoBookingFragment.setFragmentResult(-1, null);
            infoBookingFragment.pop();
            return;
        }

        // The bottom bar starts hidden and is re-evaluated near the end from the event button and
        // the attendee buttons.
        infoBookingFragment.layoutBottom.setVisibility(View.GONE);
        Building building = null;
        Floor floor = null;

        if (!reloadBooking) {
            infoBookingFragment.bookingId = infoBookingFragment.getArguments().getString("ARG_PARAM_BOOKING", "");
        }
        GlobalApplication.getUserPreferences();
        java.util.HashMap<String, Building> reservoBuildings = GlobalApplication.buildings;
        java.util.HashMap<String, Floor> reservoFloors = GlobalApplication.cachedBuildingsById;
        // The booking and both global caches are required; otherwise the else branch further down
        // pops the fragment with result -1.
        if ((infoBookingFragment.booking != null) && (reservoBuildings != null) && (reservoFloors != null)) {

            // A cached resource-info response for the booking's resource id takes priority for
            // floor and building. Otherwise the floor is looked up by the resource's floor id and
            // its building is found through ActivityDialogHelper, leaving both null when the floor
            // is not cached.
            if (((GlobalApplication.cachedBookingsByCity != null)) && (GlobalApplication.cachedBookingsByCity.containsKey(infoBookingFragment.booking.getResource().getId()))) {
                floor = ((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(infoBookingFragment.booking.getResource().getId())).getFloor();
                building = ((GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(infoBookingFragment.booking.getResource().getId())).getBuilding();

            } else {
                floor = reservoFloors.get(infoBookingFragment.booking.getResource().getFloor().getId());
                if (floor != null) {
                    building = (Building) ActivityDialogHelper.findBuilding(floor, reservoBuildings);
                }
            }

            // Vehicle and equipment rows start hidden; the parking branch and the equipment block
            // below may show them again.
            infoBookingFragment.layoutVehicle.setVisibility(View.GONE);
            infoBookingFragment.layoutEquipment.setVisibility(View.GONE);
            String subject = infoBookingFragment.booking.getResource().getName();
            // resourceName fills txtTipoPuesto: the subcategory name by default, or the resource
            // name when a custom subject takes the title line.
            String resourceName = "";
            if (infoBookingFragment.booking.getResource().getSubcategory() != null)
                resourceName = infoBookingFragment.booking.getResource().getSubcategory().getName();

            // By Java precedence this matches any SPACE booking, or a WORKSTATION booking only
            // when it is supervised.
            if (infoBookingFragment.booking.getResourceType().equals("SPACE") || (infoBookingFragment.booking.getResourceType().equals("WORKSTATION")) && infoBookingFragment.booking.isSupervised()) {
                subject = infoBookingFragment.booking.getSubject();
                if (infoBookingFragment.booking.isSupervised()) {
                    // Supervised bookings take the title of their supervised booking, which needs
                    // the booking to be a UserIsOrganizer or the cast throws.
                    subject = ((UserIsOrganizer) infoBookingFragment.booking).getSupervisedBooking().getTitle();
                }

                // A null, empty or literal "null" subject falls back to the resource name.
                // Otherwise the resource name moves to the secondary line, e.g. subject "Weekly
                // sync" with resource "Room A" shows "Room A" beneath.
                if (subject == null || subject.equals("") || subject.equals("null")) {
                    subject = infoBookingFragment.booking.getResource().getName();
                } else {
                    resourceName = infoBookingFragment.booking.getResource().getName();
                }

            } else if (infoBookingFragment.booking.getResourceType().equals("PARKING")) {
                // Parking always shows the resource name; the vehicle row appears only when the
                // booking has a vehicle and BookingUtils.isVehicleRequired() returns true.
                subject = infoBookingFragment.booking.getResource().getName();

                //Vehicle
                if ((infoBookingFragment.booking.getVehicle() != null) && (BookingUtils.isVehicleRequired())) {
                    infoBookingFragment.layoutVehicle.setVisibility(View.VISIBLE);
                    infoBookingFragment.txtVehicle.setText(infoBookingFragment.booking.getVehicle().toString());
                } else {
                    infoBookingFragment.layoutVehicle.setVisibility(View.GONE);
                }


                // The charger section appears for resources with an electric charger, and its link
                // only when the charger's external URL is non-null and non-empty.
                if (infoBookingFragment.booking.getResource().getElectricCharger()) {
                    infoBookingFragment.layout_electric_charger.setVisibility(View.VISIBLE);
                    if ((infoBookingFragment.booking.getResource().getElectricChargerExternalUrl() != null) && (!infoBookingFragment.booking.getResource().getElectricChargerExternalUrl().isEmpty()))
                        infoBookingFragment.txt_open_charger_link.setVisibility(View.VISIBLE);
                    else
                        infoBookingFragment.txt_open_charger_link.setVisibility(View.GONE);
                } else
                    infoBookingFragment.layout_electric_charger.setVisibility(View.GONE);


            } else if (infoBookingFragment.booking.getResourceType().equals("DINNING_AREA")) {
                subject = infoBookingFragment.booking.getResource().getName();
                // A confirmed dining-area booking hides the fragment's options menu.
                if (infoBookingFragment.booking.getStatus().equals("CONFIRMED")) {
                    infoBookingFragment.setMenuVisibility(false);
                }
            }

            infoBookingFragment.subjectView.setText(subject);
            infoBookingFragment.txtTipoPuesto.setText(resourceName);
            // Description and video-conference cards apply only to SPACE bookings; other types
            // hide both in the else branch.
            if (infoBookingFragment.booking.getResourceType().equals("SPACE")) {


                //init description of the room
                if (infoBookingFragment.booking.getBody() != null) {
                    String resourceDescription = infoBookingFragment.booking.getBody().getContent();
                    if (resourceDescription == null)
                        resourceDescription = "";

                    // An empty description still sets placeholder text but hides the view.
                    if (resourceDescription.isEmpty()) {
                        infoBookingFragment.descriptionView.setText(infoBookingFragment.getResources().getString(R.string.noespecificado));
                        infoBookingFragment.descriptionView.setVisibility(View.GONE);
                    } else {
                        infoBookingFragment.descriptionView.setVisibility(View.VISIBLE);

                        //Parsing description html
                        CharSequence plainTextHtml = HtmlCompat.fromHtml(resourceDescription.replaceAll("<!--[^>]*-->", "").replaceAll("<img(.+?)>", "").replaceAll("<p class=\"MsoNormal\">&nbsp;</p>", "").replaceAll("<div class=\"PlainText\">&nbsp;</div></span></font>", ""), HtmlCompat.FROM_HTML_MODE_COMPACT);
                        android.text.SpannableStringBuilder linkedDescription = new android.text.SpannableStringBuilder(plainTextHtml);

                        // Loop through the URLSpan array and build the linkedDescription
                        for (URLSpan span : linkedDescription.getSpans(0, plainTextHtml.length(), URLSpan.class)) {
                            int start = linkedDescription.getSpanStart(span);
                            int end = linkedDescription.getSpanEnd(span);
                            int flags = linkedDescription.getSpanFlags(span);
                            UrlClickableSpan clickableSpan = new UrlClickableSpan(infoBookingFragment, span);

                            //replace URLSpan with UrlClickableSpan
                            linkedDescription.setSpan(clickableSpan, start, end, flags);
                            linkedDescription.removeSpan(span);
                        }

                        // Stripping can leave nothing visible, e.g. a body made only of comments
                        // and images, so the view is hidden when the parsed text is empty.
                        if (!linkedDescription.toString().equals("")) {
                            infoBookingFragment.descriptionView.setVisibility(View.VISIBLE);
                            infoBookingFragment.descriptionView.setText(linkedDescription);
                            // LinkMovementMethod is what lets clickable spans in a TextView
                            // receive taps.
                            infoBookingFragment.descriptionView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
                        } else {
                            infoBookingFragment.descriptionView.setVisibility(View.GONE);
                        }

                    }

                } else {
                    infoBookingFragment.descriptionView.setText(infoBookingFragment.getResources().getString(R.string.noespecificado));
                    infoBookingFragment.descriptionView.setVisibility(View.GONE);
                }
                infoBookingFragment.layoutCardViewVideoConference.setVisibility(View.VISIBLE);

                // With a meeting URL, hasOnlineMeeting becomes true, which later decides whether
                // the join and copy listeners are bound.
                if ((infoBookingFragment.booking.getOnlineMeetingUrl() != null) && (!infoBookingFragment.booking.getOnlineMeetingUrl().equals(""))) {
                    android.support.v4.media.session.d_2.B(infoBookingFragment.txtJoinOnlineMeeting);
                    android.support.v4.media.session.d_2.B(infoBookingFragment.txtCopyOnlineMeetingUrl);
                    infoBookingFragment.videoConferenceLayout.setVisibility(android.view.View.VISIBLE);
                    infoBookingFragment.hasOnlineMeeting = true;
                    infoBookingFragment.txtJoinOnlineMeeting.setText(infoBookingFragment.getContext().getResources().getString(R.string.url_space_link));
                    infoBookingFragment.txtJoinOnlineMeeting.setEnabled(true);
                    infoBookingFragment.txtCopyOnlineMeetingUrl.setVisibility(android.view.View.VISIBLE);
                } else {
                    // Without a URL the card is hidden and the join text is disabled and grayed.
                    infoBookingFragment.layoutCardViewVideoConference.setVisibility(android.view.View.GONE);
                    infoBookingFragment.hasOnlineMeeting = false;
                    infoBookingFragment.txtJoinOnlineMeeting.setText(infoBookingFragment.getContext().getResources().getString(R.string.not_available));
                    infoBookingFragment.txtJoinOnlineMeeting.setEnabled(false);
                    infoBookingFragment.txtJoinOnlineMeeting.setTextColor(infoBookingFragment.getContext().getResources().getColor(R.color.text_gray));
                    infoBookingFragment.txtCopyOnlineMeetingUrl.setVisibility(android.view.View.GONE);
                }
            } else {
                infoBookingFragment.descriptionView.setVisibility(android.view.View.GONE);
                infoBookingFragment.layoutCardViewVideoConference.setVisibility(android.view.View.GONE);
            }

            //Organizer data complete or organizer is the current user: show participants, otherwise fetch the organizer
            if (((infoBookingFragment.booking != null) && (infoBookingFragment.booking.getOrganizer() != null) && (infoBookingFragment.booking.getOrganizer().getName() != null)
                    && (infoBookingFragment.booking.getOrganizer().getSurname() != null) && (infoBookingFragment.booking.getOrganizer().getImage() != null))
                    || (infoBookingFragment.booking.getOrganizer() == null) || infoBookingFragment.booking.getOrganizer().getId().equals(GlobalApplication.getUserInfo().getId())) {

                //Participants
                InfoBookingFragment.fillOrganizerData(infoBookingFragment);

            } else {

                //Avatar Information
                String id = infoBookingFragment.booking.getOrganizer().getId();
                // Reached when the organizer is another user and lacks a name, surname or image.
                // The stored bearer token fetches their info, and ApiResponseCallback with code 3
                // handles the reply while the loading view is shown.
                AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

                //Loading
                infoBookingFragment.showLoadingView(true, false);
                infoBookingFragment.logger.getUserInfo(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", id, "false")
                        .enqueue(new ApiResponseCallback(infoBookingFragment, 3));
            }

            DecimalFormat decimalFormat = BookingUtils.decimalFormat;
            ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
            // The access badge needs the showBuildingAccess module flag and a non-empty access
            // status; statuses other than PENDING, GRANTED and DENIED hide it again.
            if ((modulesOrganization != null) && (modulesOrganization.getShowBuildingAccess() != null) && (modulesOrganization.getShowBuildingAccess())
                    && (infoBookingFragment.booking != null) && (infoBookingFragment.booking.getBuildingAccessStatus() != null) && (!infoBookingFragment.booking.getBuildingAccessStatus().isEmpty())) {
                String accessStatus = infoBookingFragment.booking.getBuildingAccessStatus();
                int title;
                int color;
                infoBookingFragment.statusBookingInvited.setVisibility(View.VISIBLE);
                // Example: GRANTED maps to acceso_concedido in verde, while any unknown status
                // sets title and color to 0, which skips the text and tint below.
                switch (accessStatus) {
                    case "PENDING":
                        title = R.string.acceso_solicitado;
                        color = R.color.orange_map;
                        break;
                    case "GRANTED":
                        title = R.string.acceso_concedido;
                        color = R.color.verde;
                        break;
                    case "DENIED":
                        title = R.string.acceso_denegado;
                        color = R.color.error;

                        break;
                    default:
                        infoBookingFragment.statusBookingInvited.setVisibility(View.GONE);
                        title = 0;
                        color = 0;
                        break;

                }
                if (title != 0) {
                    infoBookingFragment.txtStatusBooking.setText(infoBookingFragment.getResources().getString(title));
                    int colorInt = infoBookingFragment.getResources().getColor(color);
                    Drawable background = infoBookingFragment.circlestatus.getBackground();
                    // The status dot's background may be a ShapeDrawable, GradientDrawable or
                    // ColorDrawable, each tinted through its own API; any other drawable type
                    // keeps its color.
                    if (background instanceof ShapeDrawable) {
                        ((ShapeDrawable) background).getPaint().setColor(colorInt);
                    } else if (background instanceof GradientDrawable) {
                        ((GradientDrawable) background).setColor(colorInt);
                    } else if (background instanceof ColorDrawable) {
                        ((ColorDrawable) background).setColor(colorInt);
                    }
                }
            } else {
                infoBookingFragment.statusBookingInvited.setVisibility(View.GONE);
            }

            // Expired bookings lose the event button, which also feeds the bottom-bar visibility
            // check further down.
            if (infoBookingFragment.booking.getStatus().equals(Booking.BookingStatus.EXPIRED.name())) {
                infoBookingFragment.btnEventView.setVisibility(View.GONE);
            }
            // External-organizer bookings hide both the menu and the event button and show a card
            // quoting the organizer's email.
            if (infoBookingFragment.booking.isExternalOrganizer()) {
                infoBookingFragment.setMenuVisibility(false);
                infoBookingFragment.btnEventView.setVisibility(View.GONE);
                infoBookingFragment.cardViewExternalOrganizer.setVisibility(View.VISIBLE);
                infoBookingFragment.txtExternalOrganizer.setText(infoBookingFragment.getContext().getResources().getString(R.string.info_external_organizer, infoBookingFragment.booking.getExternalOrganizerEmail()));
            } else
                infoBookingFragment.cardViewExternalOrganizer.setVisibility(View.GONE);

            //Equipment
            if ((infoBookingFragment.selectedServices != null) && (infoBookingFragment.selectedServices.size() > 0)) {
                // The equipment row lists selected service names sorted by Collections.sort, which
                // reorders the fragment's own list and needs its Feature elements to be
                // Comparable.
                infoBookingFragment.layoutEquipment.setVisibility(View.VISIBLE);
                ArrayList equipmentList = infoBookingFragment.selectedServices;
                String equipment;
                if (equipmentList != null) {
                    Collections.sort(equipmentList);
                    int size = equipmentList.size();
                    String names = "";
                    for (int i = 0; i < size; i++) {
                        Feature feature = (Feature) equipmentList.get(i);
                        // names gets each name followed by ", ", e.g. "Projector, Whiteboard, ",
                        // before ErrorLogger.trimEnd(2, 0, names) produces the shown text.
                        names = ErrorLogger.newBuilder(names).append(feature.getName()).append(", ").toString();
                    }
                    equipment = ErrorLogger.trimEnd(2, 0, names);
                } else {
                    equipment = "";
                }
                infoBookingFragment.txtEquipment.setText(equipment);
            } else {
                infoBookingFragment.layoutEquipment.setVisibility(View.GONE);
            }


            // Access control type NONE shows the no-check-in card with the fichaincheckinmessage
            // text.
            if (infoBookingFragment.booking.getAccessControlType().equals(SupervisedBookingInfo.AccessControlType.NONE.getType())) {
                infoBookingFragment.cardViewNocheckin.setVisibility(View.VISIBLE);
                infoBookingFragment.txtNocheckin.setText(infoBookingFragment.getContext().getResources().getString(R.string.fichaincheckinmessage));
            } else {
                infoBookingFragment.cardViewNocheckin.setVisibility(View.GONE);
            }
            //Building
            String hostName = "";
            // The location line passes the building name with a trailing comma, the floor name and
            // an empty third part to BookingUtils.formatLocation; a missing building or floor
            // contributes an empty string.
            if (building != null) {
                hostName = building.getName() + ",";
            }

            String buildingKey = "";
            if (floor != null) {
                buildingKey = floor.getName();
            }
            String serviceValue = "";
            hostName = BookingUtils.formatLocation(hostName, buildingKey, serviceValue);
            infoBookingFragment.txtBuilding.setText(hostName);

            //Poster code
            infoBookingFragment.locationView.setText(infoBookingFragment.booking.getResource().getPosterCode());

            //Date
            String foo = BookingUtils.getTimeZoneId(infoBookingFragment.booking);
            // Start and end millis are shown in the booking's time zone. Joda's forID returns the
            // default zone for a null id and throws IllegalArgumentException for an unknown one.
            org.joda.time.DateTimeZone timeZone = DateTimeZone.forID(foo);
            org.joda.time.DateTime startDateDate = new DateTime(timeZone).withMillis(infoBookingFragment.booking.getStartDate());
            org.joda.time.DateTime endDateDate = new org.joda.time.DateTime(timeZone).withMillis(infoBookingFragment.booking.getEndDate());

            String hours;
            //Hours
            if (infoBookingFragment.booking.isAllDayBooking()) {
                // All-day bookings show the lowercased all_day string with a leading space instead
                // of a start-end range.
                hours = " " + infoBookingFragment.getResources().getString(R.string.all_day).toLowerCase();
            } else {
                hours = ActivityDialogHelper.concat(" ", BookingUtils.formatHour(startDateDate), "-", BookingUtils.formatHour(endDateDate));
            }

            startDateDate.getYear();
            // dayOfWeek holds the month of year, 1 to 12, and month holds the ISO day of week, 1
            // for Monday to 7 for Sunday; each is used minus one as an array index.
            int dayOfWeek = (startDateDate.getMonthOfYear());
            int dayOfMonth = startDateDate.getDayOfMonth();
            int month = startDateDate.getDayOfWeek();

            // Example: weekday 3 on day 14 of month 3 gives weekDayNames[2] cut to three
            // characters, then 14, then monthNames[2], the hours and the formatted zone id. Every
            // weekday name needs at least three characters or substring throws.
            infoBookingFragment.dateView.setText(infoBookingFragment.weekDayNames[month - 1].substring(0, 3) + " " + dayOfMonth + " " + infoBookingFragment.monthNames[dayOfWeek - 1] + ", " + hours + " " + BookingUtils.formatTimeZone(timeZone.getID()));


            // Steps in this block are guarded together: an exception is printed and the remaining
            // steps inside are skipped, while the bottom-bar, recurrent, tab and listener code
            // after it still runs.
            try {
                //Verificar si la modulesOrganization tiene servicios adicionales o no... Si no está activada la opción de Servicios, no ejecutamos el código de servicios adiciales
                modulesOrganization = ((ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null));
                // Services refresh only with the additional-services module: a ServicesUpdateTask
                // is posted to the UI thread when an activity exists, then updateServicesSection
                // is called directly.
                if ((modulesOrganization != null) && (modulesOrganization.getAdditionalServices())) {
                    List bookedServices = infoBookingFragment.reservables;

                    if (infoBookingFragment.getActivity() != null)
                        infoBookingFragment.getActivity().runOnUiThread(new ServicesUpdateTask(infoBookingFragment, bookedServices, infoBookingFragment));

                    InfoBookingFragment.updateServicesSection(infoBookingFragment);
                }



                // requireActivity throws IllegalStateException on a detached fragment, which this
                // block's catch absorbs.
                infoBookingFragment.requireActivity().runOnUiThread(new InfoBookingManualsRunnable(infoBookingFragment, infoBookingFragment));
                InfoBookingFragment.updateCheckButton(infoBookingFragment);
                infoBookingFragment.setupToolbar();
                //We set Menu visible if the user is the organizer of the event

                if (infoBookingFragment.booking.isOrganicer() && !infoBookingFragment.booking.getStatus().equals(Booking.BookingStatus.EXPIRED.name()))
                    infoBookingFragment.setHasOptionsMenu(true);
                else
                    infoBookingFragment.setHasOptionsMenu(false);


                // The map link needs a cached floor with an image and a non-empty name, plus map
                // coordinates on the resource.
                if ((floor == null) || (floor.getImage() == null) || (floor.getName().equals("")) || (infoBookingFragment.booking.getResource().getMapCoordinates() == null)) {
                    infoBookingFragment.txtShowMap.setVisibility(View.GONE);

                } else {
                    infoBookingFragment.txtShowMap.setVisibility(View.VISIBLE);
                }
                InfoBookingFragment.updateBookingImage(infoBookingFragment);

                InfoBookingFragment.updateBookingState(infoBookingFragment);

                InfoBookingFragment.updateCostPerHour(infoBookingFragment);

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // Reached when the booking or either cache is missing: the fragment is popped with
            // result -1, yet the rest of run still executes on its views.
            infoBookingFragment.showLoadingView(false, false);
            infoBookingFragment.setFragmentResult(-1, null);
            infoBookingFragment.pop();
        }

        // The bottom bar stays visible if either the event button or the attendee-state buttons
        // are visible.
        if ((infoBookingFragment.btnEventView.getVisibility() == android.view.View.GONE) && (infoBookingFragment.layoutButtonsAttendeeState.getVisibility() == android.view.View.GONE)) {
            infoBookingFragment.layoutBottom.setVisibility(android.view.View.GONE);
        } else
            infoBookingFragment.layoutBottom.setVisibility(android.view.View.VISIBLE);

        if (isRecurrent && (infoBookingFragment.booking != null)) {
            // Only workstation, space and parking bookings with a recurrent id and a non-empty
            // recurrentBookings list show the recurrent card; otherwise it stays hidden.
            if ((infoBookingFragment.booking.getResourceType().equals("WORKSTATION")) || (infoBookingFragment.booking.getResourceType().equals("SPACE")) || (infoBookingFragment.booking.getResourceType().equals("PARKING"))) {
                infoBookingFragment.layoutCardViewBookingsRecurrent.setVisibility(android.view.View.GONE);
                if ((infoBookingFragment.booking.getRecurrentId() != null) && (!infoBookingFragment.booking.getRecurrentId().isEmpty())) {
                    if ((infoBookingFragment.recurrentBookings != null && (!infoBookingFragment.recurrentBookings.isEmpty()))) {

                        infoBookingFragment.layoutCardViewBookingsRecurrent.setVisibility(android.view.View.VISIBLE);
                        if (infoBookingFragment.getActivity() != null)
                            infoBookingFragment.requireActivity().runOnUiThread(new FragmentUiRunnable(0, infoBookingFragment));
                        // The FragmentUiRunnable is posted only when an activity is attached, but
                        // loadRecurrentBookings is called either way.
                        infoBookingFragment.loadRecurrentBookings();

                    }
                }
            }
        }

        // The visitor badge counts user bookings that share the multiple-booking id, or else uses
        // a SPACE resource's capacity; e.g. capacity 6 shows "x6", while 1 or 0 hides the badge.
        int numberVisitors = 0;

        if ((infoBookingFragment.booking != null) && (infoBookingFragment.booking.getMultipleBookingId() != null) && (!infoBookingFragment.booking.getMultipleBookingId().isEmpty())) {
            numberVisitors = GlobalApplication.getUserBookingsCount(infoBookingFragment.booking.getMultipleBookingId());
        } else if ((infoBookingFragment.booking != null) && (infoBookingFragment.booking.getResourceType() != null) && (infoBookingFragment.booking.getResourceType().equals("SPACE")) && (infoBookingFragment.booking.getResource() != null) && (infoBookingFragment.booking.getResource().getCapacity() != null)) {

            numberVisitors = infoBookingFragment.booking.getResource().getCapacity();
        }

        if (numberVisitors > 1) {
            infoBookingFragment.layoutIconMultiple.setVisibility(View.VISIBLE);
            infoBookingFragment.txtMultiple.setText("x" + String.valueOf(numberVisitors));
        } else {
            infoBookingFragment.layoutIconMultiple.setVisibility(View.GONE);
        }
        infoBookingFragment.updateLayoutMargins();


        //Final binding
        infoBookingFragment.txtShowMap.setOnClickListener(new OpenMapClickListener(infoBookingFragment));
        // Listeners are bound on each run whether or not their views are visible, and
        // setOnClickListener replaces any listener from a previous run.
        infoBookingFragment.txt_open_charger_link.setOnClickListener(new IndexedClickListener(5, infoBookingFragment));

        infoBookingFragment.btnYes.setOnClickListener(new BookingActionClickListener(infoBookingFragment, 0));
        infoBookingFragment.btnMaybe.setOnClickListener(new FragmentActionClickListener(infoBookingFragment, 2));
        infoBookingFragment.btnNo.setOnClickListener(new DeclineClickListener(infoBookingFragment));

        infoBookingFragment.btnEventView.setOnClickListener(new BookingActionClickListener2(infoBookingFragment));
        // hasOnlineMeeting is a fragment field set only in the SPACE branch, so for other types it
        // keeps the value from an earlier run.
        if (infoBookingFragment.hasOnlineMeeting) {
            infoBookingFragment.txtJoinOnlineMeeting.setOnClickListener(new BookingActionListener(6, infoBookingFragment));
            infoBookingFragment.txtCopyOnlineMeetingUrl.setOnClickListener(new CancelClickListener(infoBookingFragment, 1));
        }
        infoBookingFragment.layoutBottom.addOnLayoutChangeListener(new LayoutChangeListener(infoBookingFragment, 1));

        infoBookingFragment.txtCancelAllServices.setOnClickListener(new BookingActionClickListener(infoBookingFragment, 1));


        //Manuals tab is shown only if the booking has manuals
        boolean hasEquipment;

        // The manuals tab depends on linkedServices, not on the selectedServices used for the
        // equipment row.
        if (infoBookingFragment.linkedServices != null && infoBookingFragment.linkedServices.size() > 0)
            hasEquipment = true;
        else
            hasEquipment = false;

        // Tabs are rebuilt from scratch: Details always, Services for SPACE bookings with the
        // additional-services module, and Manuals when linked services exist.
        infoBookingFragment.tabs = new java.util.ArrayList<String>();
        infoBookingFragment.tabs.add(infoBookingFragment.getResources().getString(R.string.details));


        com.selrivio.b2b.data.models.user.response.ModulesOrganization modulesOrganization = (com.selrivio.b2b.data.models.user.response.ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null);
        if ((infoBookingFragment.booking != null && infoBookingFragment.booking.getResourceType() != null) && infoBookingFragment.booking.getResourceType().equals("SPACE") && modulesOrganization != null && modulesOrganization.getAdditionalServices())
            infoBookingFragment.tabs.add(infoBookingFragment.getResources().getString(R.string.services));

        if (hasEquipment)
            infoBookingFragment.tabs.add(infoBookingFragment.getResources().getString(R.string.manuals));

        // The segmented control appears only with two or more tabs; e.g. a SPACE booking with
        // services and no manuals gives two columns.
        if (infoBookingFragment.tabs.size() > 1) {
            //Tabs
            infoBookingFragment.segmentedControl.setVisibility(android.view.View.VISIBLE);
            infoBookingFragment.cardViewSegmentedControl.setVisibility(android.view.View.VISIBLE);
            infoBookingFragment.layoutInfoBooking.setVisibility(android.view.View.VISIBLE);

            infoBookingFragment.segmentedControl.setAdapter(new SegmentAdapter2(6));
            ((ControllerComponent) infoBookingFragment.segmentedControl.getControllerComponent()).setEvenSpacing(true);


            infoBookingFragment.segmentedControl.setColumnCount(infoBookingFragment.tabs.size());
            ((ControllerComponent) infoBookingFragment.segmentedControl.getControllerComponent()).clearItems(true);
            ((ControllerComponent) infoBookingFragment.segmentedControl.getControllerComponent()).addItems(infoBookingFragment.tabs);
            // The fragment's stored selectedTabPosition is reselected after the items are cleared
            // and re-added.
            infoBookingFragment.segmentedControl.setSelectedSegment(infoBookingFragment.selectedTabPosition);
            infoBookingFragment.segmentedControl.addSelectListener(new InfoTabSelectedListener(infoBookingFragment));
            infoBookingFragment.segmentedControl.refresh();

            infoBookingFragment.btnAddService.setOnClickListener(new InfoBookingClickListener(infoBookingFragment));
            infoBookingFragment.txtInfoServicesBuilding.setOnClickListener(new FragmentActionListener(infoBookingFragment, 5));

        } else {
            // With only the Details tab, the control and the services and manuals sections are
            // hidden and only the booking info shows.
            infoBookingFragment.segmentedControl.setVisibility(android.view.View.GONE);
            infoBookingFragment.cardViewSegmentedControl.setVisibility(android.view.View.GONE);
            infoBookingFragment.layoutInfoServices.setVisibility(android.view.View.GONE);
            infoBookingFragment.layoutInfoBooking.setVisibility(android.view.View.VISIBLE);
            infoBookingFragment.layoutBottomServices.setVisibility(android.view.View.GONE);
            infoBookingFragment.layoutInfoManuals.setVisibility(android.view.View.GONE);
        }

        // Scroll padding is updated last, after every visibility change above has been applied.
        InfoBookingFragment.updateScrollPadding(infoBookingFragment);
    }
}
