/*
 * Shows a list of BookingEvent objects as horizontal cards in a RecyclerView, with one card layout
 * for every item. onBindViewHolder fills each holder in a fixed order: type label and fallback
 * icon from the resource type, the image through loadCardImage, the time range, the location line,
 * and then the status line, whose state-dependent part is handed to updateCardState. Besides the
 * booking it reads shared state: static caches on GlobalApplication and the fixed-slot and module
 * records stored in Hawk. Holders are reused, so a view left unset in a bind keeps what the
 * previous booking put there.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;

import com.bumptech.glide.load.model.GlideUrl;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import app.booking.BookingEvent;
import com.orhanobut.hawk.Hawk;
import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class CardsAdapterBooking extends RecyclerView.Adapter
{
    /**
     * Held by reference from the constructor; a change made from outside shows only after a
     * matching notify call on the adapter.
     */
    public List<BookingEvent> bookings;
    public Context context;

    /**
     * The activity is the Context used for every string, color and drawable lookup during binding.
     */
    public CardsAdapterBooking(FragmentActivity owner, ArrayList<BookingEvent> bookings)
    {
        this.bookings = bookings;
        this.context = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // One layout serves every position, so viewType is ignored and every holder is a
        // CardTypeBooking.
        final int categoryItemCard = R.layout.horizontal_item_todayevent;
        final View view = LayoutInflater.from(parent.getContext()).inflate(categoryItemCard, parent, false);
        return new CardTypeBooking(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final CardTypeBooking holderCard = (CardTypeBooking) holder;
        final BookingEvent booking = this.bookings.get(position);
        int drawable;

        // Cleared first because a recycled holder carries the previous booking's label; the switch
        // below treats an empty label as no subcategory name having been set.
        holderCard.txtCardReservationType.setText("");

        // The subcategory name is used only when the global subcategory cache is loaded and the
        // resource has a subcategory.
        if (GlobalApplication.subcategories != null)
        {

            if (booking.getResource() != null && booking.getResource().getSubcategory() != null)
                holderCard.txtCardReservationType.setText(booking.getResource().getSubcategory().getName());

        }

        // Picks the fallback icon per resource type and, only when the label is still empty, a
        // default label. A null type throws NullPointerException here, as switch on a null String
        // does; an unknown type keeps whatever label was set and uses the workstation icon.
        switch (booking.getResourceType())
        {

            case "WORKSTATION":

                if (holderCard.txtCardReservationType.getText().equals(""))
                    holderCard.txtCardReservationType.setText(this.context.getResources().getString(R.string.puestodetrabajo));

                drawable = R.drawable.puesto_ancho_completo;

                break;

            case "PARKING":

                if (holderCard.txtCardReservationType.getText().equals(""))
                    holderCard.txtCardReservationType.setText(this.context.getResources().getString(R.string.parking));

                drawable = R.drawable.parking_big;

                break;

            case "SPACE":

                if (holderCard.txtCardReservationType.getText().equals(""))
                    holderCard.txtCardReservationType.setText(this.context.getResources().getString(R.string.saladereunion));

                drawable = R.drawable.img_espacio;

                break;

            case "DINNING_AREA":

                if (holderCard.txtCardReservationType.getText().equals(""))
                    holderCard.txtCardReservationType.setText(this.context.getResources().getString(R.string.plazadecomedor));

                drawable = R.drawable.img_comedor;

                break;

            case "FIXED_WORKSTATION":

                if (holderCard.txtCardReservationType.getText().equals(""))
                    holderCard.txtCardReservationType.setText(this.context.getResources().getString(R.string.fixed_workstation));

                drawable = R.drawable.puesto_ancho_completo;

                break;

            case "FIXED_PARKING":

                if (holderCard.txtCardReservationType.getText().equals(""))
                    holderCard.txtCardReservationType.setText(this.context.getResources().getString(R.string.fixed_parking));

                drawable = R.drawable.parking_big;

                break;

            default:
                drawable = R.drawable.puesto_ancho_completo;
        }

        // Fixed slots skip this call because their image comes from the record stored in Hawk,
        // loaded in the time branch below.
        if (!booking.getResourceType().equals("FIXED_WORKSTATION") && !booking.getResourceType().equals("FIXED_PARKING"))
        {
            loadCardImage(holderCard, booking.getResource().getImage(), drawable);
        }

        holderCard.iconCardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        holderCard.txtSeeBooking.setTextColor(android.support.v4.media.session.d_2.p());

        final long startDate = booking.getStartDate();
        final long endDate = booking.getEndDate();

        // All-day text applies only to non-fixed types. A fixed workstation shows the preformatted
        // time of the stored FixedWorkstation, and when no record is stored both the time view and
        // the image keep their earlier content.
        if (booking.isAllDayBooking() && !booking.getResourceType().equals("FIXED_WORKSTATION") && !booking.getResourceType().equals("FIXED_PARKING"))
            holderCard.txtReservationTime.setText(this.context.getResources().getString(R.string.all_day));
        else if (booking.getResourceType().equals("FIXED_WORKSTATION"))
        {
            final FixedWorkstation fixedBooking = (FixedWorkstation) Hawk.get("USERFIXEDWORKSTATION", null);
            if (fixedBooking != null)
            {
                holderCard.txtReservationTime.setText(fixedBooking.getTimeTextFormated());
                loadCardImage(holderCard, fixedBooking.getWorkstation().getImage(), drawable);
            }

        }
        else
        {
            if (booking.getResourceType().equals("FIXED_PARKING"))
            {
                final FixedParkingSlot fixedBooking = (FixedParkingSlot) Hawk.get("USERFIXEDPARKINGSLOT", null);
                if (fixedBooking != null)
                {
                    // Both instants are shown in the booking's own zone: new DateTime(zone) takes
                    // the current time in that zone, withMillis swaps in the booking instant while
                    // keeping the zone, and end is derived from start so it shares that zone. The
                    // text is start, a dash, end and the formatted zone; for example start text A,
                    // end text B and zone text Z give "A - B Z".
                    final DateTimeZone zone = DateTimeZone.forID(BookingUtils.getTimeZoneId(booking));
                    final DateTime start = new DateTime(zone).withMillis(startDate), end = start.withMillis(endDate);

                    final String startString = BookingUtils.formatTime(start);
                    final String endString = BookingUtils.formatTime(end);
                    holderCard.txtReservationTime.setText(String.format("%s - %s %s", startString, endString, BookingUtils.formatTimeZone(zone.getID())));

                    loadCardImage(holderCard, fixedBooking.getParkingSlot().getImage(), drawable);
                }
            }
            else
            {
                // Same formatting as the fixed parking case, for every remaining type that is not
                // all-day.
                final DateTimeZone zone = DateTimeZone.forID(BookingUtils.getTimeZoneId(booking));
                final DateTime start = new DateTime(zone).withMillis(startDate), end = start.withMillis(endDate);
                final String startString = BookingUtils.formatTime(start);
                final String endString = BookingUtils.formatTime(end);
                holderCard.txtReservationTime.setText(String.format("%s - %s %s", startString, endString, BookingUtils.formatTimeZone(zone.getID())));
            }
        }

        // set resource name
        holderCard.txtUbication.setText(booking.getResource().getName());

        // get the resource building
        if (GlobalApplication.cachedBookingsByCity != null && GlobalApplication.cachedBookingsByCity.containsKey(booking.getResource().getId()))
        {
            // A cached GetInfoResourceResponse for the resource id gives building name, floor name
            // and poster code joined by ", ", so building B1, floor F2 and code P3 read "B1, F2,
            // P3"; without a cache entry BookingUtils builds the text from the booking.
            final GetInfoResourceResponse resourceLocation = (GetInfoResourceResponse) GlobalApplication.cachedBookingsByCity.get(booking.getResource().getId());
            String likeText = resourceLocation.getBuilding().getName() + ", " + resourceLocation.getFloor().getName() + ", " + booking.getResource().getPosterCode();
            holderCard.txtBuildingAndFloorName.setText(likeText);
        }
        else
        {
            holderCard.txtBuildingAndFloorName.setText(BookingUtils.getLocationText(booking));
        }

        // Expired bookings get the literal EXPIRED text and the expired color on a visible line
        // without calling updateCardState; the supervised icon is not set in this branch.
        if (booking.getStatus().equals("EXPIRED"))
        {
            holderCard.txtState.setText("EXPIRED");
            holderCard.cardLine.setCardBackgroundColor(this.context.getResources().getColor(R.color.expired_booking));
            holderCard.cardLine.setVisibility(View.VISIBLE);
        }
        else
        {
            // A user who is not the organizer always sees the supervised icon; for the organizer
            // it follows isSupervised, and INVISIBLE keeps the icon's space in the layout.
            if (!booking.isOrganicer())
            {
                holderCard.iconSupervised.setVisibility(View.VISIBLE);
                updateCardState(holderCard, booking);
            }
            else
            {
                if (booking.isSupervised())
                    holderCard.iconSupervised.setVisibility(View.VISIBLE);
                else
                    holderCard.iconSupervised.setVisibility(View.INVISIBLE);

                updateCardState(holderCard, booking);
            }
        }
    }

    /**
     * Sets the status text, its color and the status line's color from getStatus, and decides
     * whether the line shows. CONFIRMED and UNDETERMINED both read as active in green and differ
     * only in when the line is visible.
     */
    public void updateCardState(CardTypeBooking holderCard, BookingEvent booking)
    {
        if (booking.getStatus().equals("CONFIRMED") || booking.getStatus().equals("UNDETERMINED"))
        {

            holderCard.txtState.setText(this.context.getResources().getString(R.string.activa));
            holderCard.txtState.setTextColor(this.context.getResources().getColor(android.R.color.white));
            holderCard.cardLine.setCardBackgroundColor(this.context.getResources().getColor(R.color.verde));

            // For regular parking the line stays hidden until the start instant has passed,
            // whatever the status; new DateTime(long) compares instants, so its default zone does
            // not change the result.
            if (booking.getResourceType().equals("PARKING"))
            {
                DateTime checkStartDate = new DateTime(booking.getStartDate());

                if (checkStartDate.isAfterNow())
                    holderCard.cardLine.setVisibility(View.INVISIBLE);
                else
                    holderCard.cardLine.setVisibility(View.VISIBLE);
            }
            else if (booking.getResourceType().equals("FIXED_PARKING") || booking.getResourceType().equals("FIXED_WORKSTATION"))
            {
                // For fixed slots an UNDETERMINED booking with OPTIONAL access control hides the
                // line; otherwise the line shows only while now lies between start and end, so
                // with start 9:00 and end 18:00 it shows at 12:00 and hides at 19:00.
                if (booking.getStatus().equals("CONFIRMED"))
                    holderCard.cardLine.setVisibility(View.VISIBLE);
                else
                {
                    if (booking.getAccessControlType().equals("OPTIONAL"))
                        holderCard.cardLine.setVisibility(View.INVISIBLE);
                    else
                    {
                        DateTime checkStartDate = new DateTime(booking.getStartDate());
                        DateTime checkEndDate = new DateTime(booking.getEndDate());

                        if (checkStartDate.isAfterNow() || checkEndDate.isBeforeNow())
                            holderCard.cardLine.setVisibility(View.INVISIBLE);
                        else
                            holderCard.cardLine.setVisibility(View.VISIBLE);

                    }
                }

            }
            else
            {

                // For other types a CONFIRMED booking always shows the line, an UNDETERMINED one
                // only inside its start-to-end window.
                if (booking.getStatus().equals("CONFIRMED"))
                {
                    holderCard.cardLine.setVisibility(View.VISIBLE);
                }
                else
                {

                    DateTime checkStartDate = new DateTime(booking.getStartDate());
                    DateTime checkEndDate = new DateTime(booking.getEndDate());

                    if (checkStartDate.isAfterNow() || checkEndDate.isBeforeNow())
                        holderCard.cardLine.setVisibility(View.INVISIBLE);
                    else
                        holderCard.cardLine.setVisibility(View.VISIBLE);

                }
            }
        }
        else
        {
            // Same expired styling as in onBindViewHolder; that method handles EXPIRED itself, so
            // this branch runs only when updateCardState is called from elsewhere with an expired
            // booking.
            if (booking.getStatus().equals("EXPIRED"))
            {
                holderCard.txtState.setText("EXPIRED");
                holderCard.cardLine.setCardBackgroundColor(this.context.getResources().getColor(R.color.expired_booking));
                holderCard.cardLine.setVisibility(View.VISIBLE);
            }
            else if (booking.getStatus().equals("PENDING"))
            {
                // Pending shows the orange pending state only for fixed slots or bookings with
                // isChecking set, and only while BookingUtils reports the check-in as pending;
                // every other pending case hides the line.
                if (booking.getResourceType().equals("FIXED_PARKING") || booking.getResourceType().equals("FIXED_WORKSTATION") || booking.isChecking()) {
                    if (BookingUtils.isCheckInPending(booking)) {
                        holderCard.txtState.setText(this.context.getResources().getString(R.string.pendiente));
                        holderCard.txtState.setTextColor(this.context.getResources().getColor(R.color.gris_01));
                        holderCard.cardLine.setCardBackgroundColor(this.context.getResources().getColor(R.color.orange_map));
                        holderCard.cardLine.setVisibility(View.VISIBLE);
                    } else {
                        holderCard.cardLine.setVisibility(View.INVISIBLE);
                    }
                }
                else
                {
                    holderCard.cardLine.setVisibility(View.INVISIBLE);
                }
            }
            else if (booking.getStatus().equals("GIVEN"))
            {
                // A GIVEN booking reuses the expired color and shows the cedido string in upper
                // case.
                holderCard.cardLine.setVisibility(View.VISIBLE);
                holderCard.cardLine.setCardBackgroundColor(this.context.getResources().getColor(R.color.expired_booking));
                holderCard.txtState.setText(this.context.getResources().getString(R.string.cedido).toUpperCase());
            }
            else
            {
                // Any other status hides the line and leaves the text as it was.
                holderCard.cardLine.setVisibility(View.INVISIBLE);
            }

        }
    }



    /**
     * Loads the resource image from the network only when the string is non-empty, a
     * ModulesOrganization is stored in Hawk with getCustomizeImages true, and d_2.o gives a
     * non-null GlideUrl; every other case sets the local drawable directly. During a network load
     * the drawable is the placeholder, and Glide gets the application context, so the request
     * follows the application's lifecycle, not the activity's.
     */
    public void loadCardImage(CardTypeBooking holderCard, String image, int drawable)
    {
        final ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");

        if (image != null && !image.equals("") && modulesOrganization != null && modulesOrganization.getCustomizeImages())
        {
            GlideUrl refrence = android.support.v4.media.session.d_2.o(image);

            if (refrence != null)
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(GlobalApplication.instance.getApplicationContext())
                        .load(refrence)
                        .placeholder(drawable))
                        .into(holderCard.iconCardImage);
            else
                holderCard.iconCardImage.setImageDrawable(context.getDrawable(drawable));
        }
        else
            holderCard.iconCardImage.setImageDrawable(context.getDrawable(drawable));
    }

    @Override
    public int getItemCount()
    {
        return this.bookings.size();
    }

    public static class CardTypeBooking extends RecyclerView.ViewHolder
    {

        // Just the views that we need to set when the item is recycled
        @BindView(R.id.txtCardReservationType)
        public TextView txtCardReservationType;

        @BindView(R.id.txtReservationTime)
        public TextView txtReservationTime;

        @BindView(R.id.txtUbication)
        public TextView txtUbication;

        @BindView(R.id.txtState)
        public TextView txtState;

        @BindView(R.id.iconCardImage)
        public ImageView iconCardImage;

        @BindView(R.id.icon_supervised)
        public ImageView iconSupervised;

        @BindView(R.id.card_today_event_line)
        public CardView cardLine;

        @BindView(R.id.txtCardAction)
        public TextView txtBuildingAndFloorName;

        @BindView(R.id.txtSeeBooking)
        public TextView txtSeeBooking;

        public CardTypeBooking(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
