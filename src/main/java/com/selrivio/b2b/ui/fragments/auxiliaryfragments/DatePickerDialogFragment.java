/*
 * A non-cancelable dialog wraps a DatePicker whose range runs from a minimum (now, or
 * minDateMillis) to maxDays days after the current moment. Callers set day, month, year and
 * minDateMillis before the dialog is built, because onCreateDialog reads them only once. The
 * accept button goes to a ClickDispatcher and the cancel button to DismissClickListener. Both
 * button colors are set in onStart.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.FragmentCallback2;

import java.util.Calendar;

public class DatePickerDialogFragment extends DialogFragment {
  public FragmentCallback2 callback;

  /**
   * A value of -1 in day, month or year means no preset date; all three must be set before the
   * picker is moved.
   */
  public int day;
  public int month;
  public int year;
  /**
   * -1 means the minimum is the moment the dialog is built.
   */
  public long minDateMillis;
  public DatePicker datePicker;
  public int maxDays;

  public DatePickerDialogFragment() {
    this(365);
  }

  /**
   * A zero or negative maxDays falls back to 365, so the range always reaches at least one day
   * ahead.
   */
  public DatePickerDialogFragment(int maxDays) {
    super();
    day = -1;
    month = -1;
    year = -1;
    minDateMillis = -1;
    this.maxDays = 0;
    if (maxDays > 0) {
      this.maxDays = maxDays;
    } else {
      this.maxDays = 365;
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    FragmentCallback2 callback = this.callback;
    if (callback != null) {
      callback.getClass();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Calendar calendar;

    @SuppressLint("InflateParams") View view = getActivity().getLayoutInflater().inflate(R.layout.datepicker, null, false);
    datePicker = view.findViewById(R.id.datePicker);
    // Focus stays on the picker itself, not on its inner fields
    datePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);


    if (this.day != -1 && this.month != -1 && this.year != -1) {
      datePicker.updateDate(this.year, this.month, this.day);
    }
    calendar = Calendar.getInstance();
    long minDateMillis = this.minDateMillis;
    // Without a preset minimum, dates before now, less one second, are blocked.
    if (minDateMillis == -1) {
      datePicker.setMinDate(calendar.getTimeInMillis() - 1000L);
    } else {
      datePicker.setMinDate(minDateMillis);
    }

    // The calendar still holds now, whatever minDateMillis is; maxDays 30 makes the last
    // selectable day 30 days after today.
    calendar.add(Calendar.DAY_OF_YEAR, maxDays);
    datePicker.setMaxDate(calendar.getTimeInMillis());
    // The accessibility announcer is attached only on API 26 and up.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      datePicker.setOnDateChangedListener(new DateChangedAnnouncer(this));
    }
    // Back presses and taps outside the dialog don't close it; only its buttons do.
    setCancelable(false);
    AlertDialog  dialog = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle).setView(view)
            .setPositiveButton(getResources().getString(R.string.accept), new com.selrivio.b2b.recognition.graphics.ClickDispatcher(1, this))
            .setNegativeButton(getResources().getString(R.string.cancel), new DismissClickListener(this))
            .setCancelable(false).create();

    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    // getButton gives the buttons only after the dialog has been shown, hence onStart and the null
    // checks.
    TextView btnAccept = (((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    if (btnAccept != null) {
      btnAccept.setTextColor(android.support.v4.media.session.d_2.p());
    }
    TextView btnCancel = (((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
    if (btnCancel != null) {
      btnCancel.setTextColor(android.support.v4.media.session.d_2.p());
    }
  }
}
