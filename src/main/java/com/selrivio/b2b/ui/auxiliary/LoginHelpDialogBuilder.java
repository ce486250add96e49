/*
 * Builds and shows a full-height bottom dialog of login help. The password help section is shown
 * only when the constructor flag asks for it, and its restore link gets a click handler only in
 * that case. Each call to showDialog reuses the same DialogHolder created in the constructor.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivio.b2b.R;

public final class LoginHelpDialogBuilder {

    /**
     * Created once in the constructor, so repeated showDialog calls reuse the same dialog.
     */
    public final DialogHolder dialog;

    public final Context context;
    /**
     * Fixed at construction; it decides both the visibility of the password help layout and
     * whether its link is clickable.
     */
    public final boolean showPasswordHelp;

    public LoginHelpDialogBuilder(Context context, boolean showPasswordHelp) {
        this.context = context;
        dialog = new DialogHolder(context);
        this.showPasswordHelp = showPasswordHelp;
    }

    public void showDialog() {
        // The layout must be set before the findViewById calls below; without it they find
        // nothing.
        dialog.setContentView(R.layout.fragment_login_help_bottom_dialog);

        final ImageView btnClose = (ImageView) dialog.findViewById(R.id.custom_dialog_info_img_close);
        final LinearLayout layoutPasswordHelp = (LinearLayout) dialog.findViewById(R.id.layout_password_help);
        final TextView txtPasswordRestore = (TextView) dialog.findViewById(R.id.txt_password_restore);
        final Button btnOk = (Button)dialog.findViewById(R.id.btn_ok);

        android.support.v4.media.session.d_2.E(btnOk, android.support.v4.media.session.d_2.m(), true);

        // Close and OK share the same listener
        MultiActionClickListener closeListener = new MultiActionClickListener(0, this);
        btnClose.setOnClickListener(closeListener);
        btnOk.setOnClickListener(closeListener);

        // GONE also removes the section's space from the layout.
        layoutPasswordHelp.setVisibility(showPasswordHelp ? View.VISIBLE : View.GONE);

        // No handler is attached while the section is hidden.
        if(showPasswordHelp) {
            txtPasswordRestore.setOnClickListener(new NavigationClickListener(0, this));
        }

        // Set before show so the flag is already in place when the dialog appears.
        dialog.fullScreen = true;
        dialog.show();
    }

}
