/*
 * Binds the services booked with a booking to list rows. Each row shows the service name, its
 * delivery time, the quantity with a unit label and, for the organizer, the minimum cancellation
 * time. The fragment field supplies the parent booking, whose start date, timezone and organizer
 * flag feed every row, so both items and fragment must be set before rows are bound.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.ui.fragments.InfoBookingFragment;

import app.util.BookingUtils;

import helpers.ActivityDialogHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class ContractedServicesAdapter extends RecyclerView.Adapter {

    /**
     * Holds ReservablesBooking elements. A null list gives an item count of 0.
     */
    public List items;
    public InfoBookingFragment fragment;

    /**
     * Inflates viewholder_contracted_service without attaching it to the parent and caches its
     * five child views in a ContractedServiceViewHolder, so binding doesn't look them up again.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ActivityDialogHelper.inflate(parent, R.layout.viewholder_contracted_service, parent, false);
        ContractedServiceViewHolder item = new ContractedServiceViewHolder(view);
        item.nameText = (TextView) view.findViewById(R.id.txt_service_name);
        item.dateText = (TextView) view.findViewById(R.id.txt_service_time);
        item.timeText = (TextView) view.findViewById(R.id.txt_service_units);
        item.locationText = (TextView) view.findViewById(R.id.txt_service_info);
        item.photoImage = (ImageView) view.findViewById(R.id.icon_info);
        return item;

    }

    /**
     * Fills one row from the ReservablesBooking at the given position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContractedServiceViewHolder meetsViewHolder = (ContractedServiceViewHolder) holder;
        ReservablesBooking booking = (ReservablesBooking) items.get(position);
        InfoBookingFragment infoBookingFragment = this.fragment;
        DateTimeZone timeZone = DateTimeZone.forID(BookingUtils.getResourceTimezone(infoBookingFragment.booking));
        TextView nameText = meetsViewHolder.nameText;
        ImageView photoImage = meetsViewHolder.photoImage;
        TextView locationText = meetsViewHolder.locationText;
        nameText.setText(booking.getReservable().getName());
        // By default the time comes from the booking's start date combined through J with the
        // service's delivery time in milliseconds. A delivery time of 0 uses the start date in the
        // resource's own timezone instead.
        org.joda.time.base.AbstractDateTime dateTime = new DateTime(DateTimeZone.UTC).withMillis(infoBookingFragment.booking.getStartDate()).withMillisOfDay((int) booking.getDeliveryTimeMs());
        if (booking.getDeliveryTimeMs() == 0){
            dateTime = new DateTime(timeZone).withMillis(infoBookingFragment.booking.getStartDate());
        }
        meetsViewHolder.dateText.setText(BookingUtils.formatTimeOfDay(dateTime.getHourOfDay(), dateTime.getMinuteOfHour()) + "h");

        int quantity = booking.getQuantity();
        String units = GlobalApplication.instance.getResources().getString(R.string.units);
        // The unit label is chosen from the quantity before the 0-to-1 change below. For example,
        // a quantity of 0 for a reservable without getChooseQuantity shows "1" with the singular
        // unit text, and 3 uses the plural.
        if (booking.getQuantity()<=1) {
            units = GlobalApplication.instance.getResources().getString(R.string.unit);
        }
        if (quantity==0 && !booking.getReservable().getChooseQuantity()){
            quantity=1;
        }
        meetsViewHolder.timeText.setText(quantity  +" " + units);
        if(infoBookingFragment.booking.isOrganicer()){
            // The minimum cancellation time is split into whole hours plus the leftover minutes.
            // For example, 5,400,000 ms gives hours 1 and minutes 90 % 60 = 30, so the text is the
            // time_min_expiration string for "1", then "h 30 min". Zero minutes leave out the
            // minutes part.
            long hoursLong = TimeUnit.MILLISECONDS.toHours(booking.getMinimumCancellationMs());
            long minutesLong = TimeUnit.MILLISECONDS.toMinutes(booking.getMinimumCancellationMs()) % 60;
            String hours = hoursLong + "";
            String minutes = minutesLong + "";
            String cancelableTime = GlobalApplication.instance.getResources().getString(R.string.time_min_expiration, hours) + "h";
            if (minutesLong!=0)
                cancelableTime = cancelableTime + " " + minutes + " min";
            locationText.setText(cancelableTime);
            if (locationText.getTag() == null) {
                locationText.setTag(locationText.getTextColors());
            }
            // The text and icon turn red when the minimum cancellation time is positive and the
            // DateTime d check on the start date minus that time returns false.
            if (booking.getMinimumCancellationMs() > 0 && ((booking.getMinimumCancellationMs() > 0 && (!new DateTime().isBefore(infoBookingFragment.booking.getStartDate() - booking.getMinimumCancellationMs()))))){
                locationText.setTextColor(Color.RED);
                photoImage.setColorFilter(Color.RED);
            } else {
                locationText.setTextColor((ColorStateList) locationText.getTag());
                photoImage.clearColorFilter();
            }
            locationText.setVisibility(View.VISIBLE);
            photoImage.setVisibility(View.VISIBLE);
        }else{
            locationText.setVisibility(View.GONE);
            photoImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // Uses the position as the stable id, so ids follow the list order rather than the
        // bookings.
        return position;
    }
}
