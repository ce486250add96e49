/*
 * Switches the user profile screen between an illustrated empty or error message and its bookings
 * list, using an integer state code that is applied when this Runnable is run. States 0, 1, 3 and
 * 4 each pair an illustration with a message string and pass them to
 * UserProfileFragment.showErrorState. Any other value restores the bookings title and list and
 * hides both error text views.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.R;

public final class UserProfileEmptyStateUpdater implements Runnable {
    public final UserProfileFragment fragment;
    public final int state;

    public UserProfileEmptyStateUpdater(UserProfileFragment fragment, int state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public void run() {
        int i = state;
        // Any code not matched below, such as 2 or a negative number, falls through to the normal
        // list view; nothing checks that the code is one of the known ones.
        if (i == 0) {
            UserProfileFragment.showErrorState(fragment, fragment.getResources().getDrawable(R.drawable.undrawpeoplesearchre5rre), fragment.getResources().getString(R.string.sininformacionusuario));
        } else if (i == 1) {
            UserProfileFragment.showErrorState(fragment, fragment.getResources().getDrawable(R.drawable.undrawsearchingre3ra9), fragment.getResources().getString(R.string.sinproximasreservas));
        } else if (i == 3) {
            UserProfileFragment.showErrorState(fragment, fragment.getResources().getDrawable(R.drawable.undrawsearchingre3ra9), fragment.getResources().getString(R.string.no_assigned_fixed_resources));
        } else if (i == 4) {
            UserProfileFragment.showErrorState(fragment, fragment.getResources().getDrawable(R.drawable.undrawpeoplesearchre5rre), fragment.getResources().getString(R.string.assigned_fixed_resources_info_not_allowed));
        } else {
            // setVisibility(0) is View.VISIBLE, so the title and the list reappear while the two
            // error texts are set to GONE.
            TextView txtTitleUserBookings = fragment.txtTitleUserBookings;
            txtTitleUserBookings.setVisibility(0);
            RecyclerView recyclerView = fragment.recyclerView;
            recyclerView.setVisibility(0);
            ImageView txtError = fragment.txtError;
            txtError.setVisibility(View.GONE);
            TextView txtErrorSubtitle = fragment.txtErrorSubtitle;
            txtErrorSubtitle.setVisibility(View.GONE);
        }
    }
}
