/*
 * Routes a click by kind. Kind 0 reports a press on the exit button of the new-version dialog to
 * MainActivity, kinds 1 and 2 pass a tap on a list card through to that card's checkbox, and any
 * other kind opens the login help dialog.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;

import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.ui.adapters.CheckableCardViewHolder;
import com.selrivio.b2b.ui.adapters.ReservableViewHolder;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.LoginHelpDialogBuilder;

/**
 * UI::View::View::View.OnClickListener / UI::View::Dialog::Dialog.OnClickListener
 * Listens to a click on a specific view (dialog, view).
 *
 */

public final class ViewDialogClickListener extends BaseClickListener {

    public final int kind;
    public final Object target;

    public ViewDialogClickListener(final int kind, final Object self) {
        this.kind = kind;
        this.target = self;
    }

    @Override
    public final void performAction(final View view) {
        switch(this.kind){
            case 0:
                // Same path as ViewActionClickListener kind 0, but with code 2002, the code
                // DialogDismissListener also sends when the dialog is dismissed.
                MainActivity self0 = (MainActivity) ((ActivityTaskCallback) this.target).target;

                self0.onDialogButtonClicked(null, 2002);
                break;
            case 1:
                ((ReservableViewHolder) this.target).selectCheckBox.performClick();
                break;
            case 2:
                ((CheckableCardViewHolder) target).checkBox.performClick();
                break;
            default:
                new LoginHelpDialogBuilder((LoginActivity) target, true).showDialog();
        }
    }
}
