/*
 * Runs a contact search on an AssignContactFragment with the captured text when a Timer fires, so
 * the search executes on the timer's thread, not the main thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.text.Editable;

import java.util.TimerTask;

public final class SearchTimerTask extends TimerTask {

    public final AssignContactFragment fragment;
    public final Editable text;

    public SearchTimerTask(AssignContactFragment fragment, Editable text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        fragment.searchContacts(text);
    }
}
