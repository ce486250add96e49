/*
 * Handles the date picker's cancel button: it looks at the fragment's callback, then dismisses the
 * dialog whether or not a callback is set.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.content.DialogInterface;

import com.selrivio.b2b.ui.fragments.FragmentCallback2;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   public final DatePickerDialogFragment fragment;

   public final void onClick(DialogInterface dialog, int which) {
      FragmentCallback2 callback = this.fragment.callback;
      if (callback != null) {
         callback.getClass();
      }

      dialog.dismiss();
  }

   public DismissClickListener(DatePickerDialogFragment fragment) {
      this.fragment = fragment;
   }
}
