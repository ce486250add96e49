/*
 * Forwards an Android dialog's dismiss event to the held DialogHolder, so dismissing the dialog in
 * any way also calls DialogHolder.dismiss.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.DialogInterface;

import com.selrivio.b2b.ui.auxiliary.DialogHolder;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  public final DialogHolder dialog;

  public DialogDismissListener(DialogHolder dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    this.dialog.dismiss();
  }
}
