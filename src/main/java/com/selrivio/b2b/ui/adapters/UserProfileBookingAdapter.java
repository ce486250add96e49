/*
 * Lists a user's fixed workstation and fixed parking slot assignments. Each item is bound by its
 * runtime type: a FixedWorkstation reads its workstation, and any other non-null item is cast to
 * FixedParkingSlot. Both branches fill the name, subcategory, time range, location text and
 * category image, and hide the separator under the last row. setCategoryImage picks a placeholder
 * drawable from the category and passes the resource's own image only when the organization
 * modules kept in Hawk storage turn on custom images.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import helpers.ActivityDialogHelper;
import app.util.BookingUtils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.auxiliary.TextViewDrawableSize;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class UserProfileBookingAdapter extends RecyclerView.Adapter {
    /**
     * Set from outside before display; a null entry leaves its row unbound.
     */
    public ArrayList items;

    /**
     * Static, so both row branches share it; any exception is caught and logged, and the image is
     * still invalidated.
     */
    public static void setCategoryImage(BookingViewHolder bookingViewHolder, String category, String image) {
        ImageView imageView = bookingViewHolder.resourceImage;
        try {
            // placeholder drawable chosen by resource category
            int placeholder = category.equals("SPACE") ? R.drawable.img_espacio
                    : category.equals("DINNING_AREA") ? R.drawable.img_comedor : category.equals("PARKING") ? R.drawable.parking_big : R.drawable.puesto_ancho_completo;
            // Reads the organization modules stored in Hawk under "MODULES_ORGANIZATION"; they may
            // be absent.
            ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
            // When the modules are missing or custom images are off, an empty image string goes
            // with the placeholder, e.g. category "PARKING" gets parking_big, and an unknown
            // category gets puesto_ancho_completo.
            android.support.v4.media.session.d_2.w(imageView,
                    modulesOrganization == null || !modulesOrganization.getCustomizeImages().booleanValue() ? "" : image, placeholder);
        } catch (Exception e2) {
            Log.e("UserProfileBookingAdapt", e2.getMessage());
        }
        // Runs even after a caught failure, so the view redraws whatever it holds.
        imageView.invalidate();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // The item id is the position.
        return (long) i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        BookingViewHolder bookingViewHolder = (BookingViewHolder) baseViewHolder;
        final View view = bookingViewHolder.separator;
        TextView locationTextView = bookingViewHolder.locationText;
        final TextView textView = bookingViewHolder.timeText;
        final TextView textView2 = bookingViewHolder.nameText;
        final TextView textView3 = bookingViewHolder.typeText;
        ArrayList items = this.items;
        Object obj = items.get(i);
        if (obj != null) {
            // FixedWorkstation is tested by type; anything else is taken to be a parking slot.
            if (obj instanceof FixedWorkstation) {
                FixedWorkstation fixedWorkstation = (FixedWorkstation) obj;
                // The subcategory text is set only when the application instance exists; otherwise
                // the row keeps its previous text.
                if (GlobalApplication.instance != null) {
                    textView3.setText(fixedWorkstation.getWorkstation().getSubcategory().getName());
                }
                textView2.setText(fixedWorkstation.getWorkstation().getName());
                BookingUtils.getFloorTimezone(fixedWorkstation.getWorkstation().getFloorId());
                // Start and end are built in UTC from their millis, so the times passed to
                // formatDateTimeOfDay are in UTC, not the device's zone.
                DateTimeZone dateTimeZone = DateTimeZone.UTC;
                // The workstation times are Long objects read with longValue, so they must not be
                // null.
                DateTime startTime = new DateTime(dateTimeZone).withMillis(fixedWorkstation.getStartTimeMs().longValue());
                DateTime endTime = new DateTime(dateTimeZone).withMillis(fixedWorkstation.getEndTimeMs().longValue());
                textView.setText(BookingUtils.formatDateTimeOfDay(startTime) + " - " + BookingUtils.formatDateTimeOfDay(endTime));
                locationTextView.setText(BookingUtils.buildLocationText(fixedWorkstation.getWorkstation().getFloorId(), fixedWorkstation.getWorkstation().getPosterCode()));
                setCategoryImage(bookingViewHolder, fixedWorkstation.getWorkstation().getSubcategory().getCategory(),
                        fixedWorkstation.getWorkstation().getImage());
            } else {
                // Any item that is not a FixedWorkstation is cast here, so other types throw
                // ClassCastException.
                FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) obj;
                if (GlobalApplication.instance != null) {
                    textView3.setText(fixedParkingSlot.getParkingSlot().getSubcategory().getName());
                }
                textView2.setText(fixedParkingSlot.getParkingSlot().getName());
                BookingUtils.getFloorTimezone(fixedParkingSlot.getParkingSlot().getFloor().getId());
                DateTimeZone dateTimeZone2 = DateTimeZone.UTC;
                DateTime startTime = new DateTime(dateTimeZone2).withMillis(fixedParkingSlot.getStartTimeMs());
                DateTime endTime = new DateTime(dateTimeZone2).withMillis(fixedParkingSlot.getEndTimeMs());
                textView.setText(BookingUtils.formatDateTimeOfDay(startTime) + " - " + BookingUtils.formatDateTimeOfDay(endTime));
                locationTextView.setText(BookingUtils.buildLocationText(fixedParkingSlot.getParkingSlot().getFloor().getId(), fixedParkingSlot.getParkingSlot().getPosterCode()));
                setCategoryImage(bookingViewHolder, fixedParkingSlot.getParkingSlot().getSubcategory().getCategory(),
                        fixedParkingSlot.getParkingSlot().getImage());
            }
            // Only the last row hides its separator, e.g. with 3 items the row at position 2.
            if (i == items.size() - 1) {
                view.setVisibility(8);
            } else {
                view.setVisibility(0);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = ActivityDialogHelper.inflate(viewGroup, R.layout.viewholder_event_user_profile, viewGroup, false);
        BookingViewHolder bookingViewHolder = new BookingViewHolder(view);
        bookingViewHolder.resourceLayout = view.findViewById(R.id.resource_layout);
        bookingViewHolder.resourceImage = (ImageView) view.findViewById(R.id.resource_imageView);
        // The location field is cast to TextViewDrawableSize, so the layout must use that view
        // type for this id.
        bookingViewHolder.locationText = (TextViewDrawableSize) view.findViewById(R.id.txtubicacion);
        bookingViewHolder.nameText = (TextView) view.findViewById(R.id.txt_name_location);
        bookingViewHolder.typeText = (TextView) view.findViewById(R.id.txtTipoPuesto);
        bookingViewHolder.timeText = (TextView) view.findViewById(R.id.txt_booking_time);
        bookingViewHolder.separator = view.findViewById(R.id.separator);
        return bookingViewHolder;
    }
}
