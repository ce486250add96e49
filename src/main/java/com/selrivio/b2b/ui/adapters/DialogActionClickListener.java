/*
 * Runs one of several dialog click actions chosen by kind. These dismiss an error dialog or an
 * alert dialog, toggle bold in a text editor, validate and add a contact email, pop a fragment, or
 * show the parking preference help. The add-contact path checks the typed text and shows the first
 * failure in the dialog's text view. On success it either creates an external user through the API
 * or adds the contact locally, depending on the ContactFragment mode.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.createexternaluser.CreateExternalUserRequest;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.AddUserDialogListener;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;

import dispatch.ActionDispatcher;

import app.util.BookingUtils;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionClickListener(int i, Object dialog) {
        this.kind = i;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        String typedEmail;
        switch (this.kind) {
            case 0:
                ((CustomErrorDialogFragment) this.target).dismiss();
                break;
            case 1:
                ((AlertDialog) this.target).dismiss();
                break;
            case 2:
                TextAreaFragment fragment = (TextAreaFragment) this.target;
                // applyBoldState receives the flag as it was before this click; the flag is then
                // inverted and the editor's bold command run, so each click flips both together.
                TextAreaFragment.tintButton(fragment, fragment.boldButton, fragment.flagA);
                fragment.flagA = !fragment.flagA;
                fragment.editor.setBold();
                break;
            case 3:
                AddUserDialogListener dialogListener = (AddUserDialogListener) this.target;
                TextView textView = dialogListener.textView;
                ContactFragment fragment1 = dialogListener.fragment;
                int requestCode = ContactFragment.DEFAULT_KEY;
                fragment1.hideKeyboard();
                EditText addUserEditField = dialogListener.editText;
                String errorString = null;
                // The checks run in order: empty, email format, then duplicate. Only the first
                // failing check sets errorString, so null afterwards means the text passed all
                // three.
                String enteredText = "" + addUserEditField.getText();
                if (enteredText != null && !enteredText.equals("")) {
                    if (BookingUtils.isValidEmail(enteredText)) {
                        // Every key of usersByEmail is compared ignoring case, so an address that
                        // differs only in letter case counts as already present.
                        String[] storedEmailsArray = (String[]) fragment1.usersByEmail.keySet().toArray(new String[0]);
                        boolean emailRepeatedFound = false;
                        for (int i = 0; i < storedEmailsArray.length; i++) {
                            if (storedEmailsArray[i].equalsIgnoreCase(enteredText)) {
                                emailRepeatedFound = true;
                            }
                        }
                        if (emailRepeatedFound) {
                            errorString = fragment1.getResources().getString(R.string.contact_already_exist);
                        }
                    } else {
                        errorString = fragment1.getResources().getString(R.string.invalid_email);
                    }
                } else {
                    errorString = fragment1.getResources().getString(R.string.contact_cant_be_empty);
                }

                // On success the error text is hidden and the dialog closed before the request or
                // local add starts.
                if (errorString == null) {
                    textView.setVisibility(View.GONE);
                    dialogListener.dialog.dismiss();
                    // Mode 3 shows the loading view and sends the email to createExternalUser,
                    // using the AuthToken stored under AUTHTOKEN as a bearer header.
                    // ActionDispatcher kind 2 receives the response along with the email. Other
                    // modes add the contact directly, passing null as the first argument.
                    if (fragment1.mode == 3) {
                        typedEmail = addUserEditField.getText().toString();
                        ContactFragment fragment2 = fragment1;
                        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                        fragment2.showLoadingView(true, false);
                        CreateExternalUserRequest request = new CreateExternalUserRequest(typedEmail);
                        ((retrofit2.Call) fragment2.logger.createExternalSupervisedUser("Bearer " + authToken.getToken(), "ANDROID/3.11.7", request))
                                .enqueue(new ActionDispatcher(fragment2, 2, typedEmail));
                    } else {
                        int contactRequestCode = ContactFragment.DEFAULT_KEY;
                        ContactFragment.addExternalAttendee(fragment1, null, addUserEditField.getText().toString());
                    }
                } else {
                    // On failure the dialog stays open and the text view shows the message.
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(errorString);
                }
                break;
            case 4:
                ((BaseFragment) this.target).pop();
                break;
            // Any kind above 4 opens the parking preference help dialog.
            default:
                PreferenciasUserFragment fragment2 = (PreferenciasUserFragment) this.target;
                fragment2.showUnderstoodDialog(fragment2.getResources().getString(R.string.preference_parking_title), fragment2.getResources().getString(R.string.preference_help_message));
        }
    }
}
