/*
 * Repeats the contact search with the current search-field text of the ContactFragment held as the
 * CallbackDispatcher's secondary object, as a Runnable that can be posted to the UI thread.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import com.selrivio.b2b.ui.activities.CallbackDispatcher;

public final class HostSearchRunnable implements Runnable {

    public final CallbackDispatcher host;

    public HostSearchRunnable(CallbackDispatcher host) {
        
      this.host = host;
    }

    @Override
    public void run() {
        
        ((ContactFragment) host.second).searchContacts(((ContactFragment) host.second).autoCompleteTextView.getText());
    }
    
}
