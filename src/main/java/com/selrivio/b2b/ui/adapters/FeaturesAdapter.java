/*
 * Checkable list of the FeaturesDialogFragment pickers and of the features in MoreFiltersDialogFragment.
 * Each item is wrapped in a SelectableValue in allItems; visibleItems is the part shown (cut by
 * setMaxVisible, narrowed by SearchFilter). The selection is kept as indexes into allItems.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.ViewDialogClickListener;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;

import java.util.ArrayList;

public final class FeaturesAdapter extends RecyclerView.Adapter {

    /**
     * Held as a plain Object; d() only reacts when it is a FeaturesDialogFragment.
     */
    public final Object listener;
    /**
     * Wrappers in the order of the constructor's list; every index in selectedPositions points
     * into this list.
     */
    public final ArrayList allItems = new ArrayList();
    /**
     * setMaxVisible replaces this list with a new one instead of editing it in place.
     */
    public ArrayList visibleItems = new ArrayList();
    public boolean preselectFirst = false;
    /**
     * Inverted from the constructor's allowMultiple flag.
     */
    public boolean singleSelection;
    public final boolean showIcons;
    /**
     * Boxed Integer indexes into allItems, kept in the order they were added; getSelection returns
     * items in this order.
     */
    public ArrayList selectedPositions = new ArrayList<>();

    public FeaturesAdapter(Object listener, ArrayList items, boolean allowMultiple, boolean showIcons) {
        this.listener = listener;
        this.singleSelection = !allowMultiple;
        this.showIcons = showIcons;
        // A null list gives an adapter with no rows.
        if (items != null) {
            for (Object item : items) {
                // The same wrapper object goes into both lists, which lets onBindViewHolder map a
                // visible row back to its index in allItems.
                SelectableValue value = new SelectableValue();
                value.value = item;
                allItems.add(value);
                visibleItems.add(value);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = helpers.ActivityDialogHelper.inflate(parent, R.layout.list_item, parent, false);
        CheckableCardViewHolder holder = new CheckableCardViewHolder(view);
        holder.cardView = (CardView) view.findViewById(R.id.cardview_option);
        holder.titleText = (TextView) view.findViewById(R.id.txtName);
        holder.checkBox = (CheckBox) view.findViewById(R.id.checkBoxItem);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckableCardViewHolder viewHolder = (CheckableCardViewHolder) holder;
        SelectableValue value = (SelectableValue) visibleItems.get(position);
        CheckBox checkBox = viewHolder.checkBox;
        // The old listener is removed first, so the setChecked below on a recycled row cannot fire
        // the previous row's listener and change the selection.
        checkBox.setOnCheckedChangeListener(null);
        viewHolder.titleText.setText(value.value.toString());
        // The box is checked from the item's index in allItems, not from the row position: visible
        // row 0 after filtering may be allItems index 3, checked only if 3 is in
        // selectedPositions.
        checkBox.setChecked(selectedPositions.contains(allItems.indexOf(value)));
        viewHolder.cardView.setOnClickListener(new ViewDialogClickListener(2, viewHolder));
        checkBox.setOnCheckedChangeListener(new FeatureCheckedListener(this, value, viewHolder));
        // The check box carries the item's name for screen readers, and the title is hidden from
        // them so the name is not read twice.
        checkBox.setContentDescription(viewHolder.titleText.getText());
        viewHolder.titleText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /** Called after a tap changed the selection: redraws the rows, and a closing single-choice picker reports at once. */
    public final void d() {
        notifyDataSetChanged();
        if (singleSelection && listener instanceof FeaturesDialogFragment) {
            FeaturesDialogFragment dialog = (FeaturesDialogFragment) listener;
            // Reports only when closeOnSelect is set, a callback exists and something is selected,
            // so clearing the only choice reports nothing.
            if (dialog.closeOnSelect && dialog.callback != null && !selectedPositions.isEmpty()) {
                dialog.callback.onSelectionChanged(getSelection());
            }
        }
    }

    /** The selected items themselves, in the order they were chosen. */
    public final ArrayList getSelection() {
        ArrayList selection = new ArrayList();
        for (Object position : selectedPositions) {
            int index = (Integer) position;
            // Indexes outside allItems are skipped, not thrown on.
            if (index >= 0 && index < allItems.size()) {
                selection.add(((SelectableValue) allItems.get(index)).value);
            }
        }
        return selection;
    }

    public final ArrayList getSelectedFeatures() {
        return getSelection();
    }

    /** Replaces the selection by the given items (an empty list clears it). */
    public final void selectItems(ArrayList items) {
        selectedPositions.clear();
        if (items != null) {
            for (Object item : items) {
                for (int i = 0; i < allItems.size(); i++) {
                    Object value = ((SelectableValue) allItems.get(i)).value;
                    // Matching uses equals, and each allItems index is added once even if items
                    // repeats; with allItems [A, B] and items [B, A], selectedPositions becomes
                    // [1, 0].
                    if (value != null && value.equals(item) && !selectedPositions.contains(i)) {
                        selectedPositions.add(i);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public final void setSelectedItems(ArrayList items) {
        selectItems(items);
    }

    /** Shows only the first max items; 0 (or more than there are) shows them all. */
    public final void setMaxVisible(int max) {
        visibleItems = new ArrayList();
        // With 5 items, max 3 shows the first 3, while max 8 or 0 shows all 5; the subList view is
        // copied into the new list.
        if (max > 0 && allItems.size() >= max) {
            visibleItems.addAll(allItems.subList(0, max));
        } else {
            visibleItems.addAll(allItems);
        }
        notifyDataSetChanged();
    }
}
