/*
 * Toggles one category filter when its button is clicked. It hides the card list, posts a
 * MapResetEvent, and then adds or removes the button's tag in the parent's activeFilters. It sets
 * the button's selected look to match and runs applyFilters with the updated set.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import app.holder.MapResetEvent;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import app.util.BookingUtils;

public final class CategoryFilterClickListener implements View.OnClickListener {

    public final ResourcesSearchingFragmentParent parent;

    public CategoryFilterClickListener(ResourcesSearchingFragmentParent resourcesSearchingFragmentParent) {
        this.parent = resourcesSearchingFragmentParent;
    }

    @Override
    public final void onClick(View view) {
        ResourcesSearchingFragmentParent resourcesSearchingFragmentParent = this.parent;
        resourcesSearchingFragmentParent.recyclerView.setVisibility(8);
        EventBusActivityScope.getDefault(resourcesSearchingFragmentParent.getActivity()).post(new MapResetEvent());
        Button button = (Button) view;
        // The tag must be a String; any other tag type fails this cast.
        String str = (String) button.getTag();
        ArrayList arrayList = resourcesSearchingFragmentParent.activeFilters;
        // The current state decides what happens: one click adds the tag and the next removes it,
        // so this listener never puts a tag into activeFilters twice.
        if (arrayList.contains(str)) {
            arrayList.remove(str);
            BookingUtils.setButtonSelectedState(button, false);
        } else {
            arrayList.add(str);
            BookingUtils.setButtonSelectedState(button, true);
        }
        resourcesSearchingFragmentParent.applyFilters();
    }
}
