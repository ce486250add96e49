/*
 * Shows a list of objects as selectable option cards in a RecyclerView, each showing the item's
 * toString text. onCreateViewHolder inflates a row and wraps it in CardOption, whose constructor
 * binds its views. onBindViewHolder then sets the text, attaches a click listener and styles the
 * card from selectedPositions. Selection is stored by adapter position, not by item, so it follows
 * positions rather than objects if the list changes.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

import java.util.ArrayList;
import java.util.List;

public final class OptionsHorizontalListAdapter
        extends RecyclerView.Adapter {

    public Context context;
    public List<Object> items;
    /**
     * Holds the adapter positions drawn as selected; binding only reads it, matching positions by
     * boxed Integer equality.
     */
    public ArrayList<Integer> selectedPositions;
    public boolean multiSelect = false;

    public OptionsHorizontalListAdapter(
            FragmentActivity context,
            ArrayList items) {
        this.items = items;
        this.context = context;
        selectedPositions = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionsHorizontalListAdapter.CardOption card = (CardOption) holder;

        Object option = items.get(position);
        card.txtValue.setText(String.valueOf(option.toString()));
        // A new listener is made on every bind, replacing the one left from the holder's earlier
        // position.
        card.cardViewOption.setOnClickListener(new OptionClickListener(OptionsHorizontalListAdapter.this,card));

        // This is recomputed on each bind because a recycled holder may still carry the flag from
        // its previous position.
        card.selected = selectedPositions.contains(position);

        // A fresh mutated copy on each bind keeps the color filter off other views that share this
        // drawable. It also gives unselected cards a background with no filter.
        Drawable d = context.getResources().getDrawable(R.drawable.selector_form_background).mutate();
        if (card.selected) {
            // SRC_ATOP tints only the drawable's opaque pixels, so the background keeps its shape.
            d.setColorFilter(android.support.v4.media.session.d_2.p(), PorterDuff.Mode.SRC_ATOP);
            card.txtValue.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            card.txtValue.setTextColor(context.getResources().getColor(R.color.black));

        }

        card.cardViewOption.setBackground(d);
        card.cardViewOption.refreshDrawableState();

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_item_option, parent, false);
        return new CardOption(view);
    }

    public static class CardOption extends RecyclerView.ViewHolder {
        @BindView(R.id.cardview_option)
        public LinearLayoutCompat cardViewOption;
        @BindView(R.id.txt_value)
        public TextView txtValue;

        public boolean selected = false;

        public CardOption(View rootView) {
            super(rootView);
            // The fields stay null until this runs, because binding needs the inflated row.
            ButterKnife.bind(this, rootView);
        }
    }

}
