/*
 * Watches text edits for one of two fragments, with mode choosing the fragment type and the
 * behaviour. In mode 0, each change filters the AvailableListBookingsFragment list through a
 * BookingFilter and swaps the search box icon between search and clear, setting a touch listener
 * for the clear icon. Any other mode forwards each change to BookingFragment's start-range
 * handler. The before and after hooks do nothing in either mode.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.AvailableListBookingAdapter;
import com.selrivio.b2b.ui.adapters.BookingFilter;

import me.yokeyword.fragmentation.SupportFragment;

public final class SearchTextWatcher2 implements TextWatcher {

    public final SupportFragment fragment;
    /**
     * 0 means the fragment is an AvailableListBookingsFragment; any other value means a
     * BookingFragment.
     */
    public final int mode;

    public SearchTextWatcher2(SupportFragment fragment, int mode) {
        super();
        this.mode  = mode;
        this.fragment = fragment;
    }

    private void handleBeforeText(CharSequence s, int start, int count, int after) {
    }

    private void handleAfterText(CharSequence s, int start, int before, int count) {
        // Fetch the adapter of our RecyclerView and filter its items by the typed text
        AvailableListBookingsFragment searchBoxFragment = (AvailableListBookingsFragment) fragment;
        // With no adapter attached, filtering is skipped but the icon is still updated.
        if (searchBoxFragment.recyclerView.getAdapter() != null) {
            AvailableListBookingAdapter aadap = (AvailableListBookingAdapter) searchBoxFragment.recyclerView.getAdapter();
            BookingFilter filter;
            if (aadap != null) {
                filter = new BookingFilter(aadap);
                // Non-empty text is used as the query; empty text is passed as an empty query, so
                // clearing the box filters again with nothing typed.
                if (s.length() >= 1) {
                    aadap = (AvailableListBookingAdapter) searchBoxFragment.recyclerView.getAdapter();
                    filter = new BookingFilter(aadap);
                    filter.filter(s);
                } else if (s.length() == 0) {
                    aadap = (AvailableListBookingAdapter) searchBoxFragment.recyclerView.getAdapter();
                    filter = new BookingFilter(aadap);
                    filter.filter("");
                }
            }
        }

        Drawable drawable = searchBoxFragment.getResources().getDrawable(R.mipmap.ic_search);
        // Empty text shows the search icon and any text shows the clear icon, and both get the
        // same gray tint.
        if (s.length() > 0) {
            drawable = searchBoxFragment.getResources().getDrawable(R.mipmap.ic_cancel_black_24dp);
        }
        drawable.setTint(searchBoxFragment.getResources().getColor(R.color.gris_02));
        searchBoxFragment.txtSearchBox.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // A new SearchClearTouchListener is set on every change and replaces the previous one,
        // since a view keeps only one touch listener.
        searchBoxFragment.txtSearchBox.setOnTouchListener(new SearchClearTouchListener(this));
    }

    private void handleBeforeEditable(Editable s) {
    }

    private void handleAfterEditable(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
                handleBeforeText(s, start, count, after);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                handleAfterText(s, start, before, count);
            break;
            default:
                ((BookingFragment) fragment).txtRangoEmpiezaOnTextChanged();
            break;
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                handleAfterEditable(s);
            break;
            default:
            break;
        }
    }
}
