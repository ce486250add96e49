/*
 * On each edit of the list fragment's search box, filters the resource adapter with the new text
 * and swaps the box's right-hand icon. An empty box shows the search icon and a non-empty one
 * shows the delete icon. A fresh SearchClearTouchListener is attached on every change and turns
 * that icon into a clear button.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.AdapterFilter;
import com.selrivio.b2b.ui.adapters.SupervisedResourcesAdapter;

public final class SearchTextWatcher implements TextWatcher {
    public final SupervisedBookingListFragment listFragment;

    public SearchTextWatcher(SupervisedBookingListFragment supervisedBookingListFragment) {
        super();
        this.listFragment = supervisedBookingListFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Filtering waits until the recycler view has an adapter, which must be a
        // SupervisedResourcesAdapter; the icon update below runs regardless.
        if (this.listFragment.recyclerView.getAdapter() != null) {
            new AdapterFilter((SupervisedResourcesAdapter) this.listFragment.recyclerView.getAdapter());
            if (charSequence.length() >= 1) {
                new AdapterFilter((SupervisedResourcesAdapter) this.listFragment.recyclerView.getAdapter()).filter(charSequence);
            } else if (charSequence.length() == 0) {
                new AdapterFilter((SupervisedResourcesAdapter) this.listFragment.recyclerView.getAdapter()).filter("");
            }
        }
        Drawable drawable = this.listFragment.getResources().getDrawable(R.mipmap.ic_search);
        if (charSequence.length() > 0) {
            drawable = this.listFragment.getResources().getDrawable(R.drawable.ic_delete_text);
        }
        // Either icon gets the same gris_02 tint before it is set as the right compound drawable.
        drawable.setTint(this.listFragment.getResources().getColor(R.color.gris_02));
        this.listFragment.txtSearchBox.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
        android.support.v4.media.session.d_2.C(this.listFragment.txtSearchBox);
        this.listFragment.txtSearchBox.setOnTouchListener(new SearchClearTouchListener(this));
    }
}
