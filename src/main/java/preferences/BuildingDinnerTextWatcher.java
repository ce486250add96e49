/*
 * Text watcher that forwards every change in its field to the fragment's
 * onTextChangedBuildingDinner handler. Only onTextChanged reacts, and the before and after
 * callbacks are left empty.
 */
package preferences;

import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class BuildingDinnerTextWatcher implements TextWatcher {
    public final PreferenciasUserFragment fragment;

    public BuildingDinnerTextWatcher(PreferenciasUserFragment preferenciasUserFragment) {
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
        this.fragment.onTextChangedBuildingDinner();
    }
}
