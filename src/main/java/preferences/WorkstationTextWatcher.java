/*
 * Text watcher that forwards every change in its field to the fragment's
 * onItemSelectedSpinnerSubcategoryWorkstation handler. The before and after callbacks are left
 * empty, and the watcher holds no state apart from the fragment.
 */
package preferences;

import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class WorkstationTextWatcher implements TextWatcher {
    public final PreferenciasUserFragment fragment;

    public WorkstationTextWatcher(PreferenciasUserFragment preferenciasUserFragment) {
        this.fragment = preferenciasUserFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Fires on each edit, including text set from code, with no filtering on what changed.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.fragment.onItemSelectedSpinnerSubcategoryWorkstation();
    }
}
