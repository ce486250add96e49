/*
 * Runs one of two click actions chosen by kind, using the fragment and data object given at
 * construction. For kind 0 it copies a user's email to the clipboard and confirms with a snackbar.
 * For any other kind it opens a check-out confirmation dialog whose positive button hands the
 * booking id to a MultiActionClickListener. The target and data must match the kind, because
 * performAction casts both without checking.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.adapters.MultiActionClickListener;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

/**
 * Action bassed in data. with switch by id.
 */
public final class ActionClickListener extends BaseClickListener {
  /**
   * Zero selects the email copy; every other value selects the check-out dialog.
   */
  public final int kind;
  public final BaseFragment target;
  /**
   * Must be a UserInfo when kind is 0 and an AssignedResource otherwise, or the cast in
   * performAction throws ClassCastException.
   */
  public final Object data;

  public ActionClickListener(final BaseFragment container2, final Object data2, final int kind2) {
    super();
    kind = kind2;
    target = container2;
    data = data2;
  }

  @Override public final void performAction(final View v5) {
    switch (kind) {
      case 0:
        final UserProfileFragment frag = (UserProfileFragment) target;
        final ClipboardManager clipboard = ((ClipboardManager) frag.getContext().getSystemService(Context.CLIPBOARD_SERVICE));
        // The "simple text" string is only the clip's label; the copied content is the email.
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", ((UserInfo) data).getEmail()));
        GlobalApplication.showSnackbar(frag.coordinatorLayout, frag.getContext().getResources().getString(R.string.email_copied));
        break;
      default: final InfoSupervisedBookingFragment frag2 = (InfoSupervisedBookingFragment) target;
        final String bookingId = ((AssignedResource) data).getBookingId();
        final ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = frag2.getResources().getString(R.string.supervised_dialog_title_checkout_for);
        errorDialogConfig.message = frag2.getResources().getString(R.string.supervised_dialog_message_checkout_for);
        errorDialogConfig.positiveLabel = frag2.getResources().getString(R.string.check_out);
        // The positive button gets a new MultiActionClickListener on the same fragment, with kind
        // 1 and this booking's id.
        errorDialogConfig.positiveAction = new MultiActionClickListener(frag2, 1, bookingId);
        errorDialogConfig.visible = true;
        errorDialogConfig.cancelable = true;

        errorDialogConfig.negativeLabel = frag2.getResources().getString(R.string.exit);
        frag2.showDialog(errorDialogConfig);
        break;
    }
  }
}
