/*
 * Listener that hands each click reaching onDebouncedClick from the ClickListener base on to the
 * fragment's onClickSwitchPushBookingUpdate, without reading the view.
 */
package preferences;

import android.view.View;

import app.click.ClickListener;

import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

public final class PushBookingSwitchListener extends ClickListener {
    public final PreferenciasUserFragment fragment;

    public PushBookingSwitchListener(PreferenciasUserFragment preferenciasUserFragment) {
        this.fragment = preferenciasUserFragment;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.fragment.onClickSwitchPushBookingUpdate();
    }
}
