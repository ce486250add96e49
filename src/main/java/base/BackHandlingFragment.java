/*
 * Base fragment that decides what the back button does. It requires the host context to implement
 * CheckedChangeListener, holds that listener only while attached, and always consumes back
 * presses.
 */
package base;

import android.content.Context;

import com.selrivio.b2b.ui.activities.MainActivity;

import container.RootContainerFragment;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BackHandlingFragment extends SupportFragment {
    public CheckedChangeListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface makes attaching fail with a RuntimeException.
        if (!(context instanceof CheckedChangeListener)) {
            throw new RuntimeException(
                    context.toString() + " must implement OnBackToFirstListener");
        }
        this.listener = (CheckedChangeListener) context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final boolean onBackPressedSupport() {
        // Pop nested fragments first, then leave the screen
        if (getChildFragmentManager().J() > 1) {
            popChild();
            return true;
        }
        if (this instanceof RootContainerFragment) {
            this._mActivity.finish();
            return true;
        }
        ((MainActivity) this.listener).selectHomeTab();
        return true;
    }
}
