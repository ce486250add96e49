/*
 * Confirm action for a dialog shown over AvailableFragmentParent. It hides the keyboard and stores
 * the switch state under the Hawk key "FREE_ONLINE_MEETING", but only when that layout is visible.
 * It then dismisses the dialog and posts a CalendarEvent on the activity-scoped event bus.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;

import app.holder.CalendarEvent;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class FreeMeetingClickListener extends BaseClickListener {
    public final AvailableFragmentParent parent;
    public final LinearLayout layout;
    public final SwitchPlus plus;
    public final DialogHolder dialog;

    public FreeMeetingClickListener(AvailableFragmentParent parent, LinearLayout layout,
                                    SwitchPlus plus, DialogHolder dialog) {
        this.parent = parent;
        this.layout = layout;
        this.plus = plus;
        this.dialog = dialog;
    }

    @Override
    public final void performAction(View view) {

        parent.hideSoftInput();
        // When the layout is hidden, the value stored earlier is kept.
        if (layout.getVisibility() == View.VISIBLE) {
            com.orhanobut.hawk.Hawk.put("FREE_ONLINE_MEETING", plus.isChecked());
        }
        dialog.dismiss();

        // The current tab is matched by its title text against the map_noun string: a match posts
        // CalendarEvent(0), and any other tab posts CalendarEvent(1).
        if (parent.tabLayout.getTabAt(parent.currentPageIndex).getText().toString().equals(parent.getResources().getString(R.string.map_noun))) {
            EventBusActivityScope.getDefault(parent.getActivity()).post(new CalendarEvent(0));
        } else {
            EventBusActivityScope.getDefault(parent.getActivity()).post(new CalendarEvent(1));
        }

    }
}
