/*
 * Text watcher that forwards every change in its field to the fragment's
 * onItemSelectedSpinnerSubcategorySpace handler. The before and after callbacks are empty, so each
 * edit calls that handler exactly once.
 */
package preferences;

import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class SubcategorySpaceTextWatcher implements TextWatcher {
    public final PreferenciasUserFragment fragment;

    public SubcategorySpaceTextWatcher(PreferenciasUserFragment preferenciasUserFragment) {
        this.fragment = preferenciasUserFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Fires on each edit, including programmatic setText calls, whatever range changed.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.fragment.onItemSelectedSpinnerSubcategorySpace();
    }
}
