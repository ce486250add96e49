/*
 * One click-listener class serves two controls of the preferences fragment, told apart by the type
 * given at construction. Type 0 opens the floor selector for desks. Every other value shows an
 * informational dialog. All data and views come from the fragment, and the listener keeps no state
 * of its own.
 */
package preferences;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class PreferenceClickListener implements View.OnClickListener {
    public final int type;
    public final PreferenciasUserFragment fragment;

    public PreferenceClickListener(PreferenciasUserFragment preferenciasUserFragment, int i) {
        this.type = i;
        this.fragment = preferenciasUserFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0, negative values included, falls through to the dialog branch.
        switch (this.type) {
            case 0:
                PreferenciasUserFragment preferenciasUserFragment = this.fragment;
                // Passes the fragment's desk floor list, the current workstation floor, a
                // localized title, the text field to fill, and a selector tag string.
                preferenciasUserFragment.showFeatureSelector(preferenciasUserFragment.deskFloorList, preferenciasUserFragment.workstationFloor, preferenciasUserFragment.getResources().getString(R.string.select_floor_title), preferenciasUserFragment.txtFloorDesk, "SELECTOR_DESK_FLOOR");
                return;
            default:
                PreferenciasUserFragment preferenciasUserFragment2 = this.fragment;
                // The title and message are looked up from the fragment's resources on every
                // click.
                preferenciasUserFragment2.showUnderstoodDialog(preferenciasUserFragment2.getResources().getString(R.string.preference_dinner_area_title), preferenciasUserFragment2.getResources().getString(R.string.preference_help_message));
                return;
        }
    }
}
