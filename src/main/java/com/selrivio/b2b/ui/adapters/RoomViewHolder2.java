/*
 * Holds the views of one simplified resource row and looks up the room image, title, code and
 * clickable layout once when it is created. All four ids must exist in the inflated layout, or the
 * matching field is null.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrivio.b2b.R;

import androidx.recyclerview.widget.RecyclerView;

public final class RoomViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView codeText;

    public final ImageView roomImage;

    public final TextView titleText;

    public final ConstraintLayout resourceLayout;

    public RoomViewHolder2(View view) {
        super(view);
        this.roomImage = view.findViewById(R.id.image_view_room);
        this.titleText = view.findViewById(R.id.text_view_title);
        this.codeText = view.findViewById(R.id.text_view_code);
        this.resourceLayout = view.findViewById(R.id.layout_resource_view);
    }
}
