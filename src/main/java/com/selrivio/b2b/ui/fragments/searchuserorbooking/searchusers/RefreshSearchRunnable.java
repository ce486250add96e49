/*
 * Repeats the contact search with the current search-field text of the fragment held by an
 * AddFavouriteCallback; posted to the UI thread after a favourite is added.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

public final class RefreshSearchRunnable implements Runnable {

    public final AddFavouriteCallback owner;

    public RefreshSearchRunnable(AddFavouriteCallback owner) {
        
        this.owner = owner;
    }
    
    @Override
    public void run() {
        
        ((ContactFragment) owner.fragment).searchContacts(((ContactFragment) owner.fragment).autoCompleteTextView.getText());
        
    }

}
