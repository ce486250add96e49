/*
 * When a view is clicked, opens a time picker dialog seeded with the workplace's start hour and
 * minute, and skips resources that isShiftSubcategory reports as shifts.
 */
package com.selrivio.b2b.recognition.graphics;

import android.view.View;

import com.selrivio.b2b.data.models.getstatusresource.response.ResponseResource;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimePickerDialogFragment;

import listeners.TimeSetListener;

public final class TimePickerClickListener implements View.OnClickListener {
    public final FreeOrFullWorkplace workplace;
    public final ResponseResource resource;
    public TimePickerClickListener(FreeOrFullWorkplace workplace, ResponseResource resource) {
        this.workplace = workplace;
        this.resource = resource;
    }
    @Override
    public final void onClick(View v) {
        if (FreeOrFullWorkplace.isShiftSubcategory(resource)) {
            return;
        }
        // This line is reached only after isShiftSubcategory returned false, so if it gives the
        // same answer again the increment is 15 minutes.
        final var minuteIncrement = FreeOrFullWorkplace.isShiftSubcategory(resource) ? 30 : 15;
        {
            final var tpFragment = TimePickerDialogFragment.newInstance(workplace.startHour, workplace.startMinute, minuteIncrement, true);
            tpFragment.listener = new TimeSetListener(false, workplace ,v, resource);
            tpFragment.show(workplace.getSupportFragmentManager(), "timePicker");
        }
    }
}
