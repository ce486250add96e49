/*
 * Text watcher that forwards every change in its field to the fragment's
 * onTextChangedBuildingParking handler. The before and after callbacks are empty, so each edit
 * calls the handler exactly once.
 */
package preferences;

import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class BuildingParkingTextWatcher implements TextWatcher {
    public final PreferenciasUserFragment fragment;

    public BuildingParkingTextWatcher(PreferenciasUserFragment preferenciasUserFragment) {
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
        this.fragment.onTextChangedBuildingParking();
    }
}
