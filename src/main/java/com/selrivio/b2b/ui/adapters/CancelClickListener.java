/*
 * Handles a cancel-button click, with the behaviour chosen by mode. Mode 0 takes a BookingEvent
 * from a BookingsAdapter row and returns early when the user may not cancel it. A
 * recurrent booking with more than one stored occurrence gets a dialog offering this occurrence or
 * the whole series, handled by CancelBookingClickListener. A multiple booking with more than one
 * booking gets a similar dialog handled by CancelReasonClickListener. A pending booking goes to
 * confirmDelete. Otherwise, if the user has access, a checkout confirmation is shown. Mode 1
 * passes a selected attendee's email to a ContactFragment, and any other mode shows a reservable's
 * name and description in an info dialog.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.google.gson.Gson;

import app.booking.BookingEvent;
import app.util.BookingUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

// Listener to handle the cancel button click
public final class CancelClickListener extends BaseClickListener {

    /**
     * Mode 0 expects a BookingsAdapter owner with BookingEvent data. Mode 1 expects a
     * ContactHost owner with CheckableAttendee data. Other values expect a BookingsAdapter owner
     * with ReservablesBooking data. The branches cast without checking.
     */
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Object data;

    public CancelClickListener(RecyclerView.Adapter owner, Object data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void performAction(View view) {

        switch (mode) {
            case 0: {

                final BookingsAdapter adapter = (BookingsAdapter) this.owner;
                Fragment fragment = adapter.fragment;
                BookingEvent event = ((BookingEvent) this.data);

                // If booking is external or client is not the organizer
                if (event.isExternalOrganizer() || (!event.isSupervised() && !event.isOrganicer()) || (event.isSupervised() && !BookingsAdapter.isPending(event))) {
                    return;
                }

                // Reserva recurrente
                if (event.getRecurrentId() != null) {

                    final String recurrentId = event.getRecurrentId();
                    ArrayList userBookings = new ArrayList();

                    // An empty recurrent id skips the lookup and leaves the list empty, so the
                    // size check below fails.
                    if (recurrentId != null && !recurrentId.equals("")) {
                        // Reads a stored map from recurrent id to a JSON list of bookings. The
                        // type taken from RecurrentBookingListTypeToken gives Gson the generic list type for
                        // parsing that JSON.
                        HashMap<String, String> bookings = (HashMap<String, String>) com.orhanobut.hawk.Hawk.get("USERBOOKINGSRECURRENT", null);
                        if (bookings != null && bookings.containsKey(recurrentId)) {
                            String jsonBookings = bookings.get(recurrentId);
                            Type typeList = new RecurrentBookingListTypeToken(adapter).getType();
                            userBookings = (new Gson()).fromJson(jsonBookings, typeList);
                        }
                    }

                    // More than one occurrence is required. For example, a stored list of 3 opens
                    // the dialog, while a list of 1 falls through to the later checks.
                    if (userBookings.size() > 1) {

                        // Any exception while building or showing the dialog is logged, and the
                        // click then ends with no dialog and no further checks.
                        try {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AppCompatAlertDialogStyle);

                            LayoutInflater inflater = (LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            LinearLayout linearLayout = new LinearLayout(fragment.getContext());
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            // Inflated without a parent, then wrapped in a vertical LinearLayout
                            // that becomes the dialog's content view.
                            final View customView = inflater.inflate(R.layout.custom_dialog_cancelation_reasons, null);
                            linearLayout.addView(customView);
                            builder.setView(linearLayout);

                            final TextView title = (TextView) customView.findViewById(R.id.dialog_cancelation_reasons_title);
                            final RadioGroup radioGroup = (RadioGroup) customView.findViewById(R.id.dialog_cancelation_reasons_radiogroup);
                            final Button positiveButton = (Button) customView.findViewById(R.id.dialog_cancelation_reasons_btn_positive);
                            final Button cancel = (Button) customView.findViewById(R.id.dialog_cancelation_reasons_btn_negative);

                            TextView descriptionTextView = (TextView) customView.findViewById(R.id.dialog_cancelation_reasons_description);
                            descriptionTextView.setText(fragment.getResources().getString(R.string.descanularrecurrente));


                            // Apply style to title
                            android.support.v4.media.session.d_2.F(title);

                            radioGroup.setEnabled(true);
                            // No option starts checked. RadioToggleListener receives the positive
                            // button so it can react when a choice is made.
                            radioGroup.clearCheck();

                            // Single option button
                            RadioButton radioButton = new AppCompatRadioButton(customView.getContext());

                            // The event's start is interpreted in the resource's timezone, so the
                            // label shows the day at the resource's location. It is formatted with
                            // a two-digit day, a two-digit month and a four-digit year.
                            final DateTime startDate = new DateTime(DateTimeZone.forID(BookingUtils.getResourceTimezone(event))).withMillis(event.getStartDate());
                            String fecha = BookingUtils.formatDateWithPattern(startDate, "dd/MM/yyyy");


                            radioButton.setText(fragment.getResources().getString(R.string.delete_single_option, fecha));
                            // The tags single_option and recurrent_option are the only marker set
                            // here that tells the two choices apart. The radio group itself is
                            // handed to the positive-button listener.
                            radioButton.setTag("single_option");
                            radioButton.setButtonDrawable(GlobalApplication.instance.getResources().getDrawable(R.drawable.drawablecirclecheckbox));
                            // Converts 8 dp to pixels using the display density and truncates the
                            // result. For example, density 2.0 gives 16 px of left padding, and
                            // the 3 dp bottom margin below becomes 6 px.
                            radioButton.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, GlobalApplication.instance.getResources().getDisplayMetrics()), 0, 0, 0);
                            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, GlobalApplication.instance.getResources().getDisplayMetrics()));
                            radioGroup.addView(radioButton, layoutParams);

                            // Recurrent option button
                            radioButton = new AppCompatRadioButton(customView.getContext());
                            radioButton.setText(fragment.getResources().getString(R.string.delete_recurrent_option));
                            radioButton.setTag("recurrent_option");
                            radioButton.setButtonDrawable(GlobalApplication.instance.getResources().getDrawable(R.drawable.drawablecirclecheckbox));
                            radioButton.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, GlobalApplication.instance.getResources().getDisplayMetrics()), 0, 0, 0);
                            new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT).setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, GlobalApplication.instance.getResources().getDisplayMetrics()));
                            // Added with the same layoutParams object as the single option, so it
                            // also gets the 3 dp bottom margin.
                            radioGroup.addView(radioButton, layoutParams);


                            // Add check change behaviour for the radiogroup
                            radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(positiveButton));

                            // The dialog is created before the button listeners because both of
                            // them are given the dialog instance.
                            final AlertDialog alertDialog = builder.create();

                            // Add click behaviour for the positive button
                            positiveButton.setOnClickListener(new CancelBookingClickListener(adapter, alertDialog, radioGroup, event));

                            // Cancel button click behaviour
                            cancel.setOnClickListener(new DismissDialogListener(0, alertDialog));

                            // Show alert dialog
                            alertDialog.show();

                            // Change button state && button style
                            android.support.v4.media.session.d_2.g(positiveButton, false, GlobalApplication.instance.getResources().getColor(R.color.error));
                            android.support.v4.media.session.d_2.z(cancel);
                            return;
                        } catch (Exception e) {
                            Log.d("MyBookingAdapter", String.valueOf(e.getMessage()));
                            return;
                        }
                    }
                }

                // Applies when the multiple-booking id is non-empty and GlobalApplication counts
                // more than one booking for it. A count of 1 or less falls through to the pending
                // check.
                if (event.getMultipleBookingId() != null && !event.getMultipleBookingId().isEmpty() && GlobalApplication.getUserBookingsCount(event.getMultipleBookingId()) > 1) {
                    try {

                        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AppCompatAlertDialogStyle);

                        LayoutInflater inflater = (LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        LinearLayout linearLayout = new LinearLayout(fragment.getContext());
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        final View customView = inflater.inflate(R.layout.custom_dialog_cancelation_reasons, null);
                        linearLayout.addView(customView);
                        builder.setView(linearLayout);

                        final TextView title = (TextView) customView.findViewById(R.id.dialog_cancelation_reasons_title);
                        final RadioGroup radioGroup = (RadioGroup) customView.findViewById(R.id.dialog_cancelation_reasons_radiogroup);
                        final Button positiveButton = (Button) customView.findViewById(R.id.dialog_cancelation_reasons_btn_positive);
                        final Button cancel = (Button) customView.findViewById(R.id.dialog_cancelation_reasons_btn_negative);

                        final TextView description = (TextView) customView.findViewById(R.id.dialog_cancelation_reasons_description);

                        // Apply style to title
                        android.support.v4.media.session.d_2.F(title);

                        radioGroup.setEnabled(true);
                        radioGroup.clearCheck();

                        title.setText(fragment.getResources().getString(R.string.do_you_want_delete_this_booking));
                        // The same count is converted to text for the description. For example, 4
                        // bookings inserts "4".
                        description.setText(fragment.getResources().getString(R.string.delete_multiple_booking_description, String.valueOf(GlobalApplication.getUserBookingsCount(event.getMultipleBookingId()))));

                        // Single option button
                        RadioButton radioButton = new AppCompatRadioButton(customView.getContext());
                        // Unlike the recurrent dialog, the single option here is labelled with the
                        // resource name instead of a date.
                        radioButton.setText(fragment.getResources().getString(R.string.delete_single_option, event.getResource().getName()));
                        radioButton.setTag("single_option");
                        radioButton.setButtonDrawable(GlobalApplication.instance.getResources().getDrawable(R.drawable.drawablecirclecheckbox));
                        radioButton.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, GlobalApplication.instance.getResources().getDisplayMetrics()), 0, 0, 0);
                        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, GlobalApplication.instance.getResources().getDisplayMetrics()));
                        radioGroup.addView(radioButton, layoutParams);

                        // Multiple option button
                        radioButton = new AppCompatRadioButton(customView.getContext());
                        radioButton.setText(fragment.getResources().getString(R.string.btn2aularrecurrente));
                        radioButton.setTag("recurrent_option");
                        radioButton.setButtonDrawable(GlobalApplication.instance.getResources().getDrawable(R.drawable.drawablecirclecheckbox));
                        radioButton.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, GlobalApplication.instance.getResources().getDisplayMetrics()), 0, 0, 0);
                        radioGroup.addView(radioButton, layoutParams);


                        // Add check change behaviour for the radiogroup
                        radioGroup.setOnCheckedChangeListener(new RadioGroupCheckListener(positiveButton));

                        final AlertDialog alertDialog = builder.create();

                        // Add click behaviour for the delete button
                        positiveButton.setOnClickListener(new CancelReasonClickListener(adapter, alertDialog, radioGroup, event));

                        // Cancel button click behaviour
                        cancel.setOnClickListener(new DismissDialogListener(0, alertDialog));

                        // Show alert dialog
                        alertDialog.show();

                        // Change button state && button style
                        android.support.v4.media.session.d_2.g(positiveButton, false, GlobalApplication.instance.getResources().getColor(R.color.error));
                        android.support.v4.media.session.d_2.z(cancel);
                        return;
                    } catch (Exception e) {
                        Log.d("MyBookingAdapter", String.valueOf(e.getMessage()));
                        return;
                    }
                }

                // Reached only when no dialog was shown above. A pending booking goes straight to
                // confirmDelete and skips checkout.
                if(BookingsAdapter.isPending(event)) {
                    BookingsAdapter.confirmDelete(adapter, event);
                    return;
                }

                // Without access the click ends silently, with no checkout prompt.
                if (!BookingUtils.hasAccess(event)) {
                    return;
                }

                // Modal para realizar el checkout
                AlertDialog.Builder opciones = new AlertDialog.Builder(fragment.getActivity(), R.style.AppCompatAlertDialogStyle);
                opciones.setMessage(fragment.getString(R.string.realizarcheckout));
                opciones.setNegativeButton(fragment.getResources().getString(R.string.no), new CheckoutDeclineClickListener());
                opciones.setPositiveButton(fragment.getResources().getString(R.string.yes), new SyncOutlookClickListener(adapter, event));

                // Buttons are colored only after show, since AlertDialog creates its buttons when
                // shown. The null checks keep a missing button from stopping the method.
                AlertDialog dialog = opciones.show();
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    positiveButton.setTextColor(android.support.v4.media.session.d_2.p());
                }

                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (negativeButton != null) {
                    negativeButton.setTextColor(android.support.v4.media.session.d_2.p());
                }
                break;
            }
            case 1: {

                // Only the attendee's email is forwarded; the host of the ContactHost must be a
                // ContactFragment.
                AddAttendeesAdapter contactHost = (AddAttendeesAdapter) this.owner;
                ContactFragment fragment = (ContactFragment) contactHost.fragment;
                AddAttendeesAdapter.CheckableAttendee attendee = (AddAttendeesAdapter.CheckableAttendee) this.data;
                fragment.selectContact(attendee.getEmail());
                break;
            }
            default: {

                // Fills a non-cancelable info dialog with the reservable's name as title and its
                // description as message, shown through the BookingsAdapter's fragment.
                final ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                ReservablesBooking item = (ReservablesBooking) this.data;
                errorDialogConfig.title = item.getReservable().getName();
                errorDialogConfig.message = item.getReservable().getDescription();
                errorDialogConfig.cancelable = false;

                BookingsAdapter adapter = (BookingsAdapter) this.owner;
                adapter.fragment.showInfoDialog(errorDialogConfig);

                break;
            }
        }
    }

}
