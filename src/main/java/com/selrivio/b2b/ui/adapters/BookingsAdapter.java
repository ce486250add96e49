/*
 * Binds a mixed list to RecyclerView rows and picks a layout from the runtime class of each
 * element: plain bookings, supervised bookings, and anything else drawn as a day header. A plain
 * booking row shows the resource, the time range in the booking's zone, the location, a status
 * badge, an image and the capacity. It also wires click, swipe, map and cancel actions. A
 * supervised row shows the title, the time, the building and floor, and how many repetitions are
 * left, using the floor and building maps captured from GlobalApplication at construction.
 * Cancelling goes through confirmDelete, which chooses between a reasons dialog and a plain
 * confirmation.
 */
package com.selrivio.b2b.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.recognition.graphics.ActionClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.SwipeTouchListener;
import com.selrivio.b2b.ui.auxiliary.TextViewDrawableSize;
import com.selrivio.b2b.ui.fragments.MyBookingsFragment;
import com.orhanobut.hawk.Hawk;

import app.booking.BookingEvent;
import helpers.ActivityDialogHelper;
import app.util.BookingUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class BookingsAdapter extends RecyclerView.Adapter {
   /**
    * Supplies the resources, strings, dialogs, activity and RecyclerView that every binding and
    * dialog below uses.
    */
   public final MyBookingsFragment fragment;
   /**
    * The caller's list is stored by reference, not copied, so the caller's later changes to it
    * show up at the next bind.
    */
   public final List bookings;
   /**
    * Read by floor id to get a Floor for supervised rows. It is whatever map
    * GlobalApplication.cachedBuildingsById held when the adapter was built.
    */
   public final HashMap floorsById;
   /**
    * Passed with a Floor to ActivityDialogHelper.getBuildingForFloor to find the building name for
    * supervised rows.
    */
   public final HashMap buildingsById;

   /**
    * Static, so the adapter is passed in explicitly. A non-empty list of cancellation reasons in
    * Hawk always wins over the plain confirmation dialog, and confirmDelete always passes false
    * for both flags. If the key is missing, Hawk returns null and the size call throws.
    */
   public static void confirmDelete(BookingsAdapter bookingsAdapter, BookingEvent bookingEvent) {
     ArrayList arrayList = (ArrayList)Hawk.get("CANCELLATIONREASONS");
     if (arrayList.size() > 0) {
       bookingsAdapter.showCancellationReasons(bookingEvent, arrayList, false, false);
     } else {
       ErrorDialogConfig alertDialogFragment = new ErrorDialogConfig();
       alertDialogFragment.title = bookingsAdapter.fragment.getString(R.string.do_you_want_delete_this_booking);
       alertDialogFragment.message = bookingsAdapter.fragment.getString(R.string.do_you_want_delete_this_booking_desc);
       alertDialogFragment.showClose = true;
       alertDialogFragment.positiveLabel = bookingsAdapter.fragment.getResources().getString(R.string.anular);
       // The confirm button carries the adapter, kind 2 and this booking into ActionClickListener,
       // which runs only when the user taps it.
       alertDialogFragment.positiveAction = new ActionClickListener(bookingsAdapter, 2, bookingEvent);
       alertDialogFragment.cancelable = true;
       bookingsAdapter.fragment.showDialogOnUiThread(alertDialogFragment);
     } 
   }

   /**
    * PENDING, PENDING_ASSIGNMENT and UNDETERMINED all count as pending, and only these bookings
    * get the delete button. A null status throws.
    */
   public static boolean isPending(BookingEvent bookingEvent) {
     return (bookingEvent.getStatus().equals("PENDING") || bookingEvent.getStatus().equals("PENDING_ASSIGNMENT") || bookingEvent.getStatus().equals("UNDETERMINED"));
   }

   public BookingsAdapter(ArrayList bookings, MyBookingsFragment fragment) {
     this.bookings = bookings;
     this.fragment = fragment;
     this.floorsById = GlobalApplication.cachedBuildingsById;
     this.buildingsById = GlobalApplication.buildings;
   }

   @Override
   public int getItemCount() {
     return this.bookings.size();
   }

   @Override
   public long getItemId(int position) {
     // The position is used as the id, so an id moves with its row whenever items are inserted or
     // removed before it.
     return position;
   }

   // 0: booking, 2: supervised booking, 1: day header
   @Override
   public int getItemViewType(int position) {
     if (this.bookings.get(position) instanceof BookingEvent)
       return 0; 
     if (this.bookings.get(position) instanceof SupervisedBooking) {
       return 2;
     }
     // Any element that is neither type, null included because instanceof is false for null, is
     // drawn with the day-header layout.
     return 1;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
     // The type stored on the holder decides the branch. Type 1 headers match neither branch, so
     // they are bound at the end.
     if (holder.getItemViewType() == 0) {
       SwipeRevealViewHolder secondViewHolder = (SwipeRevealViewHolder)holder;
       View view1 = secondViewHolder.contentView;
       TextView subtitle = secondViewHolder.titleText;
       Object item = this.bookings.get(position);

       if (item != null && 
         item instanceof BookingEvent) {
         BookingEvent bookingEvent = (BookingEvent)this.bookings.get(position);

         if (bookingEvent != null) {
           long startDateMillis = bookingEvent.getStartDate();
           // This DateTime uses the device's default zone and feeds only the f() and g() checks in
           // the status logic below.
           DateTime startDate = new DateTime(startDateMillis);

           ImageView imageViewArrow = secondViewHolder.arrowIcon;
           CardView cardViewState = secondViewHolder.secondaryCard;
           TextView textCapacity = secondViewHolder.capacityText;
           ImageView imageViewState = secondViewHolder.iconView;

           android.support.v4.media.session.d_2.F(subtitle);
           // 8 is View.GONE. The badge is set again to INVISIBLE below, before the status decides
           // whether it is shown.
           cardViewState.setVisibility(8);

           subtitle.setText(bookingEvent.getResource().getName());

           DecimalFormat decimalFormat = BookingUtils.decimalFormat;
           String bookingTime;
           // All-day bookings show a fixed label. Otherwise both ends are moved into the booking's
           // zone and shown as start, a dash, end, then the zone label.
           if (bookingEvent.isAllDayBooking()) {
             bookingTime = GlobalApplication.instance.getResources().getString(R.string.all_day);
           } else {
             DateTimeZone zone = DateTimeZone.forID(BookingUtils.getBookingTimeZoneId(bookingEvent));
             DateTime startTime = new DateTime(zone).withMillis(bookingEvent.getStartDate());
             DateTime endTime = new DateTime(zone).withMillis(bookingEvent.getEndDate());
             bookingTime = BookingUtils.formatTime(startTime) + " - " + BookingUtils.formatTime(endTime) + " " + BookingUtils.getTimeZoneLabel(zone.getID());
           }
           secondViewHolder.durationText.setText(bookingTime);

           secondViewHolder.container.setVisibility(View.VISIBLE);

           // The building and floor names from the resource come first. If either is missing, or
           // their joined text is empty, BookingUtils.getResourceLocation supplies the location.
           String str1 = "";
           if (bookingEvent.getResource() != null && 
             bookingEvent.getResource().getFloor() != null && 
             bookingEvent.getResource().getBuilding() != null) {
             str1 = ActivityDialogHelper.concat(bookingEvent.getResource().getBuilding().getName(), ", ", bookingEvent.getResource().getFloor().getName());
           }

           if (str1.isEmpty())
           {
             str1 = BookingUtils.getResourceLocation(bookingEvent);
           }

           secondViewHolder.labelText.setText(str1);

           TextView txtStateOrValoration = secondViewHolder.statusText;

           // The badge starts hidden and only the branches below show it. INVISIBLE keeps its
           // space, so rows line up whatever the status is.
           cardViewState.setVisibility(View.INVISIBLE);
           // CONFIRMED always shows the active badge: parking through the first check, everything
           // else through the second. UNDETERMINED shows it only for parking when startDate.f() or
           // startDate.g() holds.
           if (bookingEvent.getStatus().equals("CONFIRMED") || bookingEvent.getStatus().equals("UNDETERMINED")) {
             txtStateOrValoration.setText(BookingUtils.capitalize(this.fragment.getResources().getString(R.string.activa)));
             txtStateOrValoration.setTextColor(this.fragment.getResources().getColor(R.color.white));
             cardViewState.setCardBackgroundColor(this.fragment.getResources().getColor(R.color.active_booking));
             if (bookingEvent.getResourceType().equals("PARKING") && (
               startDate.isBeforeNow() || startDate.isEqualNow())) {
               cardViewState.setVisibility(View.VISIBLE);
             } else if (bookingEvent.getStatus().equals("CONFIRMED")) {
               cardViewState.setVisibility(View.VISIBLE);
             } 
           } else if (!bookingEvent.getStatus().equals("EXPIRED") && bookingEvent.getStatus().equals("PENDING") && (startDate.isEqualNow() || startDate.isBeforeNow()) && 
             BookingUtils.hasAccess(bookingEvent)) {
             // This is reached only for PENDING bookings that pass the start-date checks and
             // BookingUtils.hasAccess. An invitation still at NEEDS_ACTION keeps the badge hidden,
             // and any other case shows the pending badge with black text.
             if (bookingEvent.getInvitationInfo() != null && 
               bookingEvent.getInvitationInfo().getStatus().equals("NEEDS_ACTION")) {
               cardViewState.setVisibility(View.INVISIBLE);
             } else {
               txtStateOrValoration.setText(BookingUtils.capitalize(this.fragment.getResources()
                     .getString(R.string.pendiente)));
               txtStateOrValoration.setTextColor(this.fragment.getResources().getColor(R.color.black));

               cardViewState.setCardBackgroundColor(this.fragment.getResources().getColor(R.color.pending_booking));
               cardViewState.setVisibility(View.VISIBLE);
             } 
           } 
           // The same local variable now points at the date view, because the title text was
           // already set from the resource name above.
           subtitle = secondViewHolder.subtitleText;
           long j = bookingEvent.getStartDate();
           subtitle.setText(BookingUtils.formatDateForLocale(new DateTime(j, DateTimeZone.forID(BookingUtils.getBookingTimeZoneId(bookingEvent)))));
           // The icon is hidden by default and shown only when this user organized the booking.
           // Supervised takes priority over a non-empty multiple-booking id.
           imageViewState.setVisibility(View.GONE);
           if (bookingEvent.isOrganicer()) {
             if (bookingEvent.isSupervised()) {
               imageViewState.setVisibility(View.VISIBLE);
               imageViewState.setImageResource(R.drawable.ic_supervised_grey);
             } else if (bookingEvent.getMultipleBookingId() != null && 
               !bookingEvent.getMultipleBookingId().isEmpty()) {
               imageViewState.setVisibility(View.VISIBLE);
               imageViewState.setImageResource(R.drawable.ic_multiple_booking);
             } 
           }

           // Rows are recycled, so the repeat icon and text are always reset to GONE for plain
           // bookings. Otherwise a row could show values left from its previous binding.
           secondViewHolder.badgeIcon.setVisibility(View.GONE);
           secondViewHolder.footerText.setVisibility(View.GONE);

           String resourceType = bookingEvent.getResource().getSubcategory() != null ? bookingEvent.getResource().getSubcategory().getCategory() : "";
           String imgUrl = bookingEvent.getResource().getImage();
           ImageView imgSubcategory = secondViewHolder.statusIcon;
           try {
             // The placeholder is chosen by category. Any category other than SPACE, DINNING_AREA
             // or PARKING keeps this first value.
             int placeholder = R.drawable.puesto_ancho_completo;
             if (resourceType.equals("SPACE")) {
               placeholder = R.drawable.img_espacio;
             } else if (resourceType.equals("DINNING_AREA")) {
               placeholder = R.drawable.img_comedor;
             } else if (resourceType.equals("PARKING")) {
               placeholder = R.drawable.parking_big;
             } 
             // The resource's own image URL is passed only when the organization's modules have
             // customizeImages set to true. Otherwise an empty URL goes in with the chosen
             // placeholder.
             ModulesOrganization modulesOrganization = (ModulesOrganization)Hawk.get("MODULES_ORGANIZATION");
             android.support.v4.media.session.d_2.w(imgSubcategory, (modulesOrganization != null && modulesOrganization.getCustomizeImages().booleanValue()) ? imgUrl : "", placeholder);
           }
           catch (Exception e) {
             // Any failure while choosing or loading the image, such as a null category or a null
             // customizeImages flag, is only logged, so the rest of the row still binds.
             Log.e("MyBookingAdapter", e.getMessage());
           } 

           imgSubcategory.invalidate();

           // Capacity is shown only for SPACE resources that have a capacity, and the arrow icon
           // is toggled together with the text. For example, a SPACE with capacity 8 shows "8".
           if (bookingEvent.getResource() != null && bookingEvent.getResource().getSubcategory() != null && bookingEvent
             .getResource().getSubcategory().getCategory().equals("SPACE") && bookingEvent
             .getResource().getCapacity() != null) {
             imageViewArrow.setVisibility(View.VISIBLE);
             textCapacity.setVisibility(View.VISIBLE);
             textCapacity.setText(String.valueOf(bookingEvent.getResource().getCapacity()));
           } else {
             imageViewArrow.setVisibility(View.GONE);
             textCapacity.setVisibility(View.GONE);
           } 
         } 

         // One listener instance, with kind 1, serves the content tap and is also handed to the
         // swipe listener as its clickListener.
         BookingClickListener2 onClick = new BookingClickListener2(this, bookingEvent, 1);
         View btnFinish = secondViewHolder.primaryButton;
         View btnDelete = secondViewHolder.secondaryButton;

         view1.setOnClickListener(onClick);

         View normalView = secondViewHolder.itemView;

         RecyclerView recyclerView = this.fragment.getRecyclerView();

         // Each bind creates a new swipe listener that starts with swiping off and holds the row,
         // its holder and the RecyclerView.
         SwipeTouchListener swipeTouchListener = new SwipeTouchListener();
         swipeTouchListener.swiping = false;
         swipeTouchListener.foregroundView = normalView;
         swipeTouchListener.clickListener = onClick;
         swipeTouchListener.adapter = secondViewHolder;
         swipeTouchListener.recyclerView = recyclerView;

         view1.setOnTouchListener(swipeTouchListener);

         // Only pending bookings can be cancelled from the row. For every other status the delete
         // button is removed from the layout.
         if (isPending(bookingEvent)) {
           btnDelete.setVisibility(View.VISIBLE);
           btnDelete.setOnClickListener(new CancelClickListener(this, bookingEvent, 0));
         } else {
           btnDelete.setVisibility(View.GONE);
         } 

         // The map button needs map coordinates plus a floor with a non-empty image. Missing any
         // of these hides it.
         if (bookingEvent.getResource() != null && bookingEvent.getResource().getMapCoordinates() != null && bookingEvent
           .getResource().getFloor() != null && bookingEvent.getResource().getFloor().getImage() != null && 
           !bookingEvent.getResource().getFloor().getImage().isEmpty()) {
           btnFinish.setVisibility(View.VISIBLE);
           btnFinish.setOnClickListener(new MapOpenClickListener(this, bookingEvent));
         } else {
           btnFinish.setVisibility(View.GONE);
         } 
       } 
     } else if (holder.getItemViewType() == 2) {
       BookingCardHolder bookingCardHolder = (BookingCardHolder)holder;
       View view = bookingCardHolder.cardLine;

       SupervisedBooking supervisedBooking = (SupervisedBooking)this.bookings.get(position);
       // Content binding is skipped when the element or either map is null, but the click and
       // long-click listeners below are still attached.
       if (supervisedBooking != null && this.floorsById != null && this.buildingsById != null) {
         TextView txtTitle = bookingCardHolder.txtSeeBooking;
         ImageView iconRepetitions = bookingCardHolder.iconCardImage;
         TextView txtRepetitions = bookingCardHolder.txtBuildingAndFloorName;
         android.support.v4.media.session.d_2.F(txtTitle);
         // An empty title falls back to the manage_booking string. A null title throws at the
         // equals call.
         if (!supervisedBooking.getTitle().equals("")) {
           txtTitle.setText(supervisedBooking.getTitle());
         } else {
           txtTitle.setText(this.fragment.getString(R.string.manage_booking));
         }
         // Times are shown in the zone of the booking's floor, not the device's zone.
         DateTimeZone zone = DateTimeZone.forID(BookingUtils.getFloorTimeZoneId(supervisedBooking.getFloorId()));
         DateTime startTime = new DateTime(zone).withMillis(supervisedBooking.getStartDateMillis());
         String timeRange = BookingUtils.formatTimeRange(startTime, new DateTime(zone).withMillis(supervisedBooking.getEndDateMillis()), "HH:mm");
         String zoneLabel = BookingUtils.getTimeZoneLabel(zone.getID());
         // An empty zone label leaves only the HH:mm range. Otherwise the range and the label are
         // joined with a single space.
         String reservationTime = !zoneLabel.equals("") ? ActivityDialogHelper.concat(timeRange, " ", zoneLabel) : timeRange;
         bookingCardHolder.txtReservationTime.setText(reservationTime);
         bookingCardHolder.txtCardReservationType.setText(BookingUtils.formatDateForLocale(startTime));
         // A floor id missing from the map gives a null floor, and floor.getName() then throws. A
         // missing building only drops the prefix, so "B, 3" becomes "3".
         Floor floor = (Floor) this.floorsById.get(supervisedBooking.getFloorId());
         Building building = (Building) ActivityDialogHelper.findBuilding(floor, this.buildingsById);
         String buildingPrefix = building != null ? building.getName() + ", " : "";
         String floorName = floor.getName();
         bookingCardHolder.txtState.setText(buildingPrefix + floorName);
         int numberRepetitionsLeft = supervisedBooking.getNumberRepetitionsLeft();
         // Exactly 1 uses the singular string and more than 1 the plural one. Zero or a negative
         // count hides both the icon and the text.
         if (numberRepetitionsLeft > 0) {
           iconRepetitions.setVisibility(View.VISIBLE);
           txtRepetitions.setVisibility(View.VISIBLE);
           if (numberRepetitionsLeft == 1) {
             txtRepetitions.setText(this.fragment.getResources()
                   .getString(R.string.repeat_once_supervised_text, String.valueOf(numberRepetitionsLeft)));
           } else {
             txtRepetitions.setText(this.fragment.getResources()
                   .getString(R.string.repeat_supervised_text, String.valueOf(numberRepetitionsLeft)));
           }
         } else {
           iconRepetitions.setVisibility(View.GONE);
           txtRepetitions.setVisibility(View.GONE);
         }
         // The supervised icon always gets an empty URL, so only the placeholder is used.
         android.support.v4.media.session.d_2.w(bookingCardHolder.iconSupervised, "", R.drawable.puesto_ancho_completo);
       } 

       // Supervised rows use click kind 0, while plain booking rows use kind 1.
       view.setOnClickListener(new BookingClickListener2(this, supervisedBooking, 0));
       view.setOnLongClickListener(new BookingLongClickListener(this, supervisedBooking));
     } else if (holder.getItemViewType() == 1) {
       // A day header shows its element's text, e.g. the day's name.
       ((DayViewHolder)holder).text.setText((String)this.bookings.get(position));
     }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
     LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
     // The view type from getItemViewType picks the layout and holder class. Type 1 falls through
     // to the day layout at the end.
     if (viewType == 0) {
       View view = inflater.inflate(R.layout.viewholder_event, viewGroup, false);
       SwipeRevealViewHolder cm = new SwipeRevealViewHolder(view);
       cm.cardView = (CardView)view.findViewById(R.id.cardview_event);
       cm.contentView = view.findViewById(R.id.eventView);
       cm.statusIcon = (ImageView)view.findViewById(R.id.imageview_resource);
       cm.subtitleText = (TextView)view.findViewById(R.id.txt_date);
       cm.titleText = (TextView)view.findViewById(R.id.txt_resource_name);
       cm.secondaryCard = (CardView)view.findViewById(R.id.layout_booking_state);
       cm.statusText = (TextView)view.findViewById(R.id.txt_state);
       cm.durationText = (TextView)view.findViewById(R.id.txt_booking_time);
       cm.capacityText = (TextView)view.findViewById(R.id.txt_capacity);
       cm.arrowIcon = (ImageView)view.findViewById(R.id.icon_capacity);
       cm.iconView = (ImageView)view.findViewById(R.id.icon_supervised);
       cm.container = (ConstraintLayout)view.findViewById(R.id.layout_text_location);
       cm.labelText = (TextView)view.findViewById(R.id.txt_location);
       cm.badgeIcon = (ImageView)view.findViewById(R.id.icon_repeat);
       cm.footerText = (TextView)view.findViewById(R.id.txt_repeat);
       cm.deleteBackground = view.findViewById(R.id.buttons_container);
       cm.primaryButton = (Button)view.findViewById(R.id.map_button);
       cm.secondaryButton = (Button)view.findViewById(R.id.delete_button);
       // Every new booking holder starts with its buttons container hidden.
       cm.deleteBackground.setVisibility(View.GONE);
       cm.cardView.getTranslationX();
       return cm;
     }  if (viewType == 2) {
       View view = inflater.inflate(R.layout.viewholder_event_supervised, viewGroup, false);
       BookingCardHolder bookingCardHolder = new BookingCardHolder(view);
       bookingCardHolder.cardLine = view.findViewById(R.id.mybookingssupervised_eventView);
       bookingCardHolder.txtCardReservationType = (TextView)view.findViewById(R.id.mybookingssupervised_txt_date);
       bookingCardHolder.txtSeeBooking = (TextView)view.findViewById(R.id.mybookingssupervised_txt_workplace_name);
       bookingCardHolder.txtState = (TextViewDrawableSize)view.findViewById(R.id.mybookingssupervised_floorView);
       bookingCardHolder.txtReservationTime = (TextView)view.findViewById(R.id.mybookingssupervised_txt_booking_time);
       bookingCardHolder.txtBuildingAndFloorName = (TextView)view.findViewById(R.id.mybookingssupervised_txt_booking_repetitions);
       bookingCardHolder.iconCardImage = (ImageView)view.findViewById(R.id.mybookingssupervised_icon_repetitions);
       bookingCardHolder.iconSupervised = (ImageView)view.findViewById(R.id.imageview_resource);
       return bookingCardHolder;
     } 

     View v = inflater.inflate(R.layout.viewholder_day, viewGroup, false);
     DayViewHolder basicViewHolder = new DayViewHolder(v);
     TextView dayName = (TextView)v.findViewById(R.id.dayView);
     basicViewHolder.text = dayName;

     return basicViewHolder;
   }

   /**
    * The dialog is posted to the UI thread through the fragment's activity. If the fragment has no
    * activity, nothing is shown. runOnUiThread only calls run on the Thread object and never
    * starts it.
    */
   public final void showCancellationReasons(BookingEvent bookingEvent, ArrayList reasons, boolean isExpired, boolean onGoing) {
     if (this.fragment.getActivity() != null)
       this.fragment.getActivity().runOnUiThread(new Thread(new ShowCancellationReasonsDialog(this, reasons, isExpired, bookingEvent, onGoing))); 
   }
}
