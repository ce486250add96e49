/*
 * Text watcher that forwards every change in its field to the fragment's
 * onTextChangedVehicleParking handler. The before and after callbacks do nothing, so the fragment
 * sees a change only once the text has been updated.
 */
package preferences;

import android.text.Editable;
import android.text.TextWatcher;

import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class VehicleParkingTextWatcher implements TextWatcher {
    public final PreferenciasUserFragment fragment;

    public VehicleParkingTextWatcher(PreferenciasUserFragment preferenciasUserFragment) {
        this.fragment = preferenciasUserFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Fires on every edit, text set from code included, with no check on the range that changed.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.fragment.onTextChangedVehicleParking();
    }
}
