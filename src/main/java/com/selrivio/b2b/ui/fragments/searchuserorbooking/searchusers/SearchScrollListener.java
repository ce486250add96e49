/*
 * Loads the next page of search results when the scroll view reaches its very bottom.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.core.widget.NestedScrollView.OnScrollChangeListener;

public final class SearchScrollListener implements OnScrollChangeListener { 

    public final ContactFragment fragment;
    
    public SearchScrollListener(ContactFragment fragment) {
        
        this.fragment = fragment;
        
    }

    
   
    
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        
           // Loads the next page once the bottom of the scroll view is reached
           if (this.fragment.recyclerViewSearch.getVisibility() == View.VISIBLE && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && this.fragment.totalPages > this.fragment.currentPage && this.fragment.autoCompleteTextView.getText().length() >= 3) {
                this.fragment.currentPage++;
                this.fragment.searchContacts(this.fragment.autoCompleteTextView.getText());
            
           }
    }
    
}
