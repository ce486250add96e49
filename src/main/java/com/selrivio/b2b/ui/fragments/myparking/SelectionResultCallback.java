/*
 * Applies a selection made in a FeaturesDialogFragment: it copies the chosen items into a list
 * shared with the caller, writes a summary of them into a TextView and dismisses the dialog. Its
 * fields are typed Object and are cast back when the selection arrives.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.widget.TextView;

import androidx.emoji2.text.y_2;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class SelectionResultCallback implements SelectionCallback {
    public final Object items;
    public final Object allItems;
    public final Object titleView;
    public final Object dialog;

    public SelectionResultCallback(final Executor executor, final i6.d_2 store, final y_2 scheduler,
            final j6.b_2 guard) {
        this.items = executor;
        this.allItems = store;
        this.titleView = scheduler;
        this.dialog = guard;
    }

    @SuppressWarnings({"unchecked", "rawtypes"}) @Override
    public void onSelectionChanged(ArrayList selectedItems) {
        // Aplicamos los cambios
        final TextView titleTextView = (TextView) titleView;
        // The list is updated in place with clear and then addAll, so every holder of the same
        // list object sees the new selection.
        final ArrayList items = (ArrayList) this.items;
        items.clear();
        items.addAll(selectedItems);
        if (items.size() > 0) {
            // When every item is chosen, only the first selected item is shown. Otherwise the
            // names are joined: A and B out of A, B and C give "A, B, " before trimEnd is applied
            // with 2, the length of the final separator.
            final boolean isAllBuildingSelected = items.size() == ((ArrayList)allItems).size();
            if (items.size() > 0) {
                String listBuildings = "";
                if (isAllBuildingSelected) {
                    listBuildings = items.get(0).toString();
                } else {
                    for (Object name : items) {
                        listBuildings = ErrorLogger.newBuilder(listBuildings).append(name.toString()).append(", ")
                                .toString();
                    }
                    listBuildings = ErrorLogger.trimEnd(2, 0, listBuildings);
                }
                titleTextView.setText(listBuildings);
            } else { titleTextView.setText(""); }
        } else { titleTextView.setText(""); }
        final FeaturesDialogFragment dialogFragment = (FeaturesDialogFragment) this.dialog;
        // The dialog is always dismissed, including when the selection is empty and the title is
        // blanked.
        dialogFragment.dismiss();
    }

    public SelectionResultCallback(final MyVehiclesFragment fragment, final ArrayList items,
            final ArrayList allItems, final TextView titleView,
            final FeaturesDialogFragment dialog) {
        this.items = items;
        this.allItems = allItems;
        this.titleView = titleView;
        this.dialog = dialog;
    }
}
