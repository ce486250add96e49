/*
 * Click handler for a dialog offering radio options on a supervised booking. After dismissing the
 * dialog, it reads the checked button's tag: "recurrent_option" calls the fragment's
 * deleteBooking. Any other tag cancels one date through the API, with BookingResponseCallback kind
 * 4 handling the reply.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.activities.MainActivity;

import logging.ErrorLogger;

public final class SupervisedOptionClickListener implements View.OnClickListener {
    public final InfoSupervisedBookingFragment fragment;
    public final AlertDialog dialog;
    public final RadioGroup optionGroup;

    public SupervisedOptionClickListener(InfoSupervisedBookingFragment fragment, AlertDialog dialog, RadioGroup supervisedOptionGroup) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.optionGroup = supervisedOptionGroup;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A button must be checked and carry a String tag, otherwise the lookup or the cast
        // throws. Only the exact tag "recurrent_option" selects deleteBooking.
        boolean recurrentOption = ((String)((AppCompatRadioButton)optionGroup.findViewById(optionGroup.getCheckedRadioButtonId())).getTag()).equals("recurrent_option");
        if (recurrentOption) {
            this.fragment.supervisedBooking.getSupervisedBookingId();
            this.fragment.deleteBooking();
        } else {
            this.fragment.supervisedBooking.getSupervisedBookingId();
            // The stored auth token is sent as a Bearer header, together with the supervised
            // booking id and the fragment's booking date string. Loading is turned on before the
            // call is queued.
            AuthToken authToken = (AuthToken)com.orhanobut.hawk.Hawk.get("AUTHTOKEN");

            String utcStartDate = this.fragment.getBookingDateString();

            ((MainActivity) this.fragment.getActivity()).setLoading(true);
            this.fragment.logger.cancelSupervisedBookingDate(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")),
                    "ANDROID/3.11.7",
                    this.fragment.supervisedBooking.getSupervisedBookingId(), utcStartDate).enqueue(new BookingResponseCallback(fragment, 4));
        }
    }
}
