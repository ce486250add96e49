/*
 * Observes the suggestion screen's sendLoading and shows or hides the fragment's loading view
 * while the suggestion is being sent.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import androidx.lifecycle.Observer;

import com.selrivio.b2b.application.suggestion.ui.SuggestionFragment;

public final class SuggestionFragmentCallback implements Observer {
    public final SuggestionFragment fragment;

    public SuggestionFragmentCallback(SuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        this.fragment.showLoadingView((Boolean) o, false);
    }
}
