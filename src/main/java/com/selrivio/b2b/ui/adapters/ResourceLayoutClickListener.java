/*
 * Row click of AssignAttendeesToResourceAdapter: passes the tap on to the row's check box, so that
 * a tap anywhere on the row selects the attendee as a tap on the box does.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

public final class ResourceLayoutClickListener implements View.OnClickListener {
    public final AssignAttendeesToResourceAdapter.ResourceAttendeesViewHolder holder;

    public ResourceLayoutClickListener(AssignAttendeesToResourceAdapter.ResourceAttendeesViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.checkBox.performClick();
    }
}
