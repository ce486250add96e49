/*
 * Keeps AddServicesFragment's services list and search icon in step with the search box. Each text
 * change filters the adapter by the text, shows a search icon when the box is empty and a cancel
 * icon otherwise, and attaches ServiceSearchClearTouchListener so a tap on the cancel icon clears
 * the box.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.AdapterFilter;
import com.selrivio.b2b.ui.adapters.ServicesToAddAdapter;

public final class ServiceSearchTextWatcher implements TextWatcher {

    public final AddServicesFragment fragment;

    public ServiceSearchTextWatcher(AddServicesFragment addServicesFragment) {
        this.fragment = addServicesFragment;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int i9, final int i10, final int i11) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, int i9, int i10, int i11) {
        final AddServicesFragment fragment = this.fragment;

        // Filtering is skipped while the RecyclerView has no adapter; the icon still updates.
        if (fragment.recyclerView.getAdapter() != null) {
            ((ServicesToAddAdapter) fragment.recyclerView.getAdapter()).getFilter();

            // Non-empty text is used as the filter itself; empty text passes "" to the filter.
            if (charSequence.length() >= 1) {
                ((ServicesToAddAdapter) fragment.recyclerView.getAdapter()).getFilter().filter(charSequence);
            } else if (charSequence.length() == 0) {
                ((ServicesToAddAdapter) fragment.recyclerView.getAdapter()).getFilter().filter("");
            }
        }

        Drawable drawable = fragment.getResources().getDrawable(R.mipmap.ic_search);
        // Example: typing "a" swaps to the cancel icon, and deleting back to "" restores the
        // search icon.
        if (charSequence.length() > 0) {
            drawable = fragment.getResources().getDrawable(R.mipmap.ic_cancel_black_24dp);
        }
        drawable.setTint(fragment.getResources().getColor(R.color.gris_02));
        fragment.txtSearchBox.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // A new listener is set on every change; it reads this watcher's fragment to reach the
        // search box.
        fragment.txtSearchBox.setOnTouchListener(new ServiceSearchClearTouchListener(this));
    }
}
