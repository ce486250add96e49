/*
 * Selectable contact list with text filtering. Every input item is wrapped in a SelectableValue
 * and kept in allItems, while visibleItems holds the subset the list shows; limitVisibleItems and
 * the filter from getFilter rebuild that subset. Selection is stored as indexes into allItems, not
 * into visibleItems, so a checked contact stays checked when filtering moves its row. indexOfItem
 * maps a model to its index by comparing toString results.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.ViewDialogClickListener;

import java.util.ArrayList;

public final class ContactsAdapter extends q1.p0_2 implements Filterable {

    public final contacts.ContactsHost listener;
    /**
     * Fixed master list in input order; selectedPositions holds indexes into it.
     */
    public final ArrayList allItems;

    // Items currently shown
    public ArrayList visibleItems;

    /**
     * When true, the first wrapper gets its selected flag set, but binding reads selectedPositions
     * and not that flag.
     */
    public boolean preselectFirst = false;
    public boolean singleSelection = false;

    // Indexes of the selected items
    public ArrayList selectedPositions;

    /**
     * A null data list leaves both lists empty.
     */
    public ContactsAdapter(contacts.ContactsHost listener, ArrayList data, boolean preselectFirst, boolean singleSelection) {

        allItems = new ArrayList();
        visibleItems = new ArrayList();
        this.preselectFirst = preselectFirst;
        this.singleSelection = singleSelection;
        selectedPositions = new ArrayList<>();

        if (data != null) {

            for (int i = 0; i < data.size(); i++) {
                Object model = data.get(i);
                SelectableValue value = new SelectableValue();
                value.value = model;
                value.selected = false;
                if (i == 0 && preselectFirst) {
                    value.selected = true;
                }
                visibleItems.add(value);
                // Both lists share the same wrapper object, so a change to one wrapper shows in
                // both.
                allItems.add(value);
            }
        }

        this.listener = listener;
    }

    @Override
    public final int a() {
        return visibleItems.size();
    }

    @Override
    public final void g(q1.p1_2 holder, int position) {

        CheckableCardViewHolder viewHolder = (CheckableCardViewHolder) holder;
        SelectableValue value = (SelectableValue) visibleItems.get(position);
        CheckBox checkBoxItem = viewHolder.checkBox;
        // The old listener is removed before setChecked, so restoring the state of a recycled row
        // does not trigger it.
        checkBoxItem.setOnCheckedChangeListener(null);
        TextView txtName = viewHolder.titleText;
        txtName.setText(value.value.toString());
        // The position is resolved through indexOfItem against allItems, so a filtered list still
        // shows the correct check state.
        boolean isSelected = selectedPositions.contains(indexOfItem(value.value));
        checkBoxItem.setChecked(isSelected);
        CardView cardView = viewHolder.cardView;
        cardView.setOnClickListener(new ViewDialogClickListener(2, viewHolder));
        checkBoxItem.setOnCheckedChangeListener(new AttendeeCheckListener(this, value, viewHolder));
        checkBoxItem.setContentDescription(txtName.getText());
        // The value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO; the checkbox carries the name as its
        // content description, so the name is not read twice.
        txtName.setImportantForAccessibility(2);
    }

    @Override
    public final Filter getFilter() {
        return new SearchFilter(this, 0);
    }

    @Override
    public final q1.p1_2 i(ViewGroup parent, int viewType) {
        View view = helpers.ActivityDialogHelper.inflate(parent, R.layout.list_item, parent, false);
        CheckableCardViewHolder holder = new CheckableCardViewHolder(view);
        holder.cardView = (CardView) view.findViewById(R.id.cardview_option);
        holder.titleText = (TextView) view.findViewById(R.id.txtName);
        holder.checkBox = (CheckBox) view.findViewById(R.id.checkBoxItem);
        return holder;
    }

    /**
     * Returns the first index in allItems whose value has the same toString, or -1 for a null item
     * or no match; two contacts with the same text map to the same index.
     */
    public final int indexOfItem(Object item) {

        ArrayList items = this.allItems;
        if (items != null && item != null && item.toString() != null) {

            for (int i = 0; i < items.size(); i++) {

                SelectableValue selectable = (SelectableValue) items.get(i);

                if (item.toString().equals(selectable.value.toString())) {
                    return i;
                }
            }
        }

        return -1;
    }

    public final ArrayList getSelectedItems() {
        ArrayList value = new ArrayList();
        ArrayList positions = this.selectedPositions;
        int size = positions.size();

        for (int i = 0; i < size; i++) {
            Integer position = (Integer) positions.get(i);
            // Results come back in the order the positions were added, not in list order.
            SelectableValue selectedValue = (SelectableValue) this.allItems.get(position);

            if (selectedValue != null) {
                value.add(selectedValue.value);
            }
        }

        return value;
    }

    public final void selectItems(ArrayList items) {

        if (items != null) {

            for (Object item : items) {
                // Items that are not found (index -1) are skipped; found items are appended
                // without a check for repeats.
                int index = indexOfItem(item);
                if (index >= 0) {
                    selectedPositions.add(index);
                }
            }
        }
    }

    public final void limitVisibleItems(int visibleItemsLimit) {
        visibleItems.clear();

        // For example, with 10 items a limit of 3 shows the first 3, while a limit of 0 or 12
        // shows all 10.
        if (visibleItemsLimit > 0 && allItems.size() >= visibleItemsLimit) {
            visibleItems.addAll(allItems.subList(0, visibleItemsLimit));

        } else {
            visibleItems.addAll(allItems);
        }

        d();
    }
}
