/*
 * Holds the name, avatar and check box of one attendee row, assigned by the creating adapter after
 * construction.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FindSlotAttendeeViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public ImageView avatarImage;
    public CheckBox checkBox;

    public FindSlotAttendeeViewHolder(View view) {
        super(view);
    }
}
