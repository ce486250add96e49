/*
 * When run, builds and shows the booking cancellation dialog: a custom layout wrapped in a
 * vertical LinearLayout, with one radio button per cancellation reason. Check changes go to
 * ConfirmButtonCheckListener, which is given the confirm button. The confirm button goes to
 * CancellationConfirmListener together with this object, the dialog and the radio group, and the
 * cancel button goes to DismissDialogListener. The adapter's fragment supplies the context, so
 * this must run while that fragment is attached.
 */
package com.selrivio.b2b.ui.adapters;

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
import androidx.fragment.app.Fragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.reasoncancellation.response.ReasonCancellation;
import com.selrivio.b2b.recognition.graphics.CancellationConfirmListener;

import app.booking.BookingEvent;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShowCancellationReasonsDialog implements Runnable {
    public final BookingsAdapter adapter;
    public final ArrayList reasons;
    /**
     * canCancel, cancelCallback and reasonRequired are only stored here. They are public, so the
     * confirm listener, which receives this object, can read them.
     */
    public final boolean canCancel;
    public final BookingEvent cancelCallback;
    public final boolean reasonRequired;

    public ShowCancellationReasonsDialog(
            BookingsAdapter adapter,
            ArrayList reasons,
            boolean canCancel,
            BookingEvent cancelCallback,
            boolean reasonRequired) {
        this.adapter = adapter;
        this.reasons = reasons;
        this.canCancel = canCancel;
        this.cancelCallback = cancelCallback;
        this.reasonRequired = reasonRequired;
    }

    @Override
    public final void run() {
        Fragment fragment = adapter.fragment;
        // Any failure, including a fragment with no context, is caught and logged under the
        // MyBookingAdapter tag; a failure before show() means no dialog appears.
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext(), R.style.AppCompatAlertDialogStyle);
            final LayoutInflater inflate =
                    (LayoutInflater) fragment.getContext().getSystemService("layout_inflater");
            LinearLayout container = new LinearLayout(fragment.getContext());
            // Orientation 1 is LinearLayout.VERTICAL, so the inflated layout stacks inside the
            // container.
            container.setOrientation(1);
            View layout = inflate.inflate(R.layout.custom_dialog_cancelation_reasons, null);
            container.addView(layout);
            alertDialogBuilder.setView(container);

            TextView title = (TextView) layout.findViewById(R.id.dialog_cancelation_reasons_title);
            RadioGroup radioGroup = (RadioGroup) layout.findViewById(R.id.dialog_cancelation_reasons_radiogroup);
            Button okButton = (Button) layout.findViewById(R.id.dialog_cancelation_reasons_btn_positive);
            Button cancelButton = (Button) layout.findViewById(R.id.dialog_cancelation_reasons_btn_negative);

            android.support.v4.media.session.d_2.F(title);
            radioGroup.setEnabled(true);
            // Starts with nothing checked, so the first check event comes from the user picking a
            // reason.
            radioGroup.clearCheck();
            Iterator iterator = this.reasons.iterator();

            while (iterator.hasNext()) {
                Object next = iterator.next();
                ReasonCancellation reason = (ReasonCancellation) next;
                AppCompatRadioButton radioButton = new AppCompatRadioButton(layout.getContext());
                radioButton.setText(reason.getReason());
                // The tag carries the reason's id, so the checked button alone identifies which
                // reason was picked.
                radioButton.setTag(reason.getId());
                radioButton.setButtonDrawable(GlobalApplication.instance.getResources().getDrawable(R.drawable.drawablecirclecheckbox));
                // Sizes are converted from dp to pixels with the display density and truncated to
                // int; a density of 2.0 gives 16 px left padding and a 6 px bottom margin.
                int dp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8f, GlobalApplication.instance.getResources().getDisplayMetrics());
                radioButton.setPadding(dp8, 0, 0, 0);
                RadioGroup.LayoutParams radioButtonParams = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                int dp3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        3f, GlobalApplication.instance.getResources().getDisplayMetrics());
                radioButtonParams.setMargins(0, 0, 0, dp3);
                radioGroup.addView(radioButton, radioButtonParams);
            }
            radioGroup.setOnCheckedChangeListener(new ConfirmButtonCheckListener(okButton));
            // The dialog is created after the reason buttons are added and before the button
            // listeners, since both listeners need the dialog object.
            final AlertDialog cancelationReasons = alertDialogBuilder.create();
            okButton.setOnClickListener(new CancellationConfirmListener(this, cancelationReasons, radioGroup));
            cancelButton.setOnClickListener(new DismissDialogListener(0, cancelationReasons));
            cancelationReasons.show();
            android.support.v4.media.session.d_2.g(okButton, false,
                    GlobalApplication.instance.getResources().getColor(R.color.error));
            android.support.v4.media.session.d_2.z(cancelButton);
        } catch (Exception ex) {
            Log.e("MyBookingAdapter", "Unable to show cancellation reasons dialog", ex);
        }
    }
}
