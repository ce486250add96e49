/*
 * Once its dialog is shown, this listener gives the stored button its click handler. It passes
 * itself to AssignContactClickListener2 in mode 0, so that handler can reach the fragment, the
 * text field, the suggestion label and the dialog kept here.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class AssignContactDialogShowListener implements DialogInterface.OnShowListener {
    public final AssignContactFragment fragment;
    public final Button button;
    public final EditText editText;
    public final TextView textView;
    public final AlertDialog dialog;

    public AssignContactDialogShowListener(AssignContactFragment assignContactActivity, Button button, EditText additionalEditText, TextView suggestContactEntryTextView, AlertDialog myDialog) {
        this.fragment = assignContactActivity;
        this.button = button;
        this.editText = additionalEditText;
        this.textView = suggestContactEntryTextView;
        this.dialog = myDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Setting the listener replaces any earlier one on the button, so a click runs only this
        // handler.
        button.setOnClickListener(new AssignContactClickListener2(0, this));
    }
}
