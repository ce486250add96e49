/*
 * Shows a horizontal row of selectable options and draws each one as selected or not according to
 * a set of positions. onBindViewHolder writes an option's text, attaches a click listener that
 * gets this adapter and the holder, and colours the card and text from whether the position is in
 * selectedPositions. The options, selectedPositions and context fields must all be set before the
 * list is shown, since each is used without a null check.
 */
package com.selrivio.b2b.ui.adapters;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.selrivio.b2b.R;

import java.util.ArrayList;

import android.support.v4.media.session.d_2;
import helpers.ActivityDialogHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class CapacityAdapter extends RecyclerView.Adapter {
    public ArrayList options;

    /**
     * Stores positions as Integer objects, which is why the bind step tests membership with
     * Integer.valueOf.
     */
    public ArrayList selectedPositions;

    public FragmentActivity context;

    public boolean multiSelect;

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionsHorizontalListAdapter.CardOption item = (OptionsHorizontalListAdapter.CardOption) holder;
        item.txtValue.setText(String.valueOf(options.get(position).toString()));
        item.cardViewOption.setOnClickListener(new DialogCloseClickListener(this, 0, item));
        // Selection state is worked out again on every bind from the position, so a recycled
        // holder never keeps the state of the row it showed before.
        item.selected = selectedPositions.contains(Integer.valueOf(position));
        Drawable drawable = context.getResources().getDrawable(R.drawable.selector_form_background).mutate();
        // A selected option gets a colour filter on its background and white text, while an
        // unselected one keeps the unfiltered background and has black text.
        if (item.selected) {
            drawable.setColorFilter(d_2.p(), PorterDuff.Mode.SRC_ATOP);
            item.txtValue.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            item.txtValue.setTextColor(context.getResources().getColor(R.color.black));
        }
        item.cardViewOption.setBackground(drawable);
        // refreshDrawableState makes the card pick up the new background state at once.
        item.cardViewOption.refreshDrawableState();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ActivityDialogHelper.inflate(parent, R.layout.horizontal_item_option, parent, false);
        OptionsHorizontalListAdapter.CardOption item = new OptionsHorizontalListAdapter.CardOption(v);
        // Each holder starts out unselected until the first bind sets its real state.
        item.selected = false;
        ButterKnife.bind(item, v);
        return item;
    }
}
