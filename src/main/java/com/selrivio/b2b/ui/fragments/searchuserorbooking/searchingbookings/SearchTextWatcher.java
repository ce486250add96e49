/*
 * Filters the resource list as the user types and swaps the search box's end icon. Each text
 * change runs a ResourcesFilter over the list adapter, then shows the delete icon for non-empty
 * text or the search icon otherwise, tinted gris_02, and installs a fresh SearchClearTouchListener
 * on the box.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.ResourcesFilter;
import com.selrivio.b2b.ui.adapters.ResourcesListAdapter;

public final class SearchTextWatcher implements TextWatcher {
    public final ResourcesListFragment fragment;

    public SearchTextWatcher(ResourcesListFragment resourcesListFragment) {
        this.fragment = resourcesListFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ResourcesListFragment resourcesListFragment = this.fragment;
        if (resourcesListFragment.recyclerView.getAdapter() != null) {
            new ResourcesFilter((ResourcesListAdapter) resourcesListFragment.recyclerView.getAdapter());
            // Text of one or more characters is filtered as typed; clearing the box filters with
            // an empty string, handing the adapter the cleared query.
            if (charSequence.length() >= 1) {
                new ResourcesFilter((ResourcesListAdapter) resourcesListFragment.recyclerView.getAdapter()).filter(charSequence);
            } else if (charSequence.length() == 0) {
                new ResourcesFilter((ResourcesListAdapter) resourcesListFragment.recyclerView.getAdapter()).filter("");
            }
        }
        Drawable drawable = resourcesListFragment.getResources().getDrawable(R.mipmap.ic_search);
        if (charSequence.length() > 0) {
            drawable = resourcesListFragment.getResources().getDrawable(R.drawable.ic_delete_text);
        }
        drawable.setTint(resourcesListFragment.getResources().getColor(R.color.gris_02));
        resourcesListFragment.txtSearchBox.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
        android.support.v4.media.session.d_2.C(resourcesListFragment.txtSearchBox);
        // Each change replaces the previous touch listener with a new one tied to this watcher.
        resourcesListFragment.txtSearchBox.setOnTouchListener(new SearchClearTouchListener(this));
    }
}
