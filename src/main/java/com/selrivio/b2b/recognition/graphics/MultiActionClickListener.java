/*
 * Routes a view click to one of several unrelated handlers, chosen by the integer action fixed at
 * construction, and casts the stored target to the type that branch needs. Action 0 cancels and
 * closes a FreeOrFullWorkplace. Action 1 updates a calendar's day selection according to the
 * CalendarSelectionManager's mode. Action 2 forwards to a FirstLoginActivity, and action 3 turns a
 * UCropActivity's crop image back to zero rotation and refreshes the shown angle. Any other value
 * opens the dinner floor selector of a PreferenciasUserFragment. Pairing the action with the right
 * target type is a precondition: a mismatch throws ClassCastException on click, not at
 * construction.
 */
package com.selrivio.b2b.recognition.graphics;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.ui.auxiliary.CalendarDayViewHolder;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectionManager;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import crop.CropRotationListener;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Branch selector; every value other than 0 to 3, negatives included, reaches the default
     * branch.
     */
    public final int action;
    /**
     * Held untyped and cast inside each branch, so its runtime class must match the branch that
     * action picks.
     */
    public final Object target;

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                FreeOrFullWorkplace activity1 = (FreeOrFullWorkplace) target;
                // Reports RESULT_CANCELED before finishing, so a caller waiting on an activity
                // result sees a cancellation.
                activity1.setResult(Activity.RESULT_CANCELED);
                activity1.finish();
                break;
            case 1:
                CalendarDayViewHolder target1 = (CalendarDayViewHolder) target;
                // The manager holds the shared selection state (selectedStart, selectedEnd,
                // selectedDates) that every branch below reads and writes.
                CalendarSelectionManager controller = target1.controller;
                switch (controller.selectionMode) {
                    case CALENDAR_SELECT_PERIOD_MODE:
                        if (!CalendarDayViewHolder.isDayEnabled(target1)) {
                            controller.getFirstSelectedDate();
                            controller.getLastSelectedDate();
                            LocalDate start = controller.selectedStart;
                            LocalDate end = controller.selectedEnd;
                            ArrayList<LocalDate> dates = new ArrayList<>();
                            if (start != null && end != null) {
                                LocalDate date = start.plusDays(1L);
                                while (date.isBefore(end)) {
                                    dates.add(date);
                                    date = date.plusDays(1L);
                                }
                            }
                            LocalDate day = target1.day.date;
                            // A complete period is cleared first, so the click falls to the else
                            // branch below and starts a new period; e.g. with the 3rd to the 7th
                            // selected, clicking the 12th leaves start on the 12th and no end.
                            if (controller.selectedStart != null && controller.selectedEnd != null) {
                                controller.selectedStart = null;
                                controller.selectedEnd = null;
                            }

                            // Only a start is set here, so the click can move the start backwards,
                            // set the end, or be ignored when the span is too long.
                            if (controller.selectedStart != null) {
                                // Set when the clicked day became the new start of the period
                                boolean startChanged = false;
                                if (day.isBefore(controller.selectedStart)) {
                                    int count1 = CalendarDayViewHolder.countSelectableDays(target1, day, controller.selectedStart);
                                    int max1 = controller.extraCount != 0 ? controller.extraCount : 10;

                                    // The limit is extraCount, or 10 when extraCount is 0; e.g.
                                    // with the start on the 15th and a click on the 8th, a
                                    // countSelectableDays result of 6 is within 10, so the period
                                    // becomes the 8th to the 15th.
                                    if (count1 <= max1) {
                                        // The end is taken from the old start before start is
                                        // overwritten; swapping these two assignments would lose
                                        // the old start.
                                        controller.selectedEnd = controller.selectedStart;
                                        controller.selectedStart = day;
                                        controller.calendarView.announceForAccessibility(GlobalApplication.instance.getResources().getString(R.string.content_description_period_modified));
                                        controller.calendarView.announceForAccessibility(GlobalApplication.instance.getResources().getString(R.string.content_description_start_period_selected));
                                        startChanged = true;
                                    }
                                }
                                // Skipped when this click already moved the start, so one click
                                // never sets both ends.
                                if (!startChanged && day != controller.selectedStart) {
                                    if (day.isAfter(controller.selectedStart)) {
                                        int count2 = CalendarDayViewHolder.countSelectableDays(target1, controller.selectedStart, day);
                                        int max2 = controller.extraCount != 0 ? controller.extraCount : 10;

                                        // A count above the limit leaves the end unset and the
                                        // selection stays a single start day; e.g. with extraCount
                                        // 4, a count of 6 is refused.
                                        if (count2 <= max2) {
                                            controller.selectedEnd = day;
                                            controller.calendarView.announceForAccessibility(GlobalApplication.instance.getResources().getString(R.string.content_description_end_period_selected));
                                        }
                                    }
                                }
                            } else {
                                // With no start yet, or right after a full period was cleared, the
                                // clicked day becomes the start and a second click sets the end.
                                controller.selectedStart = day;
                                controller.calendarView.announceForAccessibility(GlobalApplication.instance.getResources().getString(R.string.content_description_start_period_selected));
                            }

                            // Refreshes the whole calendar so every day between the old and new
                            // bounds repaints.
                            controller.calendarView.notifyCalendarChanged();
                        }
                        break;
                    case CALENDAR_SELECT_MULTIPLE_MODE:
                        if (!CalendarDayViewHolder.isDayEnabled(target1)) {
                            // Multiple mode leaves the whole update to onDayClicked.
                            CalendarDayViewHolder.toggleMultipleDate(target1, target1.day.date);
                        }
                        break;
                    case CALENDAR_SELECT_SINGLE_MODE:
                        if (!CalendarDayViewHolder.isDayEnabled(target1)) {
                            // Copies the previous selection before clearing it, because those
                            // dates still have to be redrawn after onDayClicked records the new
                            // one.
                            ArrayList<LocalDate> aux = new ArrayList<>();
                            aux.addAll(controller.selectedDates);
                            controller.selectedDates.clear();
                            CalendarDayViewHolder.toggleMultipleDate(target1, target1.day.date);

                            // Each previously selected date is refreshed on its own so its cell
                            // drops the selected look; an empty previous selection needs no
                            // redraw.
                            if (aux.size() > 0) {
                                Iterator<LocalDate> iterator = aux.iterator();

                                while (iterator.hasNext()) {
                                    LocalDate date = iterator.next();
                                    controller.calendarView.notifyDateChanged(date);
                                }
                            }
                        }

                }
                break;
            // Precondition: target is an androidx.activity.k_2 whose field e holds a
            // FirstLoginActivity; otherwise the casts throw ClassCastException.
            case 2:
                ((FirstLoginActivity) ((androidx.activity.k_2) target).e).checkAuthType();
                break;
            case 3:
                UCropActivity target3 = (UCropActivity) target;
                GestureCropImageView gestureCropImageView = target3.A;
                // Negating the current angle gives the rotation that brings the image back to
                // zero; e.g. a current angle of 30 becomes a postRotate of -30.
                float angle = -gestureCropImageView.getCurrentAngle();
                RectF cropRect = gestureCropImageView.G;
                // The rotation pivots on the centre of the crop rectangle, so the image turns in
                // place under the crop frame.
                float px = cropRect.centerX();
                float py = cropRect.centerY();
                Matrix mMatrix = gestureCropImageView.n;
                // At zero the matrix and label updates are skipped, but the wrap step below still
                // runs.
                if (angle != 0.0F) {
                    mMatrix.postRotate(angle, px, py);
                    gestureCropImageView.setImageMatrix(mMatrix);
                    CropRotationListener mOnRotationListener = gestureCropImageView.r;
                    if (mOnRotationListener != null) {
                        float[] matrixValues = gestureCropImageView.k;
                        mMatrix.getValues(matrixValues);
                        // Reads the rotation back from the matrix: for an Android Matrix rotated
                        // by θ, values[0] is cos θ and values[1] is −sin θ, so −atan2(values[1],
                        // values[0]) is θ in radians, then converted to degrees.
                        double currentXRotation = -Math.atan2(matrixValues[1], matrixValues[0]);
                        currentXRotation = currentXRotation * (180 / Math.PI);
                        float rotationAngle = (float) currentXRotation;
                        // Precondition: the rotation listener is an androidx.fragment.app.v_2
                        // whose field e holds the UCropActivity that shows the angle label.
                        UCropActivity cropActivity = (UCropActivity) ((androidx.fragment.app.v_2) mOnRotationListener).e;
                        TextView textViewRotateAngle = cropActivity.J;
                        if (textViewRotateAngle != null) {
                            // One decimal in the device locale; e.g. 12.345 is shown as 12.3°,
                            // with a decimal comma in locales that use one.
                            textViewRotateAngle.setText(String.format(Locale.getDefault(), "%.1f\u00b0", rotationAngle));
                        }
                    }
                }
                // Runs on every click of this action, whether or not a rotation was applied above.
                UCropActivity ucrop = (UCropActivity) target;
                ucrop.A.setImageToWrapCropBounds(true);
                break;
            default:
                // Any action other than 0 to 3 lands here and opens the floor selector bound to
                // txtFloorDinner under the tag SELECTOR_DINNER_FLOOR.
                PreferenciasUserFragment target5 = (PreferenciasUserFragment) target;
                target5.showFeatureSelector(target5.dinnerFloorList, target5.dinnerFloor, target5.getResources().getString(R.string.select_floor_title), target5.txtFloorDinner, "SELECTOR_DINNER_FLOOR");
        }

    }
}
