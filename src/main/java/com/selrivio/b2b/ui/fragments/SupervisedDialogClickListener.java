/*
 * Handles clicks for two supervised-booking actions, chosen by mode. Mode 0 asks for confirmation
 * before removing an attendee. For a recurring booking it builds a custom dialog with a
 * single-date option and a whole-series option, and the confirm button starts disabled until a
 * radio choice is made. For other bookings it shows a standard info dialog. Any other mode assigns
 * one resource to the supervised booking whose id is stored under "INFO_SUPERVISED_BOOKING_ID",
 * sending the stored auth token and passing the reply to EditVehicleCallback.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Context;
import android.support.v4.media.session.d_2;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import app.booking.ResourceInfo;
import logging.ErrorLogger;
import app.concurrency.EditVehicleCallback;
import app.util.BookingUtils;
import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.assignResourcetosupervisedbooking.request.AssignResourceToSupervisedBookingRequest;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class SupervisedDialogClickListener extends BaseClickListener {
    public final int mode;
    public final BaseFragment owner;
    public final Object item;

    public SupervisedDialogClickListener(BaseFragment owner, Object item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void performAction(View v) {
        switch (this.mode) {
            case 0:
                // Mode 0 requires item to be an AssignedResource and owner to be an
                // InfoSupervisedBookingFragment.
                AssignedResource attendeeItem = (AssignedResource) this.item;
                InfoSupervisedBookingFragment infoSupervisedBookingFragment = (InfoSupervisedBookingFragment) this.owner;
                // A count above zero marks a recurring booking, where the user must choose the
                // scope of removal. Zero or less goes to the simpler dialog further down.
                if (infoSupervisedBookingFragment.supervisedBooking.getNumberRepetitions() > 0) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(infoSupervisedBookingFragment.getContext(), R.style.AppCompatAlertDialogStyle);
                        LayoutInflater inflater = (LayoutInflater) infoSupervisedBookingFragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // The inflated layout is wrapped in a vertical LinearLayout, and that
                        // wrapper becomes the dialog's view.
                        LinearLayout parentLayout = new LinearLayout(infoSupervisedBookingFragment.getContext());
                        parentLayout.setOrientation(LinearLayout.VERTICAL);
                        View dialogView = inflater.inflate(R.layout.custom_dialog_cancelation_reasons, null);
                        parentLayout.addView(dialogView);
                        builder.setView(parentLayout);
                        TextView titleTV = dialogView.findViewById(R.id.dialog_cancelation_reasons_title);
                        RadioGroup radioButtonsGroup = dialogView.findViewById(R.id.dialog_cancelation_reasons_radiogroup);
                        Button okButton = dialogView.findViewById(R.id.dialog_cancelation_reasons_btn_positive);
                        Button cancelButton = dialogView.findViewById(R.id.dialog_cancelation_reasons_btn_negative);
                        TextView descTV = dialogView.findViewById(R.id.dialog_cancelation_reasons_description);
                        d_2.F(titleTV);
                        // The group starts enabled with nothing checked, which matches the
                        // disabled confirm state set after show().
                        radioButtonsGroup.setEnabled(true);
                        radioButtonsGroup.clearCheck();
                        String message = infoSupervisedBookingFragment.getResources().getString(R.string.supervised_attendee_without_asignation);
                        // The title names the organizer only for an assigned attendee; otherwise
                        // it keeps the unassigned-attendee text.
                        if (attendeeItem.isAssigned()) {
                            message = attendeeItem.getOrganizer().getCompleteName();
                        }
                        titleTV.setText(infoSupervisedBookingFragment.getResources().getString(R.string.supervised_dialog_title_delete_booking_attendee, new Object[]{message}));
                        // The recurrent warning and the general removal message are joined with a
                        // single space.
                        descTV.setText(infoSupervisedBookingFragment.getResources().getString(R.string.supervised_dialog_message_delete_booking_attendee_recurrent) + " " + infoSupervisedBookingFragment.getResources().getString(R.string.supervised_dialog_message_delete_booking_attendee));
                        AppCompatRadioButton checkBox1 = new AppCompatRadioButton(dialogView.getContext());
                        // The single-date label shows bookingDay's start date as dd/MM/yyyy,
                        // passed through a DateTime created in the floor's time zone.
                        checkBox1.setText(infoSupervisedBookingFragment.getResources().getString(R.string.delete_single_option, new Object[]{BookingUtils.formatDateWithPattern(new DateTime(DateTimeZone.forID(BookingUtils.getFloorTimezone(infoSupervisedBookingFragment.supervisedBooking.getFloorId()))).withMillis(infoSupervisedBookingFragment.bookingDay.getStartDate()), "dd/MM/yyyy")}));
                        // Besides their text, the tags "single_option" and "recurrent_option" are
                        // the only values that tell the two radio buttons apart.
                        checkBox1.setTag("single_option");
                        checkBox1.setButtonDrawable(infoSupervisedBookingFragment.getContext().getResources().getDrawable(R.drawable.drawablecirclecheckbox));
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 8 dp becomes device pixels.
                        // For example, at density 2.0 the left padding is 16 px.
                        checkBox1.setPadding((int) TypedValue.applyDimension(1, 8.0f, infoSupervisedBookingFragment.getContext().getResources().getDisplayMetrics()), 0, 0, 0);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The bottom margin is 3 dp,
                        // which is 6 px at density 2.0.
                        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-1, -2);
                        layoutParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(1, 3.0f, infoSupervisedBookingFragment.getContext().getResources().getDisplayMetrics()));
                        radioButtonsGroup.addView(checkBox1, layoutParams);
                        AppCompatRadioButton checkBox2 = new AppCompatRadioButton(dialogView.getContext());
                        checkBox2.setText(infoSupervisedBookingFragment.getResources().getString(R.string.delete_recurrent_option));
                        checkBox2.setTag("recurrent_option");
                        checkBox2.setButtonDrawable(infoSupervisedBookingFragment.getContext().getResources().getDrawable(R.drawable.drawablecirclecheckbox));
                        checkBox2.setPadding((int) TypedValue.applyDimension(1, 8.0f, infoSupervisedBookingFragment.getContext().getResources().getDisplayMetrics()), 0, 0, 0);
                        new RadioGroup.LayoutParams(-1, -2).setMargins(0, 0, 0, (int) TypedValue.applyDimension(1, 3.0f, infoSupervisedBookingFragment.getContext().getResources().getDisplayMetrics()));
                        // The second option is added with the first option's layout params
                        radioButtonsGroup.addView(checkBox2, layoutParams);
                        // RadioCheckListener mode 1 reads InfoSupervisedBookingFragment's
                        // resources and updates the confirm button on every change.
                        radioButtonsGroup.setOnCheckedChangeListener(new RadioCheckListener(infoSupervisedBookingFragment, okButton, 1));
                        // The dialog is created before the button listeners so that both listeners
                        // can receive it.
                        AlertDialog errorDialog = builder.create();
                        // Confirm passes the dialog, the radio group and the attendee to
                        // CancelBookingClickListener in mode 1. The group is how it can see which
                        // option was chosen.
                        okButton.setOnClickListener(new CancelBookingClickListener((InfoSupervisedBookingFragment) infoSupervisedBookingFragment, errorDialog, radioButtonsGroup, (AssignedResource) attendeeItem, 1));
                        cancelButton.setOnClickListener(new DismissDialogClickListener2(errorDialog, 1));
                        errorDialog.show();
                        // This runs after show() with false and the error colour, the same
                        // arguments RadioCheckListener gives when nothing is checked, so the
                        // button opens in its unchecked state.
                        d_2.g(okButton, false, infoSupervisedBookingFragment.getContext().getResources().getColor(R.color.error));
                        okButton.setAllCaps(true);
                        d_2.z(cancelButton);
                        cancelButton.setAllCaps(true);
                        return;
                    } catch (Exception e) {
                        // Any exception while building the dialog is logged under the
                        // "InfoBookingFragment" tag, and the click then ends with no dialog shown.
                        Log.d("InfoBookingFragment", e.getMessage());
                        return;
                    }
                }
                // For a non-recurring booking, a standard info dialog asks for confirmation. It is
                // cancelable, has a close control and an exit label, and its positive action is
                // ResourceClickListener in mode 1.
                ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
                String message = infoSupervisedBookingFragment.getResources().getString(R.string.supervised_attendee_without_asignation);
                if (attendeeItem.isAssigned()) {
                    message = attendeeItem.getOrganizer().getCompleteName();
                }
                errorDialogConfig.title = infoSupervisedBookingFragment.getResources().getString(R.string.supervised_dialog_title_delete_booking_attendee, new Object[]{message});
                errorDialogConfig.message = infoSupervisedBookingFragment.getResources().getString(R.string.supervised_dialog_message_delete_booking_attendee);
                errorDialogConfig.positiveLabel = infoSupervisedBookingFragment.getResources().getString(R.string.anular);
                errorDialogConfig.positiveAction = new ResourceClickListener((InfoSupervisedBookingFragment) infoSupervisedBookingFragment, (AssignedResource) attendeeItem, 1);
                errorDialogConfig.cancelable = true;
                errorDialogConfig.showClose = true;
                errorDialogConfig.negativeLabel = infoSupervisedBookingFragment.getResources().getString(R.string.exit);
                infoSupervisedBookingFragment.showInfoDialog(errorDialogConfig);
                return;
            default:
                // Other modes require item to be a ResourceInfo and owner to be a
                // SupervisedBookingFragmentParent.
                SupervisedBookingFragmentParent supervisedBookingFragmentParent = (SupervisedBookingFragmentParent) this.owner;
                supervisedBookingFragmentParent.hideSoftInput();
                // The request always carries a list with exactly one resource id.
                ArrayList<String> arrayListDeviceId = new ArrayList<>();
                arrayListDeviceId.add(((ResourceInfo) this.item).getId());
                supervisedBookingFragmentParent.showLoadingView(true, false);
                // The auth token and the booking id are read from the shared store under
                // "AUTHTOKEN" and "INFO_SUPERVISED_BOOKING_ID". Both keys must already hold values
                // when this click happens.
                AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                AssignResourceToSupervisedBookingRequest request = new AssignResourceToSupervisedBookingRequest();
                request.setResourceIds(arrayListDeviceId);
                String supervisedBookingId = (String) com.orhanobut.hawk.Hawk.get("INFO_SUPERVISED_BOOKING_ID");
                // The Authorization value is "Bearer " followed by what appendAccessToken adds.
                // EditVehicleCallback in mode 6 receives the reply for the parent fragment, which
                // has its loading view shown by this point.
                supervisedBookingFragmentParent.logger.assignResourceToSupervisedBooking(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", supervisedBookingId, request).enqueue(new EditVehicleCallback(6, supervisedBookingFragmentParent));
                return;
        }
    }
}
