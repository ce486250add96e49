/*
 * A non-cancelable time picker dialog whose minute wheel moves in fixed steps. newInstance stores
 * the start time, the interval and the format flag as arguments. onCreateDialog reads them and
 * relabels the platform minute NumberPicker so that index i shows i × interval minutes.
 * selectedMinute always holds real minutes, converted from the index in onTimeChanged. When any
 * hour or minute bound differs from its default, wrap-around listeners are added. Accept passes
 * the picker's hour and selectedMinute to the TimeSetListener. pickerState acts as the picker's
 * accessibility delegate and receives each change.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.selrivio.b2b.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerDialogFragment extends DialogFragment implements TimePicker.OnTimeChangedListener {

  /**
   * Shared formatter that pads to two digits, e.g. 5 becomes "05".
   */
  public static final DecimalFormat twoDigitFormat = new DecimalFormat("00");

  public TimePicker timePicker;
  public NumberPicker minutePicker;

  /**
   * Overwritten in onCreateDialog. It must be positive, because 60 and the minutes are divided by
   * it; a missing argument reads as 0 and would throw ArithmeticException.
   */
  public int minuteInterval = 15;
  /** Minute steps in an hour (60 / minuteInterval), set by BookingFragment for slots other than 15 minutes. */
  public int stepsPerHour = 4;
  /**
   * Hour of day, 0 to 23, as last chosen or set at start.
   */
  public int selectedHour;
  /**
   * Real minutes, not a wheel index: index 3 with a 15-minute interval is 45.
   */
  public int selectedMinute;
  public boolean is24Hour = true;
  public TimeSetListener listener;
  public SearchTimerTask pickerState;
  /**
   * Wrap bounds for the hour and minute wheels. The minute bounds are wheel indexes, and the
   * defaults 0, 24, 0 and 3 mean no restriction; 3 is the last index of a 15-minute wheel (0, 15,
   * 30, 45).
   */
  public int minHour;
  public int maxHour;
  public int minMinute;
  public int maxMinute;

  public TimePickerDialogFragment() {
    this.minHour = 0;
    this.maxHour = 24;
    this.minMinute = 0;
    this.maxMinute = 3;
  }

  /**
   * The minutes are passed as real minutes and turned into a wheel index when the dialog is built.
   */
  public static TimePickerDialogFragment newInstance(int Hours, int Minutes, int Interval, boolean is24h) {
    final TimePickerDialogFragment frag = new TimePickerDialogFragment();

    final Bundle args = new Bundle();
    args.putInt("KEY_ARGS_HOURS", Hours);
    args.putInt("KEY_ARGS_MINUTES", Minutes);
    args.putInt("KEY_ARGS_INTERVAL", Interval);
    args.putBoolean("KEY_ARGS_FORMAT24H", is24h);
    frag.setArguments(args);

    return frag;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Calendar calendar = Calendar.getInstance();
    Bundle args = getArguments();
    is24Hour = getArguments().getBoolean("KEY_ARGS_FORMAT24H", true);

    @SuppressLint("InflateParams") View view = getActivity().getLayoutInflater().inflate(R.layout.timepicker, null, false);
    timePicker = view.findViewById(R.id.timePicker);
    // Focus stays on the picker itself, not on its inner fields
    timePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

    if (is24Hour) {
      timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
    } else {
      timePicker.setIs24HourView(Boolean.TRUE);
    }
    final int currentHour;
    final int currentMinute;
    // With arguments, the minutes become an index rounded down, e.g. 40 with interval 15 gives 2
    // (30). Without arguments the current time is rounded up to the next step, e.g. 10:50 gives 50
    // / 15 + 1 = 4.
    if (args != null) {
      minuteInterval = getArguments().getInt("KEY_ARGS_INTERVAL");
      currentHour = getArguments().getInt("KEY_ARGS_HOURS");
      currentMinute = getArguments().getInt("KEY_ARGS_MINUTES") / minuteInterval;
    } else {
      minuteInterval = 15;
      currentHour = calendar.get(Calendar.HOUR_OF_DAY);
      currentMinute = (calendar.get(Calendar.MINUTE) / minuteInterval) + 1;
    }

    // Last wheel index, e.g. 3 for a 15-minute interval and 5 for a 10-minute one.
    int maxIndex = (60 / minuteInterval) - 1;
    populateMinutes(0, maxIndex);

    int correctHour = currentHour;
    int correctMinute = currentMinute;
    // An index past the last step rolls into the next hour at minute 0, e.g. 10:50 becomes 11:00
    // and 23:50 becomes 0:00 of the same day.
    if (currentMinute >= 60 / minuteInterval) {
      correctHour = currentHour + 1;
      if (correctHour > 23) {
        correctHour = 0;
      }
      correctMinute = 0;
    }
    this.selectedHour = correctHour;

    // With the minute picker found, its values are interval steps
    if (minutePicker != null) {
      // Index times interval, e.g. 2 × 15 = 30.
      this.selectedMinute = correctMinute * minuteInterval;
    } else {
      // Without the relabelled wheel, the picker's own minute value is already in real minutes.
      this.selectedMinute = timePicker.getCurrentMinute();
    }
    timePicker.setCurrentHour(selectedHour);
    // The start minute is set as an index, matching the relabelled wheel.
    timePicker.setCurrentMinute(getArguments().getInt("KEY_ARGS_MINUTES") / minuteInterval);
    timePicker.setOnTimeChangedListener(this);

    // announcePending is cleared before the delegate is attached, and set again once the start
    // time is stored.
    pickerState = new SearchTimerTask();
    pickerState.announcePending = false;

    ViewCompat.setAccessibilityDelegate(timePicker, pickerState);

    pickerState.hour = selectedHour;
    pickerState.minute = selectedMinute;
    pickerState.announcePending = true;

    setCancelable(false);

    // The hour comes from the picker and the minute from selectedMinute, so the listener gets real
    // minutes rather than a wheel index.
    AlertDialog  dialog = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle).setView(view).setPositiveButton(getString(R.string.accept), (dialog1, which) -> {
      if (listener != null) {
        final int Hours = timePicker.getCurrentHour();
        final int Minutes = selectedMinute;
        listener.onTimeSet(TimePickerDialogFragment.this, Hours, Minutes);
        dialog1.dismiss();
      }
    }).setNegativeButton(getString(R.string.cancel), (dialog12, which) -> {
      dialog12.cancel();
    }).setCancelable(false).create();

    // Bounds are applied only when at least one differs from its default.
    if (minHour != 0 || maxHour != 24 || minMinute != 0 || maxMinute != 3) {
      try {
        // The inner wheels are found by the platform's internal ids; if one is missing, the
        // exception that follows is caught below and the dialog stays unbounded.
        NumberPicker hour = timePicker.findViewById(Resources.getSystem().getIdentifier("hour", "id", "android"));
        NumberPicker minute = timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));

        // hour
        NumberPicker.OnValueChangeListener onHourChanged = (picker, oldVal, newVal) -> {
          if (newVal == maxHour) {
            picker.setValue(minHour);
          }
          if (newVal == minHour - 1) {
            picker.setValue(maxHour);
          }
        };
        // In 24-hour view the hour wheel is clamped to minHour through maxHour.
        if (timePicker.is24HourView()) {
          hour.setMinValue(minHour);
          hour.setMaxValue(maxHour);
          hour.setOnValueChangedListener(onHourChanged);
        } else {
          // In 12-hour view only the lower bound is set. Switching to AM at minHour, or away from
          // AM at maxHour, moves the hour to maxHour, and the hour wrap rule then runs with the
          // AM/PM values.
          NumberPicker am_pm = timePicker.findViewById(Resources.getSystem().getIdentifier("amPm", "id", "android"));

          hour.setMinValue(minHour);
          am_pm.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if ((newVal == 0 && hour.getValue() == minHour) || (oldVal == 0 && hour.getValue() == maxHour)) {
              hour.setValue(maxHour);
            }
            onHourChanged.onValueChange(hour, oldVal, newVal);
          });
        }

        // minutes
        boolean areRestricctionsSet = (minHour != 0 || maxHour != 24 || minMinute != 0 || maxMinute != 3);
        if (areRestricctionsSet) {
          // The same wrap works in index units, e.g. with minMinute 1 and maxMinute 3, index 3
          // jumps to 1 and index 0 jumps to 3.
          minute.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal == maxMinute) {
              picker.setValue(minMinute);
            }
            if (newVal == (minMinute - 1)) {
              picker.setValue(maxMinute);
            }
          });
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return dialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The buttons exist only once the dialog is shown, hence onStart and the null checks.
    TextView btnAccept = (((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    if (btnAccept != null) {
      btnAccept.setTextColor(android.support.v4.media.session.d_2.p());
    }
    TextView btnCancel = (((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
    if (btnCancel != null) {
      btnCancel.setTextColor(android.support.v4.media.session.d_2.p());
    }
  }

  @Override
  public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
    this.selectedHour = hourOfDay;

    // When the wheel was relabelled, the incoming minute is an index, e.g. 2 with a 10-minute
    // interval is 20.
    if (minutePicker != null) {
      this.selectedMinute = minute * minuteInterval;
    } else {
      this.selectedMinute = timePicker.getCurrentMinute();
    }
    pickerState.hour = selectedHour;
    pickerState.minute = selectedMinute;
    pickerState.announcePending = true;
    // Sending a selection event lets the delegate announce the stored time.
    timePicker.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
  }

  /**
   * Builds labels from start to end inclusive, each index times the interval, e.g. "00", "15",
   * "30", "45" for an interval of 15.
   */
  public void populateMinutes(int start, int end) {
    List<String> displayedValues = new ArrayList();
    for (int i = start; i <= end; i++) {
      long minute = i * minuteInterval;
      displayedValues.add(twoDigitFormat.format(minute));
    }

    //Minute picker
    View minute = timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
    // If the platform picker has no such NumberPicker, minutePicker stays null and the minutes are
    // read unconverted.
    if(minute!=null && minute instanceof NumberPicker) {
      minutePicker = ((NumberPicker) minute);
      // The labels are cleared before the range changes and set again after it, so the new array
      // matches the range 0 to size - 1.
      minutePicker.setDisplayedValues(null);
      minutePicker.setMinValue(0);
      minutePicker.setMaxValue(displayedValues.size() - 1);
      minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));
    }

  }

}
