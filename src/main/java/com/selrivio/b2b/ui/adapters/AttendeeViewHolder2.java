/*
 * Holds the name, avatar and check box of one attendee row, assigned by the creating adapter after
 * construction.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class AttendeeViewHolder2 extends BaseViewHolder {
    public TextView nameText;
    public ImageView avatarImage;
    public CheckBox checkBox;

    public AttendeeViewHolder2(View view) {
        super(view);
    }
}
