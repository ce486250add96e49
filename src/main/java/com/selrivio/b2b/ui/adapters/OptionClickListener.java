/*
 * Toggles the tapped option card in OptionsHorizontalListAdapter's selectedPositions, as
 * DialogCloseClickListener mode 0 does for CapacityAdapter: with multiSelect the list is emptied
 * first, so it holds at most the tapped position; otherwise each tap toggles one position. The
 * adapter then redraws.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class OptionClickListener extends BaseClickListener {
    public final OptionsHorizontalListAdapter adapter;
    public final OptionsHorizontalListAdapter.CardOption card;

    public OptionClickListener(OptionsHorizontalListAdapter adapter, OptionsHorizontalListAdapter.CardOption card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public final void performAction(View v) {
        int position = card.getAdapterPosition();
        boolean checked = adapter.selectedPositions.contains(position);
        if (adapter.multiSelect) {
            adapter.selectedPositions.clear();
        }
        if (!checked) {
            adapter.selectedPositions.add(position);
        } else {
            adapter.selectedPositions.remove((Integer) position);
        }
        adapter.notifyDataSetChanged();
    }
}
