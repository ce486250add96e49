/*
 * Backs three lists with one adapter class, chosen by `type`. Type 0 shows recurrent booking dates
 * on an InfoBookingFragment. Type 1 shows cessions of a fixed parking slot or workstation on an
 * InfoFixedResourceFragment. Any other type shows supervised booking days on an
 * InfoSupervisedBookingFragment. The creation, binding and counting methods each switch on the
 * same `type`, so `fragment`, `items` and `extra` must hold the classes that mode casts them to.
 * In the date lists, `extra` marks the selected card; in the cession list, it supplies the
 * building's timezone. The two fetch methods request cession data with the stored auth token and
 * pass this adapter to the response handlers.
 */
package com.selrivio.b2b.ui.adapters;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import base.BaseFragment;
import app.booking.BookingSlot;
import app.dispatch.TaggedDispatcher;
import org.joda.time.DateTime;
import helpers.ActivityDialogHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.CessionParking;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationcessions.response.CessionWorkstation;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.activities.JsonContext;
import com.selrivio.b2b.ui.fragments.InfoBookingFragment;
import com.selrivio.b2b.ui.fragments.InfoFixedResourceFragment;
import com.selrivio.b2b.ui.fragments.InfoSupervisedBookingFragment;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class BookingRecurrentAdapter extends RecyclerView.Adapter {
    // 0: recurrent bookings, 1: cessions of a fixed resource, other: supervised booking days
    public final int type;
    /**
     * Cast to a different fragment class in each mode; the fetch methods need an
     * InfoFixedResourceFragment.
     */
    public BaseFragment fragment;
    /**
     * Elements are UserIsOrganizer in mode 0, BookingSlot (CessionParking or CessionWorkstation)
     * in mode 1 and BookingDay otherwise.
     */
    public ArrayList items;
    // Selected item for the recurrent lists, the building for the cession list
    public Object extra;

    /**
     * Builds the cession list (type 1), with the building as `extra` for timezone conversion.
     */
    public BookingRecurrentAdapter(BaseFragment baseFragment, ArrayList arrayList, Building building) {
        this.type = 1;
        this.fragment = baseFragment;
        this.items = arrayList;
        this.extra = building;
    }

    /**
     * Shows the loading view and then requests cessions with a Bearer header built from the token
     * stored under "AUTHTOKEN". The response is handled by a JsonContext that receives this
     * adapter. The fragment must be an InfoFixedResourceFragment.
     */
    public void fetchCessions(String str) {
        BaseFragment baseFragment = this.fragment;
        ((InfoFixedResourceFragment) baseFragment).showLoadingView(true, false);
        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        baseFragment.logger.deleteParkingCession("Bearer " + authToken.getToken(), "ANDROID/3.11.7", str).enqueue(new JsonContext(this));
    }

    /**
     * Same flow as fetchCessions, but the response goes to a TaggedDispatcher with tag 2 and this
     * adapter.
     */
    public void fetchFixedCessions(String str) {
        BaseFragment baseFragment = this.fragment;
        ((InfoFixedResourceFragment) baseFragment).showLoadingView(true, false);
        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        baseFragment.logger.deleteWorkstationCession("Bearer " + authToken.getToken(), "ANDROID/3.11.7", str).enqueue((retrofit2.Callback) new TaggedDispatcher(2, this));
    }

    @Override // RecyclerView.Adapter
    public int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                List list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
        }
    }

    @Override // RecyclerView.Adapter
    public long getItemId(int i10) {
        switch (this.type) {
            case 0:
                return i10;
            case 1:
                return i10;
            default:
                return i10;
        }
    }

    @Override // RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i10) {
        boolean isSelected;
        switch (this.type) {
            case 0:
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) this.fragment;
                BookingRecurrentViewHolder bookingRecurrentViewHolder = (BookingRecurrentViewHolder) baseViewHolder;
                UserIsOrganizer userIsOrganizer = (UserIsOrganizer) this.items.get(i10);
                if (userIsOrganizer != null) {
                    // The start date is shown as dd/MM/yyyy in the resource's own timezone, so the
                    // same instant can show a different day than the device's local date.
                    String formatDateWithPattern = BookingUtils.formatDateWithPattern(new DateTime(DateTimeZone.forID(BookingUtils.getResourceTimezone(userIsOrganizer))).withMillis(userIsOrganizer.getStartDate()), "dd/MM/yyyy");
                    TextView textView = bookingRecurrentViewHolder.dateText;
                    MaterialCardView materialCardView = bookingRecurrentViewHolder.cardView;
                    textView.setText(formatDateWithPattern);
                    // Clicks go to BookingSelectionListener with mode 0, which receives this
                    // adapter, the position and the item.
                    materialCardView.setOnClickListener(new BookingSelectionListener(this, i10, userIsOrganizer, 0));
                    UserIsOrganizer selectedOrganizer = (UserIsOrganizer) this.extra;
                    // A card counts as selected when `extra` has the same id; a null `extra`
                    // leaves every card unselected.
                    if (selectedOrganizer == null || !selectedOrganizer.getId().equals(userIsOrganizer.getId())) {
                        isSelected = false;
                    } else {
                        isSelected = true;
                    }
                    int color = GlobalApplication.instance.getResources().getColor(R.color.white);
                    GlobalApplication.instance.getResources().getColor(R.color.transparent);
                    int color2;
                    // The selected card gets a purple_velrazo stroke and no elevation; the others
                    // get a border_light_grey stroke and elevation 2. Both keep a white
                    // background.
                    if (isSelected) {
                        color2 = GlobalApplication.instance.getResources().getColor(R.color.purple_velrazo);
                        materialCardView.setElevation(0.0f);
                    } else {
                        color2 = GlobalApplication.instance.getResources().getColor(R.color.border_light_grey);
                        materialCardView.setElevation(2.0f);
                    }
                    materialCardView.setCardBackgroundColor(color);
                    materialCardView.setStrokeColor(color2);
                }
                // Binding position 8, the ninth row, sets the recycler's height to 170 dp (unit 1
                // is dip). At a density of 2.0 that is 340 px.
                if (i10 == 8 && infoBookingFragment != null) {
                    ViewGroup.LayoutParams layoutParams = infoBookingFragment.getBookingRecurrentRecyclerView().getLayoutParams();
                    layoutParams.height = (int) TypedValue.applyDimension(1, 170.0f, infoBookingFragment.getResources().getDisplayMetrics());
                    infoBookingFragment.getBookingRecurrentRecyclerView().setLayoutParams(layoutParams);
                }
                return;
            case 1:
                FixedResourceCessionViewHolder bookingViewHolder4 = (FixedResourceCessionViewHolder) baseViewHolder;
                Building building = (Building) this.extra;
                Fragment fragment = this.fragment;
                BookingSlot bookingSlot = (BookingSlot) this.items.get(i10);
                if (bookingSlot != null) {
                    DateTime dateTime = new DateTime(bookingSlot.getStartDate());
                    TextView textView2 = bookingViewHolder4.nameText;
                    TextView textView3 = bookingViewHolder4.subtitleText;
                    TextView textView4 = bookingViewHolder4.detailText;
                    ImageView imageView = bookingViewHolder4.imageView;
                    // Without a building, the title time uses the DateTimeZone.d field as its
                    // zone.
                    DateTimeZone titleZone = DateTimeZone.UTC;
                    if (building != null) {
                        titleZone = DateTimeZone.forID(building.getTimezone());
                    }
                    DateTime zonedTime = dateTime.withZone(titleZone);
                    String[] stringArray = GlobalApplication.instance.getResources().getStringArray(R.array.diassemanadatetime);
                    String[] stringArray2 = GlobalApplication.instance.getResources().getStringArray(R.array.mesesanio);
                    // The values of l() and q() serve as 1-based indexes into
                    // R.array.diassemanadatetime and R.array.mesesanio, hence the minus one. A
                    // value of 1 picks element 0. The k() value is placed between them unchanged.
                    textView2.setText(stringArray[zonedTime.getDayOfWeek() - 1] + " " + zonedTime.getDayOfMonth() + " " + stringArray2[zonedTime.getMonthOfYear() - 1]);
                    String str = "";
                    // A parking cession gets a time range only when the building is known;
                    // otherwise its time text is empty.
                    if (bookingSlot instanceof CessionParking) {
                        CessionParking cessionParking = (CessionParking) bookingSlot;
                        if (building != null) {
                            DateTimeZone zone = DateTimeZone.forID(building.getTimezone());
                            DateTime start = new DateTime(zone).withMillis(cessionParking.getStartDate());
                            DateTime end = new DateTime(zone).withMillis(cessionParking.getEndDate());
                            str = BookingUtils.formatTimeOfDay(start.getHourOfDay(), start.getMinuteOfHour()) + " - " + BookingUtils.formatTimeOfDay(end.getHourOfDay(), end.getMinuteOfHour()) + " " + BookingUtils.getTimezoneOffsetLabel(building.getTimezone());
                        }
                        textView3.setText(str.trim());
                    } else {
                        // A workstation cession starts from the DateTimeZone.f() zone and uses the
                        // building's zone when one exists. Its offset label comes from that zone's
                        // g() value rather than from the building.
                        DateTimeZone timeZone = DateTimeZone.getDefault();
                        CessionWorkstation cessionWorkstation = (CessionWorkstation) bookingSlot;
                        if (building != null) {
                            timeZone = DateTimeZone.forID(building.getTimezone());
                        }
                        DateTime start = new DateTime(timeZone).withMillis(cessionWorkstation.getStartDate());
                        str = BookingUtils.formatTimeOfDay(start.getHourOfDay(), start.getMinuteOfHour());
                        DateTime end = new DateTime(timeZone).withMillis(cessionWorkstation.getEndDate());
                        String formatTimeOfDay = BookingUtils.formatTimeOfDay(end.getHourOfDay(), end.getMinuteOfHour());
                        textView3.setText(str + " - " + formatTimeOfDay + " " + BookingUtils.getTimezoneOffsetLabel(timeZone.getID()));
                    }
                    // A parking cession that does not allow user cancellation shows the
                    // blacklisted text and prohibido icon. It returns before the cancel-limit
                    // logic, so the icon's click listener is cleared here.
                    if ((bookingSlot instanceof CessionParking) && !bookingSlot.getAllowUserCancellation()) {
                        imageView.setOnClickListener(null);
                        textView4.setVisibility(0);
                        textView4.setText(fragment.getContext().getResources().getString(R.string.cessionblacklisted));
                        imageView.setImageDrawable(fragment.getContext().getResources().getDrawable(R.drawable.prohibido));
                        imageView.setColorFilter(fragment.getContext().getResources().getColor(R.color.gris_02));
                        imageView.setVisibility(0);
                        return;
                    }
                    // The recovery value comes from the stored fixed parking slot or workstation
                    // rule and stays 0 when the stored object or its rule is missing.
                    long maxCessionRecovery = 0;
                    if (bookingSlot instanceof CessionParking) {
                        FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
                        if (fixedParkingSlot != null && fixedParkingSlot.getParkingRule() != null) {
                            maxCessionRecovery = fixedParkingSlot.getParkingRule().getMaximumCessionRecovery();
                        }
                    } else if (bookingSlot instanceof CessionWorkstation) {
                        FixedWorkstation fixedWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);
                        if (!(fixedWorkstation == null || fixedWorkstation.getWorkstation() == null || fixedWorkstation.getWorkstation().getResourceRule() == null)) {
                            maxCessionRecovery = fixedWorkstation.getWorkstation().getResourceRule().getMaximumCessionRecovery();
                        }
                    }
                    // Like the title, this line uses the building's timezone when one exists and
                    // the title's fallback zone otherwise.
                    DateTime cancelLimit = zonedTime.withZone(titleZone).withMillis(bookingSlot.getStartDate()).withSecondOfMinute(0).withMillisOfSecond(0);
                    // Converting through a String narrows the long to int; a value outside the int
                    // range throws NumberFormatException.
                    int parseInt = Integer.parseInt(String.valueOf(maxCessionRecovery));
                    // A zero recovery value leaves cancelLimit unchanged; any other value adjusts
                    // it through its chronology by that amount.
                    if (parseInt != 0) {
                        cancelLimit = cancelLimit.minusMillis(parseInt);
                    }
                    // When either check on cancelLimit holds, the row offers cancellation: the
                    // period text is hidden (8 is GONE) and the red delete icon opens
                    // CessionCancelClickListener.
                    if (cancelLimit.isAfterNow() || cancelLimit.isEqualNow()) {
                        textView4.setText("");
                        textView4.setVisibility(8);
                        imageView.setImageDrawable(fragment.getContext().getResources().getDrawable(R.drawable.ic_iconoeliminarrojo));
                        imageView.clearColorFilter();
                        imageView.setOnClickListener(new CessionCancelClickListener(this, bookingSlot));
                        return;
                    }
                    // Otherwise the row shows the period-expired text (0 is VISIBLE) and a grey
                    // help icon handled by MultiActionClickListener3 with type 0.
                    textView4.setText(fragment.getContext().getResources().getString(R.string.period_cancel_cession_expired));
                    textView4.setVisibility(0);
                    imageView.setImageDrawable(fragment.getContext().getResources().getDrawable(R.drawable.ic_helpoutlineblack24dp));
                    imageView.setColorFilter(fragment.getContext().getResources().getColor(R.color.gris_02));
                    imageView.setOnClickListener(new MultiActionClickListener3(0, this));
                    return;
                }
                return;
            default:
                InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) this.fragment;
                SupervisedBookingDayViewHolder cardViewHolder2 = (SupervisedBookingDayViewHolder) baseViewHolder;
                BookingDay bookingDay = (BookingDay) this.items.get(i10);
                if (bookingDay != null) {
                    // The building, and so the display timezone, is found from the supervised
                    // booking's floor id, falling back to the DateTimeZone.d field when none
                    // matches.
                    Building buildingByFloorId = BookingUtils.getBuildingByFloorId(infoSupervisedBookingFragment.supervisedBooking.getFloorId());
                    DateTimeZone timeZone2 = DateTimeZone.UTC;
                    if (buildingByFloorId != null) {
                        timeZone2 = DateTimeZone.forID(buildingByFloorId.getTimezone());
                    }
                    String formatDateWithPattern2 = BookingUtils.formatDateWithPattern(new DateTime(timeZone2).withMillis(bookingDay.getStartDate()), "dd/MM/yyyy");
                    TextView textView5 = cardViewHolder2.titleText;
                    MaterialCardView materialCardView2 = cardViewHolder2.cardView;
                    textView5.setText(formatDateWithPattern2);
                    materialCardView2.setOnClickListener(new BookingSelectionListener(this, i10, bookingDay, 2));
                    BookingDay selectedDay = (BookingDay) this.extra;
                    int selectedFlag = 0;
                    // A day counts as selected by equal start dates rather than by id; a null
                    // `extra` selects nothing.
                    if (selectedDay != null && selectedDay.getStartDate() == bookingDay.getStartDate()) {
                        selectedFlag = 1;
                    }
                    int color3 = GlobalApplication.instance.getResources().getColor(R.color.white);
                    GlobalApplication.instance.getResources().getColor(R.color.transparent);
                    int color4;
                    if (selectedFlag != 0) {
                        color4 = GlobalApplication.instance.getResources().getColor(R.color.purple_velrazo);
                        materialCardView2.setElevation(0.0f);
                    } else {
                        color4 = GlobalApplication.instance.getResources().getColor(R.color.border_light_grey);
                        materialCardView2.setElevation(2.0f);
                    }
                    materialCardView2.setCardBackgroundColor(color3);
                    materialCardView2.setStrokeColor(color4);
                    // Days that have already ended are shown dimmed and cannot be selected
                    boolean isPast = new DateTime().getMillis() > bookingDay.getEndDate();
                    boolean isEnabled = !isPast;
                    materialCardView2.setEnabled(isEnabled);
                    materialCardView2.setClickable(isEnabled);
                    // A past day is drawn at half opacity and cannot be clicked, even if it is the
                    // selected one.
                    materialCardView2.setAlpha(isPast ? 0.5f : 1.0f);
                }
                // This applies the same 170 dp height change as the recurrent list when position 8
                // is bound, here on the supervised fragment's recycler.
                if (i10 == 8 && infoSupervisedBookingFragment != null) {
                    ViewGroup.LayoutParams layoutParams2 = infoSupervisedBookingFragment.getRecurrentRecycler().getLayoutParams();
                    layoutParams2.height = (int) TypedValue.applyDimension(1, 170.0f, infoSupervisedBookingFragment.getResources().getDisplayMetrics());
                    infoSupervisedBookingFragment.getRecurrentRecycler().setLayoutParams(layoutParams2);
                    return;
                }
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // The view type argument is ignored and the layout is chosen by mode. Modes 0 and 2
        // inflate the same layout but wrap it in different holder classes, which onBindViewHolder
        // casts to.
        switch (this.type) {
            case 0: {
                View view = ActivityDialogHelper.inflate(viewGroup, R.layout.viewholder_booking_recurrent, viewGroup, false);
                BookingRecurrentViewHolder bookingRecurrentViewHolder = new BookingRecurrentViewHolder(view);
                bookingRecurrentViewHolder.cardView = (MaterialCardView) view.findViewById(R.id.cardview_booking_recurrent);
                bookingRecurrentViewHolder.dateText = (TextView) view.findViewById(R.id.holder_recurrent_text);
                view.findViewById(R.id.holder_recurrent_baselayout);
                return bookingRecurrentViewHolder;
            }
            case 1: {
                View view = ActivityDialogHelper.inflate(viewGroup, R.layout.viewholder_cession_item_fixed_resource, viewGroup, false);
                FixedResourceCessionViewHolder bookingViewHolder4 = new FixedResourceCessionViewHolder(view);
                bookingViewHolder4.nameText = (TextView) view.findViewById(R.id.cession_txt_date);
                bookingViewHolder4.imageView = (ImageView) view.findViewById(R.id.cession_imageView);
                bookingViewHolder4.subtitleText = (TextView) view.findViewById(R.id.cession_txt_time);
                bookingViewHolder4.detailText = (TextView) view.findViewById(R.id.cession_txt_period_expired);
                return bookingViewHolder4;
            }
            default: {
                View view = ActivityDialogHelper.inflate(viewGroup, R.layout.viewholder_booking_recurrent, viewGroup, false);
                SupervisedBookingDayViewHolder cardViewHolder2 = new SupervisedBookingDayViewHolder(view);
                cardViewHolder2.cardView = (MaterialCardView) view.findViewById(R.id.cardview_booking_recurrent);
                cardViewHolder2.titleText = (TextView) view.findViewById(R.id.holder_recurrent_text);
                view.findViewById(R.id.holder_recurrent_baselayout);
                return cardViewHolder2;
            }
        }
    }

    /**
     * Sets only the mode; `fragment`, `items` and `extra` stay null until assigned, and only the
     * supervised-day mode counts a null list as empty.
     */
    public BookingRecurrentAdapter(int i10) {
        this.type = i10;
    }
}
