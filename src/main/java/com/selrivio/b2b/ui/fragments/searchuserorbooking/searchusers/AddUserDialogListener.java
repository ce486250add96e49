/*
 * Holds a fragment, a dialog and three of the dialog's views, so that once the dialog appears its
 * button can be given a click handler that reaches all of them.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selrivio.b2b.ui.adapters.DialogActionClickListener;

/**
 * A {@link DialogInterface.OnShowListener} used by {@link ContactFragment} for one of its dialogs.
 *
 * <p>Once the dialog is shown, a {@link DialogActionClickListener} is registered on the dialog's
 * button. This listener holds the references to the dialog and its views, like {@link #textView}
 * and {@link #editText}, for that click listener.
 */
public final class AddUserDialogListener implements DialogInterface.OnShowListener {
    public final /* synthetic */ Button button;

    public final /* synthetic */ ContactFragment fragment;
    public final /* synthetic */ EditText editText;
    public final /* synthetic */ TextView textView;
    public final /* synthetic */ AlertDialog dialog;

    public AddUserDialogListener(ContactFragment fragment, Button button, EditText editText, TextView textView, AlertDialog dialog) {
        this.fragment = fragment;
        this.button = button;
        this.editText = editText;
        this.textView = textView;
        this.dialog = dialog;
    }

    /**
     * Runs on every show of the dialog; setOnClickListener replaces the button's previous
     * listener, so repeated shows leave exactly one handler. The integer 3 and this listener are
     * handed to DialogActionClickListener, which reads the fields above.
     */
    public final void onShow(DialogInterface dialogInterface) {
        this.button.setOnClickListener(new DialogActionClickListener(3, this));
    }
}
