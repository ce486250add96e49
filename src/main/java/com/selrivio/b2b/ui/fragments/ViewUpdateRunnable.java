/*
 * Runs one of several UI update jobs, chosen by the mode given at construction, against a target
 * whose type depends on that mode. Mode 0 loads the home screen and 1 disables invitation answer
 * buttons. Mode 2 refreshes a supervised booking after an attendee's booking ends, and 3 fills the
 * whole supervised booking detail screen. Mode 4 builds the list of free slots, with optional
 * headers, from stored search results, and 5 loads a floor map image. Any other value shows a
 * no-available-resources dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.model.GlideUrl;
import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.checkfindslotavailability.response.SearchedUserInfoList_;
import com.selrivio.b2b.data.models.createsupervisedbooking.request.SupervisedBookingInfo;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.AssignedResourceAdapter;
import com.selrivio.b2b.ui.auxiliary.CheckoutClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

import app.booking.ResourceInfo;
import app.ui.comparators.RecurrenceComparator;
import helpers.ActivityDialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class ViewUpdateRunnable implements Runnable
{
  /**
   * Selects the case in run. The target must be of the type that case casts to, or run throws
   * ClassCastException.
   */
  public final int mode;
  public final Object target;
  public ViewUpdateRunnable(int i, Object obj)
  {
    mode = i;
    target = obj;
  }

  @Override
  public final void run() {
    switch(mode) {
    case 0:
      HomeFragment homeFragment = (HomeFragment) target;
      // An exception from any of these loads is logged under HomeFragment, and the remaining steps
      // are skipped.
      try {
        homeFragment.loadTodayEvents();
        homeFragment.loadBookerLogo();
        HomeFragment.setupShortcuts(homeFragment);
        HomeFragment.setupCategories(homeFragment);
        HomeFragment.loadFixedResourceCessions(homeFragment);
        android.support.v4.media.session.d_2.F(homeFragment.txtTodayEvents);
        android.support.v4.media.session.d_2.F(homeFragment.txtShortcuts);
        android.support.v4.media.session.d_2.F(homeFragment.txtBookings);
      } catch (Exception e) {
        Log.e("HomeFragment", e.getLocalizedMessage());
      }
      break;

    // The target is an InvitationResponseCallback whose fragment owns the three answer buttons.
    // Nothing in this class makes them clickable again.
    case 1:
      ((InvitationResponseCallback) target).fragment.btnNo.setClickable(false);
      ((InvitationResponseCallback) target).fragment.btnYes.setClickable(false);
      ((InvitationResponseCallback) target).fragment.btnMaybe.setClickable(false);
      break;

    case 2:
      // The target is a FragmentResponseCallback whose fragment must be an
      // InfoSupervisedBookingFragment. The progress dialog is dismissed first. Then the booking is
      // reloaded for its start date and id, and a snackbar names the organizer of the selected
      // resource. An exception at any step is logged, and the later steps are skipped.
      try
      {
        ((InfoSupervisedBookingFragment) ((FragmentResponseCallback) target).fragment).progressDialog.dismiss();
        InfoSupervisedBookingFragment infobookingFragment = (InfoSupervisedBookingFragment)((FragmentResponseCallback) target).fragment;
        String infoBookingid = infobookingFragment.supervisedBooking.getSupervisedBookingId();
        infobookingFragment.loadBooking(((InfoSupervisedBookingFragment)((FragmentResponseCallback) target).fragment).supervisedBooking.getStartDateMillis(), infoBookingid);
        InfoSupervisedBookingFragment infobookingFragment2 = (InfoSupervisedBookingFragment)((FragmentResponseCallback) target).fragment;
        GlobalApplication.showSnackbar(infobookingFragment2.coordinatorLayout, infobookingFragment2.getResources().getString(R.string.supervised_booking_end_for_attendee, ((InfoSupervisedBookingFragment)((FragmentResponseCallback) target).fragment).selectedResource.getOrganizer().getCompleteName()));
      }
      catch (Exception e)
      {
        Log.e("InfoBookingFragment", e.getLocalizedMessage());
      }
      break;

    case 3:
      // The target is the InfoSupervisedBookingFragment itself, and its activity must be a
      // MainActivity.
      InfoSupervisedBookingFragment infobookingFragment = (InfoSupervisedBookingFragment) target;
      ((MainActivity) infobookingFragment.getActivity()).hideBottomBarIfVisible();
      // A null or empty bookingId sends result -1 back and pops the fragment instead of drawing
      // the screen.
      if (infobookingFragment.bookingId != null && !infobookingFragment.bookingId.equals(""))
      {
        HashMap<String, Building> buildingsMap = GlobalApplication.buildings;
        final HashMap<String, Floor> floorsMap = GlobalApplication.cachedBuildingsById;

        // Missing booking data, or a missing building or floor cache, also ends with result -1 and
        // a pop. The break leaves the switch, so nothing below is drawn.
        if (infobookingFragment.supervisedBooking == null || infobookingFragment.bookingInfoResponse == null || buildingsMap == null || floorsMap == null)
        {
          infobookingFragment.setFragmentResult(-1, null);
          infobookingFragment.pop();
          break;
        }

        // A null title, an empty title or the literal text null hides the subject view, which
        // still receives the unspecified text.
        if (infobookingFragment.supervisedBooking.getTitle() == null)
        {
          infobookingFragment.subjectView.setText(infobookingFragment.getResources().getString(R.string.noespecificado));
          infobookingFragment.subjectView.setVisibility(View.GONE);
        }
        else
        {
          if (infobookingFragment.supervisedBooking.getTitle().equals("") || infobookingFragment.supervisedBooking.getTitle().equals("null"))
          {
            infobookingFragment.subjectView.setText(infobookingFragment.getResources().getString(R.string.noespecificado));
            infobookingFragment.subjectView.setVisibility(View.GONE);
          }
          else
          {
            infobookingFragment.subjectView.setVisibility(View.VISIBLE);
            infobookingFragment.subjectView.setText(infobookingFragment.supervisedBooking.getTitle());
          }
        }

        UserInfo user = GlobalApplication.getUserInfo();

        // The organizer card shows the signed-in user with the you label appended to the name.
        // InfoOrganizerRunnable is handed to runOnUiThread only while an activity is attached.
        if (user != null)
        {
          infobookingFragment.cardViewOrganizer.setVisibility(View.VISIBLE);

          if (infobookingFragment.getActivity() != null)
          {
            infobookingFragment.getActivity().runOnUiThread(new InfoOrganizerRunnable(infobookingFragment, 0, user));
          }

          infobookingFragment.txtNameOrganizer.setText(user.getCompleteName() + " " + infobookingFragment.getResources().getString(R.string.you));

          infobookingFragment.txt_title_organizer.setText(infobookingFragment.getResources().getString(R.string.usuariosupervisor));
        }
        else
        {
          infobookingFragment.cardViewOrganizer.setVisibility(View.GONE);
        }

        if (infobookingFragment.supervisedBooking != null)
        {
          // Start and end come from bookingDay and are shown in the floor's time zone with the
          // pattern EEE dd MMM, HH:mm. The zone label is appended after a space only when
          // getTimeZoneLabel returns a non-empty string.
          DateTimeZone dtz = DateTimeZone.forID(BookingUtils.getFloorTimeZoneId(infobookingFragment.supervisedBooking.getFloorId()));
          String dateString = BookingUtils.formatDateRange(new DateTime(dtz).withMillis(infobookingFragment.bookingDay.getStartDate()), new DateTime(dtz).withMillis(infobookingFragment.bookingDay.getEndDate()), "EEE dd MMM, HH:mm");
          String timezone = BookingUtils.getTimeZoneLabel(dtz.getID());
          if (!timezone.equals(""))
          {
            dateString = ActivityDialogHelper.concat(dateString, " ", timezone);
          }
          infobookingFragment.txtDateView.setText(dateString);
        }

        if (infobookingFragment.supervisedBooking != null)
        {
          // The floor is looked up by id in the cached map, and its building is found through
          // findBuilding. When a building is found, the text reads building name, comma, floor
          // name; otherwise it is the floor name alone.
          Floor floor = floorsMap.get(infobookingFragment.supervisedBooking.getFloorId());
          Building building;
          String locationString = "";
          if ((building = (Building) ActivityDialogHelper.findBuilding(floor, buildingsMap)) != null)
          {
            locationString = building.getName() + ", ";
          }
          locationString += floor.getName();
          infobookingFragment.txtLocationView.setText(locationString);
        }

        String asignedSeats = infobookingFragment.getResources().getString(R.string.puestos);
        // Example: three assigned resources give the seats label followed by " (3)". A null list
        // leaves the label without a count.
        if (infobookingFragment.bookingInfoResponse != null && infobookingFragment.bookingInfoResponse.getAssignedResources() != null)
        {
          asignedSeats += " (" + infobookingFragment.bookingInfoResponse.getAssignedResources().size() + ")";
        }

        infobookingFragment.txtTitleAttendees.setText(asignedSeats);

        // The list is sorted in place with RecurrenceComparator(0) before it is assigned to the
        // adapter, so the adapter holds the same sorted list.
        if (infobookingFragment.bookingInfoResponse.getAssignedResources() != null)
        {
          Collections.sort(infobookingFragment.bookingInfoResponse.getAssignedResources(), new RecurrenceComparator(0));
        }

        AssignedResourceAdapter adapter = new AssignedResourceAdapter();
        adapter.resources = infobookingFragment.bookingInfoResponse.getAssignedResources();
        adapter.fragment = infobookingFragment;

        infobookingFragment.recyclerViewAttendees.setAdapter(adapter);

        infobookingFragment.recyclerViewAttendees.getAdapter().notifyDataSetChanged();

        // Adding a resource is disabled only for an organizer whose booking has no repetitions
        // left.
        if (infobookingFragment.isOrganizer() && infobookingFragment.supervisedBooking.getNumberRepetitionsLeft() == 0)
        {
          BookingUtils.setViewEnabled(infobookingFragment.txtAddResource, false);
        }
        else
        {
          BookingUtils.setViewEnabled(infobookingFragment.txtAddResource, true);
        }

        boolean bEnableAssign;

        // With repetitions above 0, assigning attendees is enabled for everyone. For a
        // non-organizer with exactly 0, it is enabled unless allStatusesIn returns true for
        // FINISHED, CANCELLED and CONFIRMED. Negative counts, and 0 for an organizer, disable it.
        if (!infobookingFragment.isOrganizer())
        {
          if (infobookingFragment.supervisedBooking.getNumberRepetitions() > 0)
          {
            bEnableAssign = true;
          }
          else if (infobookingFragment.supervisedBooking.getNumberRepetitions() == 0)
          {
            ArrayList<String> statuses = new ArrayList<>(Arrays.asList("FINISHED", "CANCELLED", "CONFIRMED"));
            bEnableAssign = !infobookingFragment.allStatusesIn(statuses);
          }
          else
          {
            bEnableAssign = false;
          }
        }
        else //Organizer
        {
          if (infobookingFragment.supervisedBooking.getNumberRepetitions() > 0)
          {
            bEnableAssign = true;
          }
          else
          {
            bEnableAssign = false;
          }
        }

        BookingUtils.setViewEnabled(infobookingFragment.txtAsignAttendee, bEnableAssign);

        // RecurrentDatesTask mode 0 goes through runOnUiThread only while an activity is attached.
        if (infobookingFragment.getActivity() != null)
        {
          infobookingFragment.requireActivity().runOnUiThread(new RecurrentDatesTask(infobookingFragment, 0));
        }

        // setOnClickListener replaces any earlier listener on these views each time this case
        // runs.
        infobookingFragment.txtSeeMap.setOnClickListener(new CancelClickListener(infobookingFragment, 5));

        infobookingFragment.txtAddResource.setOnClickListener(new AddResourceClickListener(infobookingFragment, 1));

        infobookingFragment.txtAsignAttendee.setOnClickListener(new AssignAttendeeClickListener(infobookingFragment, 1));

        infobookingFragment.layoutBottom.addOnLayoutChangeListener(new LayoutChangeListener(infobookingFragment, 0));

        // The bulk button starts hidden. Only the organizer checks below show it, and only when
        // the access control type is not NONE.
        infobookingFragment.btnCheckInAll.setVisibility(View.GONE);

        if (!infobookingFragment.accessControlType.equals(SupervisedBookingInfo.AccessControlType.NONE.getType()))
        {
          if (infobookingFragment.isOrganizer())
          {
            // Check-in for everyone is offered as soon as one resource is still pending
            boolean bAnyCheckIn = false;

            // The loop stops at the first assigned resource that has a resource object, is allowed
            // to check in and has PENDING status.
            for (AssignedResource assignedResource : infobookingFragment.bookingInfoResponse.getAssignedResources())
            {
              if (assignedResource.getResource() != null && infobookingFragment.canCheckIn(assignedResource.getResource()) && assignedResource.getBookingStatus().equals("PENDING"))
              {
                bAnyCheckIn = true;
                break;
              }
            }

            // When nothing can be checked in and no resource is PENDING, a check-out-everyone
            // button is offered, unless allStatusesIn returns true for FINISHED and CANCELLED.
            if (bAnyCheckIn)
            {
              infobookingFragment.btnCheckInAll.setVisibility(View.VISIBLE);
              infobookingFragment.btnCheckInAll.setText(infobookingFragment.getResources().getString(R.string.supervised_button_checkin_everyone));
              infobookingFragment.btnCheckInAll.setOnClickListener(new CheckinClickListener(infobookingFragment, 0));
            }
            else if (!infobookingFragment.hasResourceWithStatus("PENDING"))
            {
              boolean bEveryoneCheckOut = true;
              ArrayList<String> statusArray = new ArrayList<>(Arrays.asList("FINISHED", "CANCELLED"));
              if (infobookingFragment.allStatusesIn(statusArray))
              {
                bEveryoneCheckOut = false;
              }
              if (bEveryoneCheckOut)
              {
                infobookingFragment.btnCheckInAll.setVisibility(View.VISIBLE);
                infobookingFragment.btnCheckInAll.setText(infobookingFragment.getResources().getString(R.string.supervised_button_checkout_everyone));
                infobookingFragment.btnCheckInAll.setOnClickListener(new CheckoutClickListener(1, infobookingFragment));
              }
            }
          }
        }

        // The toolbar gets an empty title and becomes the activity's action bar.
        // invalidateOptionsMenu after setHasOptionsMenu asks for the menu to be built again with
        // this fragment's items.
        infobookingFragment.toolbar.setTitle("");

        ((MainActivity) infobookingFragment.getActivity()).setSupportActionBar(infobookingFragment.toolbar);

        infobookingFragment.setHasOptionsMenu(true);

        // SRC_ATOP keeps the overflow icon's shape while replacing its color.
        infobookingFragment.toolbar.getOverflowIcon().setColorFilter(android.support.v4.media.session.d_2.p(), PorterDuff.Mode.SRC_ATOP);

        infobookingFragment.getActivity().invalidateOptionsMenu();

        // The flag is cleared before the attendee selection opens, so a later run of this case
        // does not open it again.
        if (infobookingFragment.launchAssignAttendees)
        {
          infobookingFragment.launchAssignAttendees = false;
          InfoSupervisedBookingFragment.openAttendeeSelection(infobookingFragment);
        }
      }
      else
      {
        infobookingFragment.setFragmentResult(-1, null);
        infobookingFragment.pop();
      }
      break;

    case 4:
      // The target is an AvailableListBookingsFragment. Results are read from Hawk under
      // FREE_FINDSLOTS when voting is active, else FREE_LOCATIONS. A missing entry ends the case
      // without updating the list.
      AvailableListBookingsFragment listBookingsFragment = (AvailableListBookingsFragment) target;
      //Copy the bookings
      ArrayList<ResourceInfo> copyBookingsList = new ArrayList<>();
      if (listBookingsFragment.isVotingActive)
      {
        if ((copyBookingsList = (ArrayList<ResourceInfo>) com.orhanobut.hawk.Hawk.get("FREE_FINDSLOTS")) == null)
        break;
      }
      else
      {
        if ((copyBookingsList = (ArrayList<ResourceInfo>) com.orhanobut.hawk.Hawk.get("FREE_LOCATIONS")) == null)
        break;
      }
      //Order into a defined object depending of the searchview
      ArrayList<Object> data = new ArrayList<>();
      boolean newDate;
      String dateParent = "";
      DateTime currentDate;
      String currentString;

      // Null entries are dropped before the list is sorted with BookingSlotComparator.
      for (ResourceInfo resourceInfo : copyBookingsList)
      {
        if (resourceInfo != null)
        {
          data.add(resourceInfo);
        }
      }
      Collections.sort(data, new BookingSlotComparator());

      ArrayList<Object> finalCopyBookingsList = new ArrayList<>();

      ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");

      // Only the SPACE category gets header strings mixed into the list. Other categories receive
      // the sorted items alone.
      if (listBookingsFragment.category.equals("SPACE"))
      {
        if (listBookingsFragment.isVotingActive)
        {
          // A header is added whenever an item's formatted date differs from the last header. For
          // example, dates A, A, B give A, item, item, B, item, while A, B, A would repeat the A
          // header.
          for (Object listbooking : data)
          {
            newDate = false;
            currentDate = new DateTime((Long) ((SearchedUserInfoList_) listbooking).getBookingStartDate());
            // The DateTime uses the default zone, and the pattern prints the full weekday name,
            // the day and the month number in the default locale.
            currentString = org.joda.time.format.DateTimeFormat.forPattern("EEEE, dd MM").print(currentDate);

            // dateParent starts empty, so the first item always gets a header.
            if (dateParent.equals(""))
            {
              newDate = true;
            }
            else if (!dateParent.equals(currentString))
            {
              newDate = true;
            }

            if (newDate)
            {
              finalCopyBookingsList.add(currentString);
              dateParent = currentString;
            }

            finalCopyBookingsList.add(listbooking);
          }
        }
        else
        {
          // With geolocation enabled, headers are the city and county of each item's building. An
          // item whose building or location is missing skips the header check but is still added
          // under the previous header.
          if (modulesOrganization != null && modulesOrganization.getEnableGeolocation())
          {
            String nameSubList;
            for (Object listbooking : data)
            {
              Building building = BookingUtils.getBuildingByFloorId(((ResourceInfo) listbooking).getFloor().getId());

              if (building != null && building.getBuildingLocation() != null)
              {
                newDate = false;
                nameSubList = building.getBuildingLocation().getCity().getName() + ", " + building.getBuildingLocation().getCounty().getName();
                if (dateParent.equals(""))
                {
                  newDate = true;
                }
                else if (!dateParent.equals(nameSubList))
                {
                  newDate = true;
                }
                if (newDate)
                {
                  finalCopyBookingsList.add(nameSubList);
                  dateParent = nameSubList;
                }
              }
              finalCopyBookingsList.add(listbooking);
            }
          }
          else //Default situation
          {
            // Without geolocation, or with no modules stored, the sorted items are passed on
            // without headers.
            finalCopyBookingsList.addAll(data);
          }
        }
      }
      else
      {
        finalCopyBookingsList.addAll(data);
      }

      AvailableListBookingsFragment.updateResults(listBookingsFragment, finalCopyBookingsList);
      break;

    case 5:
      // The target is an AvailableMapFragment. Nothing happens unless the fragment is added and
      // has a view.
      final AvailableMapFragment mapFragment = (AvailableMapFragment) target;
      if (mapFragment.isAdded() && mapFragment.getView() != null)
      {
        mapFragment.image.setVisibility(View.VISIBLE);
        mapFragment.noMapFoundText.setVisibility(View.GONE);
        // When selectedFloor is set, the image comes from the floor whose id equals
        // selectedFloorId. If no id matches, image stays empty and the no-map branch runs.
        String image = "";
        // If there is an selected floor
        if (mapFragment.selectedFloor != null && !mapFragment.selectedFloor.equals(""))
        {
          for (Floor floorAux : mapFragment.floors)
          {
            // Search the selected floor
            if (floorAux.getId().equals(mapFragment.selectedFloorId))
            {
              image = floorAux.getImage();
              break;
            }
          }
        }

        else // If no selected floor
        {
          // floors must hold at least one entry here, and this line sits outside the try below.
          image = mapFragment.floors.get(0).getImage();
        }

        try {
            //If there is an image
            if (image != null && !image.equals(""))
            {
              GlideUrl imageSuorce = android.support.v4.media.session.d_2.o(image);

              // submit starts the load as a bitmap without blocking this thread. The outcome goes
              // to GlideImageListener, which is given this runnable.
              com.bumptech.glide.Glide.with(mapFragment.getActivity().getApplicationContext()).asBitmap().load(imageSuorce)
                      .listener(new GlideImageListener(this)).submit();
            }
            else // No map found in this floor
            {
              // Without an image, the no-map state is shown, and the parent, which must be an
              // AvailableFragmentParent, switches to page 1.
              mapFragment.setNoMapVisible(true);
              ((AvailableFragmentParent) mapFragment.getParentFragment()).switchToPage(1);
            }

            // The loading view is hidden right after the load starts or the no-map state is set,
            // without waiting for Glide to finish.
            mapFragment.showLoadingView(false, false);
          }
          catch (Exception e)
          {
            Log.e("MapFragment", e.getLocalizedMessage());
          }
        }
        break;

    default:
      // Any other mode expects a BookingFragment and shows a cancelable error dialog with one
      // positive button, whose action is ErrorDismissListener mode 1 given this runnable.
      BookingFragment bookingFragment = (BookingFragment) target;
      ErrorDialogConfig configAux = new ErrorDialogConfig();
      configAux.title = bookingFragment.getResources().getString(R.string.NO_AVAILABLE_RESOURCES);
      configAux.message = bookingFragment.getResources().getString(R.string._4030_DESCRIPCION);
      configAux.positiveLabel = bookingFragment.getResources().getString(R.string.button_text_remain);
      configAux.cancelable = true;
      configAux.positiveAction = new ErrorDismissListener(1, this);
      // The dialog is shown through the fragment's getFragmentManager under the tag
      // CustomErrorDialogFragment.
      CustomErrorDialogFragment.newInstance(configAux).show(bookingFragment.getFragmentManager(), "CustomErrorDialogFragment");
      break;
    }
  }
}
