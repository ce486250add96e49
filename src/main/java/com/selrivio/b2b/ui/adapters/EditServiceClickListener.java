/*
 * Opens a bottom sheet for adding or editing one service on a booking, fills it from the
 * ReservablesBooking and wires its buttons to the other adapter listeners. performAction inflates
 * the layout and sets the title and schedule text. It then works out the delivery time, stores it
 * back on the booking, and shows or hides the quantity, comment, info and buttons according to the
 * reservable's flags and the mode. The booking object is passed by reference to the time picker,
 * save, delete and info listeners, so the delivery time and quantity written here are what those
 * listeners see. The dialog is stored on the fragment as dialogCallback just before it is shown.
 */
package com.selrivio.b2b.ui.adapters;

import android.support.v4.media.session.d_2;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.fragments.AddServicesFragment;

import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import app.util.BookingUtils;

public final class EditServiceClickListener extends BaseClickListener {
    public final ServicesToAddAdapter adapter;
    public final ReservablesBooking booking;
    /**
     * Chooses the dialog mode: true shows Save and Delete and prefixes the title with the edit
     * label, while false shows only Add.
     */
    public final boolean editMode;

    public EditServiceClickListener(ServicesToAddAdapter adapter, ReservablesBooking booking, boolean editMode) {
        this.adapter = adapter;
        this.booking = booking;
        this.editMode = editMode;
    }

    @Override
    public final void performAction(View view) {
        // The mode is kept as a string and checked twice below, once for the title and once for
        // which buttons are visible.
        String mode = "MODE_ADD";
        if (this.editMode) {
            mode = "MODE_EDIT";
        }
        ServicesToAddAdapter adapter = this.adapter;
        AddServicesFragment fragment = adapter.fragment;
        DialogHolder dialog = new DialogHolder(fragment.getContext());
        dialog.setContentView(R.layout.fragment_bottom_edit_service);
        TextView title = (TextView) dialog.findViewById(R.id.txt_bottom_edit_service_title);
        TextView time = (TextView) dialog.findViewById(R.id.txtstartTimeView);
        ConstraintLayout btnTimePicker = (ConstraintLayout) dialog.findViewById(R.id.layout_deliver_time);
        TextView scheduleInfo = (TextView) dialog.findViewById(R.id.txt_bottom_edit_service_schedule_info);
        EditText quantityInput = (EditText) dialog.findViewById(R.id.txt_quantity);
        EditText comment = (EditText) dialog.findViewById(R.id.txt_bottom_edit_service_comment);
        ImageView info = (ImageView) dialog.findViewById(R.id.icon_bottom_edit_service_info);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.custom_dialog_info_img_close);
        LinearLayout layoutComment = (LinearLayout) dialog.findViewById(R.id.layout_comment);
        ConstraintLayout layoutQuantity = (ConstraintLayout) dialog.findViewById(R.id.layout_quantity);
        Button btnSave = (Button) dialog.findViewById(R.id.btn_bottom_edit_service_save);
        Button btnAdd = (Button) dialog.findViewById(R.id.btn_bottom_edit_service_add);
        Button btnDelete = (Button) dialog.findViewById(R.id.btn_bottom_edit_service_delete);
        imgClose.setOnClickListener(new ButtonActionListener(1, dialog));
        ReservablesBooking resBook = this.booking;
        title.setText(resBook.getReservable().getName());
        if (mode.equals("MODE_EDIT")) {
            title.setText(fragment.getResources().getString(R.string.editar) + " " + resBook.getReservable().getName());
        }
        // When the reservable does not let the user choose a delivery time, the picker row is
        // disabled and greyed and the suggested-schedule line is hidden. Otherwise the suggestion
        // is built from the reservable's standard delivery time, or, when that is 0, from
        // fragment.startDate together with the fragment's time zone.
        if (!resBook.getReservable().getChooseDeliveryTime()) {
            btnTimePicker.setEnabled(false);
            time.setEnabled(false);
            time.setHintTextColor(fragment.getResources().getColor(R.color.gris_03));
            time.setTextColor(fragment.getResources().getColor(R.color.gris_03));
            scheduleInfo.setVisibility(View.GONE);
        } else {
            btnTimePicker.setEnabled(true);
            org.joda.time.base.AbstractDateTime localDateTime;
            if (resBook.getReservable().getStandardDeliveryTimeMs() != 0) {
                localDateTime = new DateTime(DateTimeZone.UTC).withMillis(resBook.getReservable().getStandardDeliveryTimeMs());
            } else {
                DateTimeZone zoneId = DateTimeZone.forID(fragment.timeZone);
                localDateTime = new DateTime(zoneId).withMillis(fragment.startDate);
            }
            String hora = BookingUtils.formatTimeOfDay(localDateTime.getHourOfDay(), localDateTime.getMinuteOfHour());
            scheduleInfo.setText(fragment.getResources().getString(R.string.suggested_schedule_text, hora));
        }
        // userStartDateTime and userEndDateTime come from the fragment's start and end dates; they
        // bound the check below and are also handed to the time picker.
        DateTimeZone zoneId = DateTimeZone.forID(fragment.timeZone);
        DateTime userStartDateTime = new DateTime(zoneId).withMillis(fragment.startDate);
        DateTime userEndDateTime = new DateTime(zoneId).withMillis(fragment.endDate);
        // A stored delivery time of 0 means the booking has none yet. A candidate is built on the
        // start date from the reservable's standard delivery time, and it is kept only if it is
        // later than the start and passes the e check against userEndDateTime; otherwise the start
        // time itself is used. Either way the result is written back to the booking in
        // milliseconds and shown in the time field.
        if (resBook.getDeliveryTimeMs() == 0) {
            DateTime reservableDeliveryDateTime = new DateTime(zoneId).withMillis(fragment.startDate);
            DateTimeZone utcZone = DateTimeZone.UTC;
            org.joda.time.base.AbstractDateTime deliveryTimeUtc = new DateTime(utcZone).withMillisOfDay((int) resBook.getReservable().getStandardDeliveryTimeMs()).withSecondOfMinute(0).withMillisOfSecond(0);
            DateTime newDeliveryDateTime = reservableDeliveryDateTime.withHourOfDay(deliveryTimeUtc.getHourOfDay()).withMinuteOfHour(deliveryTimeUtc.getMinuteOfHour());
            AtomicReference reference = new AtomicReference<>(org.joda.time.DateTimeUtils.getDefaultTimeZoneNames());
            long nowTimeInMilis = userStartDateTime.getMillis();
            long localDeliveryInMilis = newDeliveryDateTime.getMillis();
            if (localDeliveryInMilis > nowTimeInMilis && newDeliveryDateTime.isBefore(userEndDateTime)) {
                deliveryTimeUtc = new DateTime(utcZone).withHourOfDay(newDeliveryDateTime.getHourOfDay()).withMinuteOfHour(newDeliveryDateTime.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0);
                resBook.setDeliveryTimeMs(deliveryTimeUtc.getMillisOfDay());
                time.setText(BookingUtils.formatTimeOfDay(deliveryTimeUtc.getHourOfDay(), deliveryTimeUtc.getMinuteOfHour()));
            } else {
                time.setText(BookingUtils.formatTimeOfDay(reservableDeliveryDateTime.getHourOfDay(), reservableDeliveryDateTime.getMinuteOfHour()));
                resBook.setDeliveryTimeMs(new DateTime(utcZone).withHourOfDay(reservableDeliveryDateTime.getHourOfDay()).withMinuteOfHour(reservableDeliveryDateTime.getMinuteOfHour()).withSecondOfMinute(0).withMillisOfSecond(0).getMillisOfDay());
            }
        } else {
            // An existing delivery time is derived again and stored back, so the shown text and
            // the stored milliseconds come from the same value.
            org.joda.time.base.AbstractDateTime utcDeliveryTime = new DateTime(DateTimeZone.UTC).withMillisOfDay((int) resBook.getDeliveryTimeMs()).withMillisOfSecond(0);
            resBook.setDeliveryTimeMs(utcDeliveryTime.getMillisOfDay());
            time.setText(BookingUtils.formatTimeOfDay(utcDeliveryTime.getHourOfDay(), utcDeliveryTime.getMinuteOfHour()));
        }
        // The picker gets the same booking, window bounds and time field, so it can update both
        // the stored delivery time and the text shown.
        btnTimePicker.setOnClickListener(new TimePickerClickListener(adapter, resBook, userStartDateTime, userEndDateTime, time));
        d_2.F(title);
        imgClose.setColorFilter(d_2.p());
        d_2.D(btnSave, true);
        d_2.D(btnAdd, true);
        d_2.z(btnDelete);
        btnDelete.setTextColor(fragment.getResources().getColor(R.color.error));
        // A quantity of 0 is raised to 1 on the booking itself before it is shown, so the field
        // never starts at zero.
        if (resBook.getQuantity().intValue() == 0) {
            resBook.setQuantity(1);
        }
        quantityInput.setText(resBook.getQuantity().toString());
        // The quantity row is only ever hidden here and never made visible.
        if (!resBook.getReservable().getChooseQuantity()) {
            layoutQuantity.setVisibility(View.GONE);
        }
        // When comments are allowed, the row is shown and filled with the booking's existing
        // comment.
        if (!resBook.getReservable().getAllowComments()) {
            layoutComment.setVisibility(View.GONE);
        } else {
            layoutComment.setVisibility(View.VISIBLE);
            comment.setText(resBook.getComment());
        }
        dialog.setOnDismissListener(new DialogDismissListener(dialog));
        dialog.setOnShowListener(new BottomSheetShowListener());
        if (mode.equals("MODE_ADD")) {
            btnSave.setVisibility(View.GONE);
            btnAdd.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
        } else {
            btnSave.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        }
        // Add and Save share one SaveServiceClickListener that reads the comment and quantity
        // fields; the mode decides which of the two buttons is visible.
        SaveServiceClickListener listener = new SaveServiceClickListener(adapter, resBook, comment, quantityInput);
        btnAdd.setOnClickListener(listener);
        btnDelete.setOnClickListener(new DeleteServiceClickListener(booking, adapter, dialog));
        btnSave.setOnClickListener(listener);
        // The info icon appears only when the reservable's description is non-null and non-empty,
        // and its tap goes to CancelClickListener with kind 2.
        if (resBook.getReservable().getDescription() != null && !resBook.getReservable().getDescription().equals("")) {
            info.setOnClickListener(new CancelClickListener(adapter, resBook, 2));
            info.setColorFilter(d_2.p());
            info.setVisibility(View.VISIBLE);
        } else {
            info.setVisibility(View.GONE);
        }

        // The fragment holds this sheet as dialogCallback from the moment it is shown.
        fragment.dialogCallback = dialog;
        dialog.show();
    }
}
