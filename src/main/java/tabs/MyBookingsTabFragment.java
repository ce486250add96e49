/*
 * Container of the bookings tab (tab 1). MainActivity loads it as the
 * root of that bottom-bar tab (loadMultipleRootFragment); its view is a bare frame in which the
 * tab's first screen, MyBookingsFragment, is loaded once as root child, so that the screens started from it stack
 * inside this tab and popToChild can return to it.
 */
package tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.MyBookingsFragment;

import base.BackHandlingFragment;

public class MyBookingsTabFragment extends BackHandlingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(R.id.fl_container);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (findChildFragment(MyBookingsFragment.class) == null) {
            loadRootFragment(R.id.fl_container, new MyBookingsFragment());
        }
    }
}
