/*
 * Opens a non-cancelable dialog for adding a new attendee by email after clearing focus from the
 * search field and hiding the keyboard. The inflated layout provides an icon, title, email field,
 * error text and two buttons. The negative button gets a MultiActionClickListener3 built with code
 * 1 and the dialog. The positive button is handled by an AddUserDialogListener that receives the
 * fragment, that button, the email field, the error view and the dialog. Button styling calls run
 * after the dialog is shown.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.MultiActionClickListener3;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

import android.support.v4.media.session.d_2;

public final class AddAttendeeClickListener extends BaseClickListener {

    public final ContactFragment fragment;

    public AddAttendeeClickListener(ContactFragment fragment) {
        
        this.fragment = fragment;
        
    }
    
    @Override
    public void performAction(View v) {

     
        this.fragment.autoCompleteTextView.clearFocus();
        this.fragment.hideKeyboard();

        AlertDialog dialog;

        View dialogLayout = this.fragment.getLayoutInflater().inflate(R.layout.dialog_add_new_attendee, null, false);
        ImageView iv_type = (ImageView) dialogLayout.findViewById(R.id.custom_error_dialog_icon);
        TextView tv_title = (TextView) dialogLayout.findViewById(R.id.title_dialog);
        EditText editTextEmail = (EditText) dialogLayout.findViewById(R.id.editText_email);
        TextView errorView = (TextView) dialogLayout.findViewById(R.id.errorView);
        Button btnAddUser = (Button) dialogLayout.findViewById(R.id.btn_positive);
        Button btnAddUserGuest = (Button) dialogLayout.findViewById(R.id.btn_negative);

        // The error text starts hidden every time the dialog opens.
        errorView.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext(), R.style.AppCompatAlertDialogStyle);
        // Not cancelable, so back presses and outside taps do not dismiss it; the dialog has to be
        // closed from its own controls.
        builder.setCancelable(false);

        builder.setView(dialogLayout);

        dialog = builder.create();

        d_2.F(tv_title);
        iv_type.setColorFilter(d_2.q());

            btnAddUserGuest.setOnClickListener(new MultiActionClickListener3(1, dialog));

        // Registered before show() so the listener fires for this showing.
        dialog.setOnShowListener(new AddUserDialogListener(this.fragment, btnAddUser, editTextEmail, errorView, dialog));
        dialog.show();
        // Runs after show(), so these calls act on the buttons of the displayed dialog.
        if (btnAddUser != null) {
            d_2.D(btnAddUser, true);
        }
        d_2.z(btnAddUserGuest);
        
    }

   

}
