/*
 * One click listener shared by two unrelated targets, with mode choosing between them. Mode 0
 * treats target as a MyFixedResourcesAdapter and payload as a ResourceInfo, and opens an
 * InfoFixedResourceFragment for it from the adapter's fragment. Any other mode treats target as an
 * l_2 and payload as a v_2, and moves to the next position when one exists. target and payload
 * must suit the mode, or the casts throw ClassCastException.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.booking.ResourceInfo;
import com.selrivio.b2b.ui.fragments.InfoFixedResourceFragment;

import java.util.Calendar;

import me.yokeyword.fragmentation.SupportFragment;

public final class ResourceClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction. Together they decide the branch and the casts in onClick.
     */
    public final int mode;
    public final Object target;
    public final Object payload;

    public ResourceClickListener2(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // open the details of the fixed resource
                MyFixedResourcesAdapter adapter = (MyFixedResourcesAdapter) target;
                ResourceInfo info = (ResourceInfo) payload;
                SupportFragment frag = adapter.fragment;
                InfoFixedResourceFragment detail = new InfoFixedResourceFragment();
                detail.resource = info;
                // Started with request code 0, so any result comes back under that code.
                frag.startForResult(detail, 0);
                break;
            }
            default: {
                com.google.android.material.datepicker.MaterialCalendar picker = (com.google.android.material.datepicker.MaterialCalendar) target;
                LinearLayoutManager layout = (LinearLayoutManager) ((androidx.recyclerview.widget.RecyclerView) picker.requireView().findViewById(com.google.android.material.R.id.mtrl_calendar_months)).getLayoutManager();
                // nextPos is one past the value N0 returns, and it is used only while it is below
                // the adapter's a() count. For example, N0 at 4 with 5 rows gives 5, which is not
                // less than 5, so nothing happens.
                int nextPos = layout.findFirstVisibleItemPosition() + 1;
                if (nextPos < layout.getItemCount()) {
                    // the calendar's own next-month button moves it to that month
                    picker.requireView().findViewById(com.google.android.material.R.id.month_navigation_next).performClick();
                }
                break;
            }
        }
    }
}
