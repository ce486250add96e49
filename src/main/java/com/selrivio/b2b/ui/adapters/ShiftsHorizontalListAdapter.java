/*
 * Shows RuleShift items as horizontal cards, each labelled with its start and end time in the
 * building's timezone, and tracks which cards are chosen. selected holds chosen positions.
 * previousSelected holds RuleShift objects whose ids are mapped back to positions while binding.
 * Each card gets a SelectionToggleListener with kind 1, and its colors follow whether its position
 * is in selected.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.booking.RuleShift;
import app.util.BookingUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.userresources.response.Building;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class ShiftsHorizontalListAdapter extends RecyclerView.Adapter {
    public final List items;
    public final SupportFragment fragment;
    /**
     * Chosen positions in items, stored as Integer and tested with contains when binding.
     */
    public final ArrayList selected;

    public boolean selectionEnabled = false;
    /**
     * Shifts chosen earlier; they are matched to items by getId, not by reference.
     */
    public ArrayList previousSelected;
    public final Building building;

    public ShiftsHorizontalListAdapter(ArrayList items, SupportFragment fragment, Building building) {
        this.items = items;
        this.fragment = fragment;
        selected = new ArrayList<>();
        previousSelected = new ArrayList<>();
        this.building = building;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself.
        return (long) position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = helpers.ActivityDialogHelper.inflate(parent, R.layout.horizontal_shift_option, parent, false);
        ShiftsHorizontalListAdapter.CardOption instance = new CardOption(view);
        // The holder starts unchecked; g sets checked from selected on each bind.
        instance.checked = false;
        ButterKnife.bind(instance, view);
        return instance;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShiftsHorizontalListAdapter.CardOption instance = (ShiftsHorizontalListAdapter.CardOption) holder;
        RuleShift shift = (RuleShift) items.get(position);
        TextView valueTextView = instance.txtValue;
        // Without a building, or with a null or empty timezone id, the zone from DateTimeZone.f()
        // is kept.
        DateTimeZone timezone = DateTimeZone.getDefault();
        if (building != null && building.getTimezone() != null && !building.getTimezone().isEmpty())
            timezone = DateTimeZone.forID(building.getTimezone());

        // Integer.valueOf(String.valueOf(...)) needs getStartMs to print as a plain int; a value
        // outside int range or with a fraction throws NumberFormatException. The same holds for
        // getEndMs below.
        org.joda.time.base.AbstractDateTime start = new DateTime(timezone).withMillisOfDay(Integer.valueOf(String.valueOf(shift.getStartMs())));
        String s = BookingUtils.formatTime(start.getHourOfDay(), start.getMinuteOfHour());

        org.joda.time.base.AbstractDateTime until = new DateTime(timezone).withMillisOfDay(Integer.valueOf(String.valueOf(shift.getEndMs())));
        // The label reads "<start> - <end>", each part built by BookingUtils.formatTime from n()
        // and p() of the value J returned.
        s += " - " + BookingUtils.formatTime(until.getHourOfDay(), until.getMinuteOfHour());

        valueTextView.setText(s);

        instance.cardViewOption.setOnClickListener(new SelectionToggleListener(this, instance, shift, 1));

        instance.txtSubValue.setVisibility(View.GONE);

        // mark the shift as selected when it was selected before
        for (Object ruleShift : previousSelected) {
            RuleShift shiftCompared = (RuleShift) ruleShift;
            if (shiftCompared != null && shiftCompared.getId() != null && shiftCompared.getId().equals(shift.getId()))
                if (!selected.contains(position)) {
                    selected.add(position);
                    break;
                }
        }

        // checked is recomputed on every bind from selected, so the holder carries no state over
        // from an earlier position.
        instance.checked = selected.contains(position);

        Drawable background = this.fragment.getResources().getDrawable(R.drawable.selector_form_background).mutate();

        if (instance.checked) {
            // Only checked cards get a color filter (the color from d_2.p(), SRC_ATOP) and white
            // text; unchecked cards keep the drawable untinted and get black text.
            background.setColorFilter(android.support.v4.media.session.d_2.p(), PorterDuff.Mode.SRC_ATOP);
            instance.txtValue.setTextColor(fragment.getResources().getColor(R.color.white));
            instance.txtSubValue.setTextColor(fragment.getResources().getColor(R.color.white));
        } else {
            instance.txtValue.setTextColor(fragment.getResources().getColor(R.color.black));
            instance.txtSubValue.setTextColor(fragment.getResources().getColor(R.color.black));
        }
        instance.cardViewOption.setBackground(background);
        instance.cardViewOption.refreshDrawableState();
    }

    /** One shift card: its frame, time and sub-value texts, and whether it is chosen. */
    public class CardOption extends RecyclerView.ViewHolder {
        @BindView(R.id.cardview_option)
        public LinearLayoutCompat cardViewOption;
        @BindView(R.id.txt_value)
        public TextView txtValue;
        @BindView(R.id.txt_sub_value)
        public TextView txtSubValue;

        public boolean checked;

        public CardOption(View rootView) {
            super(rootView);
        }
    }
}
