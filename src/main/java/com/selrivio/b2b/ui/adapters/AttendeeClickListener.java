/*
 * Row click of AssignAttendeesAdapter: kind 0 passes the tap on to the row's check box, so that a
 * tap anywhere on the row acts as a tap on the box (as MultiActionClickListener2 kind 0 does for
 * cession rows).
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

public final class AttendeeClickListener implements View.OnClickListener {
    public final int kind;
    public final AttendeeViewHolder holder;

    public AttendeeClickListener(int kind, AttendeeViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                this.holder.checkBox.performClick();
                break;
        }
    }
}
