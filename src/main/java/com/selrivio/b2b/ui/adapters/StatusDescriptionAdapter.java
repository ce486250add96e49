/*
 * Feeds a ListView-style legend. Each row shows a dot tinted with the LegendItem's colour string
 * and shows the item's title. Recycled row views are reused when the list offers them.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.LegendItem;

import java.util.ArrayList;

public final class StatusDescriptionAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList items;

    public StatusDescriptionAdapter(Context context, ArrayList data) {
        this.context = context;
        items = data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return (LegendItem) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is supplied. A reused view is fully
        // re-bound below, so no earlier row's state is left behind.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.viewholder_status_description, parent, false);
        }
        // Marked non-clickable so the row itself does not take clicks.
        convertView.setClickable(false);
        View statusDot = convertView.findViewById(R.id.status_holder_dot);
        TextView statusDescription = (TextView) convertView.findViewById(R.id.status_holder_description);
        LegendItem legendItem = (LegendItem) items.get(position);
        statusDot.getBackground().setTintMode(PorterDuff.Mode.SRC);
        // mutate gives this row's background its own state, so the tint does not carry over to
        // other views sharing that drawable. getPrefixedTag must return a string Color.parseColor
        // accepts, such as "#FF0000", or parseColor throws IllegalArgumentException.
        statusDot.getBackground().mutate().setTint(Color.parseColor(legendItem.getPrefixedTag()));

        statusDescription.setText(legendItem.title);
        return convertView;
    }
}
