/*
 * Base fragment of the tab containers that decides what the back button does. It requires the
 * host context to implement MainNavigator, holds that listener only while attached, and always
 * consumes back presses.
 */
package base;

import android.content.Context;

import com.selrivio.b2b.ui.activities.MainActivity;

import me.yokeyword.fragmentation.SupportFragment;

import navigation.MainNavigator;

import tabs.HomeTabFragment;

public abstract class BackHandlingFragment extends SupportFragment {
    public MainNavigator listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface makes attaching fail with a RuntimeException.
        if (!(context instanceof MainNavigator)) {
            throw new RuntimeException(
                    context.toString() + " must implement OnBackToFirstListener");
        }
        this.listener = (MainNavigator) context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final boolean onBackPressedSupport() {
        // Pop nested fragments first, then leave the screen
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
            return true;
        }
        if (this instanceof HomeTabFragment) {
            this._mActivity.finish();
            return true;
        }
        ((MainActivity) this.listener).selectHomeTab();
        return true;
    }
}
