/*
 * Container of the search tab (tab 3). MainActivity loads it as the
 * root of that bottom-bar tab (loadMultipleRootFragment); its view is a bare frame in which the
 * tab's first screen, OtherRootFragment, is loaded once as root child, so that the screens started from it stack
 * inside this tab and popToChild can return to it.
 */
package tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selrivio.b2b.R;

import other.OtherRootFragment;

import base.BackHandlingFragment;

public class OtherTabFragment extends BackHandlingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(R.id.fl_container);
        return frame;
    }

    /** Loaded on the tab's first showing, once the user's buildings (resourceswithaccess) are in. */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (findChildFragment(OtherRootFragment.class) == null) {
            loadRootFragment(R.id.fl_container, new OtherRootFragment());
        }
    }
}
