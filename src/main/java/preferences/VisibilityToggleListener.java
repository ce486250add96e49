/*
 * Handles the checked-state change of a toggle. It stores the new state in the fragment's
 * allDayBooking, hides the hours layout when checked and shows it when unchecked, and then
 * refreshes the save button.
 */
package preferences;

import android.view.View;
import android.widget.CompoundButton;

import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PreferenciasUserFragment fragment;

    public VisibilityToggleListener(PreferenciasUserFragment preferenciasUserFragment) {
        this.fragment = preferenciasUserFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Boolean bool = z;
        PreferenciasUserFragment preferenciasUserFragment = this.fragment;
        preferenciasUserFragment.allDayBooking = bool;
        // Checked means the hours are not needed, so the layout is GONE and takes no space.
        // Unchecked restores it as VISIBLE.
        if (z) {
            preferenciasUserFragment.layout_horas.setVisibility(View.GONE);
        }else {
            preferenciasUserFragment.layout_horas.setVisibility(View.VISIBLE);
        }
        // Called last, so the refresh happens only after both the flag and the layout visibility
        // have changed.
        preferenciasUserFragment.updateSaveButton();
    }
}
