/*
 * Adapter observer that, on any data change, tells the preferences fragment to refresh its save
 * button. It reaches the fragment through the host's field.
 */
package preferences;

import androidx.fragment.app.m2_2;

import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceCallback extends RecyclerView.AdapterDataObserver {
    public final m2_2 host;

    public PreferenceCallback(m2_2 host) {
        this.host = host;
    }

    /**
     * The cast throws ClassCastException if that field holds anything other than the preferences
     * fragment.
     */
    @Override
    public final void onChanged() {
        ((PreferenciasUserFragment) this.host.e).updateSaveButton();
    }
}
