/*
 * Handles a long press on a supervised booking by asking the user to confirm its deletion, using
 * one of two dialogs chosen by whether repetitions are left. A recurring booking gets a custom
 * dialog with two radio options: delete only the occurrence on its start date, or delete the whole
 * series. Its confirm button is handled by BookingOptionClickListener, which receives the radio
 * group with the chosen option. A single booking gets the fragment's standard error dialog, with a
 * cancel-booking action handled by FragmentActionListener. Either way the press is reported as not
 * consumed.
 */
package com.selrivio.b2b.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.BookingOptionClickListener;
import com.selrivio.b2b.ui.fragments.MyBookingsFragment;
import com.selrivio.b2b.ui.fragments.RadioButtonToggleListener;
import com.selrivio.b2b.ui.fragments.UserFavouriteClickListener;

import app.util.BookingUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class BookingLongClickListener implements View.OnLongClickListener {
    /**
     * The adapter supplies the hosting MyBookingsFragment, whose resources, context and dialog
     * helpers are used by both dialogs.
     */
    public final BookingsAdapter adapter;
    public final SupervisedBooking booking;

    public BookingLongClickListener(BookingsAdapter bookingsAdapter, SupervisedBooking supervisedBooking) {
        this.adapter = bookingsAdapter;
        this.booking = supervisedBooking;
    }

    @Override
    public final boolean onLongClick(View view) {
        MyBookingsFragment fragment = this.adapter.fragment;
        SupervisedBooking booking = this.booking;
        // Any count above zero is treated as recurrent. Zero or less falls through to the simple
        // dialog below.
        if (booking.getNumberRepetitionsLeft() > 0) {
            // Recurrent booking: ask whether to delete a single occurrence or the whole series
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AppCompatAlertDialogStyle);
                LayoutInflater inflater = (LayoutInflater) fragment.getContext().getSystemService("layout_inflater");
                // Wraps the inflated dialog view in a vertical LinearLayout that becomes the
                // dialog content.
                LinearLayout layout = new LinearLayout(fragment.getContext());
                layout.setOrientation(1);
                View dialogView = inflater.inflate(R.layout.custom_dialog_cancelation_reasons, null);
                layout.addView(dialogView);
                builder.setView(layout);
                TextView titleView = (TextView) dialogView.findViewById(R.id.dialog_cancelation_reasons_title);
                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.dialog_cancelation_reasons_radiogroup);
                Button positiveButton = (Button) dialogView.findViewById(R.id.dialog_cancelation_reasons_btn_positive);
                Button negativeButton = (Button) dialogView.findViewById(R.id.dialog_cancelation_reasons_btn_negative);
                TextView descriptionView = (TextView) dialogView.findViewById(R.id.dialog_cancelation_reasons_description);
                ImageView iconView = (ImageView) dialogView.findViewById(R.id.custom_error_dialog_icon);
                android.support.v4.media.session.d_2.F(titleView);
                iconView.setColorFilter(android.support.v4.media.session.d_2.q());
                radioGroup.setEnabled(true);
                // Clears any checked option, so the user must pick one explicitly.
                radioGroup.clearCheck();
                titleView.setText(fragment.getResources().getString(R.string.supervised_dialog_title_delete_booking));
                descriptionView.setText(fragment.getResources()
                        .getString(R.string.supervised_dialog_message_delete_booking_attendee_recurrent));
                AppCompatRadioButton singleOptionButton = new AppCompatRadioButton(dialogView.getContext());
                Object[] formatArgs = new Object[1];
                // The date in the single-occurrence label comes from the booking's start in its
                // floor's time zone and is formatted with the day/month/year pattern dd/MM/yyyy.
                DateTimeZone zone = DateTimeZone.forID(BookingUtils.getFloorTimezone(booking.getFloorId()));
                formatArgs[0] = BookingUtils.formatDate(new DateTime(zone).withMillis(booking.getStartDateMillis()), "dd/MM/yyyy");
                // The tags single_option and recurrent_option identify the two radio buttons for
                // the handler that reads the group's selection.
                fragment.addRadioOption(singleOptionButton,
                        fragment.getResources().getString(R.string.delete_single_option, formatArgs), "single_option", radioGroup);
                fragment.addRadioOption(new AppCompatRadioButton(dialogView.getContext()),
                        fragment.getResources().getString(R.string.delete_recurrent_option), "recurrent_option", radioGroup);
                radioGroup.setOnCheckedChangeListener(new RadioButtonToggleListener(fragment, positiveButton));
                // The dialog is created before the button listeners are attached because both
                // listeners receive it.
                AlertDialog dialog = builder.create();
                positiveButton.setOnClickListener(new BookingOptionClickListener(fragment, dialog, radioGroup, booking));
                negativeButton.setOnClickListener(new UserFavouriteClickListener(0, dialog));
                dialog.show();
                android.support.v4.media.session.d_2.g(positiveButton, false,
                        fragment.getContext().getResources().getColor(R.color.error));
                android.support.v4.media.session.d_2.z(negativeButton);
            } catch (Exception e) {
                Log.d("MyBookingsFragment", e.getMessage());
            }
            return false;
        }
        // Non-recurrent booking: a confirm/cancel dialog built from ErrorDialogConfig with both
        // buttons shown. The positive button is labelled with the anular string and the negative
        // one with exit.
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = fragment.getResources().getString(R.string.supervised_dialog_title_delete_booking);
        config.message = fragment.getResources().getString(R.string.supervised_dialog_message_delete_booking);
        config.positiveLabel = fragment.getResources().getString(R.string.anular);
        // Confirming hands the booking to FragmentActionListener together with the fragment and
        // the action code 3.
        config.positiveAction = new ActionClickListener(fragment, 3, booking);
        config.showPositiveButton = true;
        config.showNegativeButton = true;
        config.negativeLabel = fragment.getResources().getString(R.string.exit);
        fragment.showDialog(config);
        // Returning false leaves the long press unconsumed, as in the recurrent branch.
        return false;
    }
}
