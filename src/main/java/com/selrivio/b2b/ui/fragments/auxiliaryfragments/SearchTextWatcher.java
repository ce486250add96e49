/*
 * Keeps the features list and the search box in step with the typed text. On each change it
 * filters the adapter through a SearchFilter, swaps the box's right icon between a search icon and
 * a clear icon, and attaches a SearchClearTouchListener. After the change it shows the no-results
 * panel when the adapter has no visible items, and hides it otherwise.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.SearchFilter;
import com.selrivio.b2b.ui.adapters.FeaturesAdapter;

public final class SearchTextWatcher implements TextWatcher {
  public final FeaturesDialogFragment fragment;

  public SearchTextWatcher(FeaturesDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // afterTextChanged runs after onTextChanged for the same edit, so this reads visibleItems
    // after the filter call has been made.
    if (((FeaturesAdapter) fragment.featuresList.getAdapter()).visibleItems.size() == 0 || fragment.searchBox.getText().equals("")) {
      fragment.noResultsLayout.setVisibility(View.VISIBLE);
    } else {
      fragment.noResultsLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (fragment.featuresList.getAdapter() != null) {
      FeaturesAdapter adapterLista = (FeaturesAdapter) fragment.featuresList.getAdapter();
      new SearchFilter(adapterLista, 0);
      // Any text filters by that text; an empty box filters with an empty string.
      if (s.length() >= 1) {
        FeaturesAdapter adapterLista2 = (FeaturesAdapter) fragment.featuresList.getAdapter();
        new SearchFilter(adapterLista2, 0).filter(s);
      } else if (s.length() == 0) {
        FeaturesAdapter adapterLista2 = (FeaturesAdapter) fragment.featuresList.getAdapter();
        new SearchFilter(adapterLista2, 0).filter("");
      }
    }

    // Reset the drawable icon
    Drawable searchIcon = fragment.getResources().getDrawable(R.mipmap.ic_search);
    // set a different icon when search text has something in it
    if (s.length() > 0) {
      // The clear icon gets the same grey tint as the search icon; the touch listener clears only
      // when a right icon is present and the text is not empty.
      searchIcon = fragment.getResources().getDrawable(R.mipmap.ic_cancel_black_24dp);
    }
    searchIcon.setTint(fragment.getResources().getColor(R.color.gris_02));
    fragment.searchBox.setCompoundDrawablesWithIntrinsicBounds(null, null, searchIcon, null);
    // A new listener is set on every change and replaces the earlier one.
    fragment.searchBox.setOnTouchListener(new SearchClearTouchListener(this));
  }
}
