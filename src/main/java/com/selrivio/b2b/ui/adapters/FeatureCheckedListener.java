/*
 * Keeps an adapter's list of selected indices in step with a checkbox tap on one feature card.
 * Entries in selectedPositions are indices into allItems. When preselectFirst is set, index 0 acts
 * as a select-all header that stays checked only while every other item is. After the list is
 * updated, d is called on the adapter.
 */
package com.selrivio.b2b.ui.adapters;

import android.widget.CompoundButton;

import java.util.ArrayList;

public final class FeatureCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FeaturesAdapter adapter;
    public final SelectableValue feature;
    public final CheckableCardViewHolder holder;

    public FeatureCheckedListener(FeaturesAdapter adapter, SelectableValue feature, CheckableCardViewHolder holder) {
        this.adapter = adapter;
        this.feature = feature;
        this.holder = holder;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FeaturesAdapter value = this.adapter;
        ArrayList allAttendeesList = value.allItems;
        // When preselectFirst is on and the tapped feature's selected flag is set, checking
        // selects every index and unchecking empties the list; otherwise, under preselectFirst,
        // index 0 is dropped because the selection may no longer be complete.
        if (value.preselectFirst && this.feature.selected) {
            if (isChecked) {
                value.selectedPositions.clear();
                for (int i = 0; i < allAttendeesList.size(); i++) {
                    value.selectedPositions.add(i);
                }
            } else {
                if (value.selectedPositions != null)
                    value.selectedPositions.clear();
                else
                    value.selectedPositions = new ArrayList<>();
            }
        } else {
            if (value.preselectFirst && value.selectedPositions != null && !value.selectedPositions.isEmpty())
                value.selectedPositions.remove((Integer) 0);
        }

        // Single selection empties the list first, so the tapped item ends up as the only entry.
        if (value.singleSelection) {
            if ((value.selectedPositions) != null)
                value.selectedPositions.clear();
            else
                value.selectedPositions = new ArrayList<>();

        }
        SelectableValue favAttendee = (SelectableValue) value.visibleItems.get(this.holder.getAdapterPosition());
        // The index is looked up in allItems because selectedPositions stores allItems indices; an
        // item missing from allItems gives -1.
        int index = allAttendeesList.indexOf(favAttendee);

        if (isChecked) {
            if (!value.selectedPositions.contains(index)) {
                value.selectedPositions.add(index);
                // all items except the header are selected: select the header too
                if (value.preselectFirst && value.selectedPositions.size() == allAttendeesList.size() - 1) {
                    value.selectedPositions.clear();
                    for (int i = 0; i < allAttendeesList.size(); i++) {
                        value.selectedPositions.add(i);
                    }
                }
            }
        } else {
            // The Integer cast makes remove drop the value index rather than the element at that
            // position; the same applies to removing 0.
            value.selectedPositions.remove((Integer) index);
            if (value.preselectFirst)
                value.selectedPositions.remove((Integer) 0);
        }
        value.d();
    }
}
