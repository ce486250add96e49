/*
 * On click, builds a cancelable dialog from the host fragment's strings asking whether to cancel
 * all, and shows it. The confirm button is wired to a ConfirmActionListener carrying action 1, the
 * owning BookingRecurrentAdapter and the stored BookingSlot.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import base.BaseFragment;
import app.booking.BookingSlot;
import com.selrivio.b2b.R;
import com.selrivio.b2b.recognition.graphics.ActionClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

public final class CancelAllClickListener implements View.OnClickListener
{
  public final BookingRecurrentAdapter owner;
  public final BookingSlot callback;

  public CancelAllClickListener(final BookingRecurrentAdapter owner, final BookingSlot callback)
  {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void onClick(final View view)
  {
    final BaseFragment fragment = owner.fragment;
    final String title = fragment.getResources().getString(R.string.cession_cancel_all_question_title);
    final String description = fragment.getResources().getString(R.string.cession_cancel_all_question_description);

    final ErrorDialogConfig config = new ErrorDialogConfig();
    config.title = title;
    config.message = description;
    config.positiveLabel = fragment.getResources().getString(R.string.anular);
    // Nothing is cancelled by the click itself; only confirming passes action 1, the adapter and
    // the slot on.
    config.positiveAction = new ActionClickListener(owner, 1, callback);
    config.cancelable = true;
    config.negativeLabel = fragment.getResources().getString(R.string.exit);
    fragment.showDialogOnUiThread(config);
  }
}
