/*
 * Closes a mode-choice dialog and routes by the tag of the checked radio button in its group. The
 * tag MANUAL opens parking booking on the HomeFragment, and any other tag opens a smart parking
 * request.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

public final class ManualModeConfirmListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final AlertDialog dialog;
    public final RadioGroup rg;

    public ManualModeConfirmListener(HomeFragment fragment, AlertDialog dialog, RadioGroup rg) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.rg = rg;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, on every path.
        dialog.dismiss();
        AppCompatRadioButton radioButton = rg.findViewById(rg.getCheckedRadioButtonId());
        String mode = (String) radioButton.getTag();
        // equals is called on the tag, so every button in the group needs a non-null String tag.
        if (mode.equals("MANUAL")){
            fragment.openParkingBooking();
        }
        else{
            fragment.openSmartParkingRequest();
        }
    }
}
