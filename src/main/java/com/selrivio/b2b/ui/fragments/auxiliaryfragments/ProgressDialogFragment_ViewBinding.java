/*
 * Assigns the fragment's package-private progressBar from source by the progressBar id, which
 * requires that view to be a ProgressBar.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrivio.b2b.R;

public class ProgressDialogFragment_ViewBinding implements Unbinder {
  private ProgressDialogFragment target;

  public ProgressDialogFragment_ViewBinding(ProgressDialogFragment target, View source) {
    this.target = target;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

    @Override
    public void unbind() {
      if (target != null) {
        target.progressBar = null;
        target = null;
      }
    }
}
