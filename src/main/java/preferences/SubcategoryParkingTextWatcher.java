/*
 * Text watcher that forwards every change in its field to the fragment's
 * onTextChangedSubcategoryParking handler. Only onTextChanged does any work, and the other two
 * callbacks are left empty.
 */
package preferences;

import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class SubcategoryParkingTextWatcher implements TextWatcher {
    public final PreferenciasUserFragment fragment;

    public SubcategoryParkingTextWatcher(PreferenciasUserFragment preferenciasUserFragment) {
        this.fragment = preferenciasUserFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Fires on every edit, text set from code included. The changed range passed in is ignored.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.fragment.onTextChangedSubcategoryParking();
    }
}
