/*
 * Text watcher that forwards every change in its field to the fragment's onTextRegionChanged
 * handler. Only onTextChanged does any work, and the other callbacks are left empty.
 */
package preferences;

import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class RegionTextWatcher implements TextWatcher {
    public final PreferenciasUserFragment fragment;

    public RegionTextWatcher(PreferenciasUserFragment preferenciasUserFragment) {
        this.fragment = preferenciasUserFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Fires on each edit, including programmatic setText calls, with no check on what changed.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.fragment.onTextRegionChanged();
    }
}
