/*
 * The type decides both how dep is cast and what a click does. Type 0 logs out a MainActivity,
 * type 1 opens an empty vehicle form on a MyVehiclesFragment, and any other type opens a time
 * picker for a CessionFixedFragment. A dep of the wrong class fails with ClassCastException at
 * click time.
 */
package com.selrivio.b2b.ui.activities;

import android.view.View;

import com.selrivio.b2b.application.cessionfixedresource.ui.CessionFixedFragment;
import com.selrivio.b2b.application.cessionfixedresource.ui.CessionTimeListener;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimePickerDialogFragment;
import com.selrivio.b2b.ui.fragments.myparking.MyVehiclesFragment;

/**
 * Multi-target BaseClickListener. Uses a type to dispatch to the correct dep.
 */
public final class MultiTargetClickListener extends BaseClickListener {

    public final int type;
    public final Object dep;

    public MultiTargetClickListener(int type, Object dep) {
        this.type = type;
        this.dep = dep;
    }

    @Override
    public final void performAction(View view) {
        switch (type) {
            case 0: ((MainActivity) dep).logout(); break;
            case 1: ((MyVehiclesFragment) dep).showVehicleDialog(null, false); break;
            default: {
                CessionFixedFragment frag = (CessionFixedFragment) dep;
                // The picker starts at the fragment's current end hour and minute and uses its
                // step in minutes. The clicked view is passed to CessionTimeListener along with
                // the fragment, and the picker is shown under the tag timePicker.
                TimePickerDialogFragment picker = TimePickerDialogFragment.newInstance(frag.endHour, frag.endMinute, frag.stepMinutes, true);
                picker.listener = new CessionTimeListener(frag, view);
                picker.show(frag.getFragmentManager(), "timePicker");
                break;
            }
        }
    }
}
