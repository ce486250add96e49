/*
 * Holder for a room row. The constructor looks up the image, title, code and resource layout once,
 * so binding code can use the final fields directly. If the layout lacks one of these ids, that
 * field stays null.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrivio.b2b.R;

public final class RoomViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageRoom;
    public final TextView titleText;
    public final TextView codeText;
    public final ConstraintLayout resourceLayout;

    public RoomViewHolder(View view) {
        super(view);
        this.imageRoom = (ImageView) view.findViewById(R.id.image_view_room);
        this.titleText = (TextView) view.findViewById(R.id.text_view_title);
        this.codeText = (TextView) view.findViewById(R.id.text_view_code);
        this.resourceLayout = (ConstraintLayout) view.findViewById(R.id.layout_resource_view);
    }
}
