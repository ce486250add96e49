/*
 * Builds the MyParkingFragment screen once its views exist. It installs a two-page pager with
 * swiping turned off, fills the segmented control with a vehicles segment and an applications
 * segment, and hooks SegmentSelectionListener so that segment taps move the pager. Two access
 * flags then decide whether the segmented control is shown or a single page is fixed, and the
 * loading view is hidden last.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.auxiliary.SegmentAdapter;

import app.util.BookingUtils;

/**
 * Runnable for setup of {@link MyParkingFragment} view
 */
public final class MyParkingSetupRunnable implements Runnable {
    public final MyParkingFragment fragment;

    @Override public final void run() {
        fragment.viewPager.setAdapter(new MyParkingPagerAdapter(fragment, fragment.getChildFragmentManager()));
        // With paging off, pages change only through the segmented control listener.
        fragment.viewPager.setPagingEnabled(false);
        //Creamos el segmeted control
        final SegmentAdapter adapter = new SegmentAdapter(6);
        adapter.putSegmentColor(fragment.getResources().getString(R.string.myparking_segment_title_vehicles),
                R.drawable.ic_car_grey);
        adapter.putSegmentColor(fragment.getResources().getString(R.string.myparking_segment_title_applications),
                R.drawable.ic_application_parking);
        fragment.segmentedControl.setAdapter(adapter);
        fragment.segmentedControl.setSelectedSegment(0);
        fragment.segmentedControl.addSelectListener(new SegmentSelectionListener(fragment));
        // For the two flags: vehicle only gives segment 0 with the help icon, smart parking only
        // gives segment 1 without it, and both true or both false keep the bar visible with
        // segment 0 still selected from above.
        final boolean isVehicleRequired = BookingUtils.isVehicleRequired();
        final boolean hasRequiredListSmartParking = GlobalApplication.hasSmartParkingAccess();
        // Solo vehiculos
        if (isVehicleRequired && !hasRequiredListSmartParking) {
            fragment.layoutSegmentedControl.setVisibility(View.GONE);
            fragment.segmentedControl.setSelectedSegment(0);
            fragment.iconHelp.setVisibility(View.VISIBLE);
            fragment.textViewTitle.setText(fragment.getResources().getString(R.string.vehicles_setting));
        }
        else if (!isVehicleRequired && hasRequiredListSmartParking) {
            // Solo tramitaciones
            fragment.layoutSegmentedControl.setVisibility(View.GONE);
            fragment.segmentedControl.setSelectedSegment(1);
            fragment.iconHelp.setVisibility(View.GONE);
            fragment.textViewTitle.setText(fragment.getResources().getString(R.string.my_applications));
        } else {
            fragment.layoutSegmentedControl.setVisibility(View.VISIBLE);
            fragment.textViewTitle.setText(fragment.getResources().getString(R.string.myparking_title));
        }
        fragment.segmentedControl.refresh();
        // The loading view is hidden only after every branch has set its title.
        fragment.showLoadingView(false, false);
    }

    public MyParkingSetupRunnable(final MyParkingFragment fragment) {
        this.fragment = fragment;
    }
}
