/*
 * TimerTask that runs the fragment's search with the Editable given at scheduling;
 * SearchTextWatcher schedules it one second after an edit, and it runs on the Timer's own thread.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import android.text.Editable;

import java.util.TimerTask;

public final class SearchTimerTask  extends TimerTask {

   public final ContactFragment fragment;
   public final Editable text;
        
   public SearchTimerTask(ContactFragment fragment, Editable text) {
    
       this.fragment = fragment;
       this.text = text;
        
   }
    
    @Override
    public void run() {

        this.fragment.searchContacts(text);
        
    }

    
}
