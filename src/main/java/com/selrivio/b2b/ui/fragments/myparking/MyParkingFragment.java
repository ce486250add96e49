/*
 * A screen fragment whose flag is packed into its arguments by newInstance and read back in
 * initView, which then sets up the view. initView styles the title and help icon and shows the
 * segmented-control row only when BookingUtils.isParkingEnabled() is true. It stores the flag in
 * initialActionRegisterVehicle before posting a MyParkingSetupRunnable built with this fragment,
 * so the flag is already set whenever that runnable runs. Info and error messages both become
 * ErrorDialogConfig dialogs, and error messages get the error_title string as their title.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.support.v4.media.session.d_2;

import app.holder.ActionEvent;
import app.util.BookingUtils;

import base.BaseFragment;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomViewPager;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class MyParkingFragment extends BaseFragment {

    /**
     * Bundle key used by newInstance to store the flag and by initView to read it back.
     */
    public static final String ARG_INITIAL_ACTION_REGISTER_VEHICLE = "ARG_INITIAL_ACTION_REGISTER_VEHICLE";

    // Segmented control
    @BindView(R.id.viewPager) CustomViewPager viewPager;
    @BindView(R.id.segmented_control) SegmentedControl segmentedControl;
    @BindView(R.id.layout_segmented) LinearLayout layoutSegmentedControl;

    // Toolbar
    @BindView(R.id.usergroups_toolbar_menu) Toolbar toolbar;
    @BindView(R.id.usergroups_txv_title) TextView textViewTitle;
    @BindView(R.id.image_icon_help) ImageView iconHelp;

    // Main view
    @BindView(R.id.coordinatorlayout_snackbar) CoordinatorLayout coordinatorLayout;

    // Flow control
    public boolean initialActionRegisterVehicle;

    /**
     * Passing the flag through fragment arguments, not a constructor, keeps it when Android
     * re-creates the fragment from its saved arguments.
     */
    public static MyParkingFragment newInstance(boolean initialActionRegisterVehicle) {

        MyParkingFragment myParkingFragment = new MyParkingFragment();
        Bundle args = new Bundle();
        args.putBoolean(MyParkingFragment.ARG_INITIAL_ACTION_REGISTER_VEHICLE, initialActionRegisterVehicle);
        myParkingFragment.setArguments(args);
        return myParkingFragment;
    }

    //----------------------------------------------------------------------------------------------------
    // BaseFragment abstract methods
    //----------------------------------------------------------------------------------------------------

    @Override public final int getLayoutId() {
        return R.layout.fragment_usermyparking;
    }

    /**
     * No action events are handled here, so every received event is ignored.
     */
    @Override public final void onEventReceive(ActionEvent actionEvent) {
    }

    @Override public final void initView(Bundle savedInstanceState) {

        // Title style
        d_2.F(this.textViewTitle);

        // Help icon
        this.iconHelp.setColorFilter(d_2.p());

        // Controls visibility
        if (!BookingUtils.isParkingEnabled()) {
             // GONE rather than INVISIBLE, so the row also gives up its layout space when parking
             // is disabled.
             this.layoutSegmentedControl.setVisibility(View.GONE);
        } else {
            this.layoutSegmentedControl.setVisibility(View.VISIBLE);
        }

        // Relies on arguments having been set, as newInstance does, and defaults to false when the
        // key is absent. The setup runnable that follows is wrapped in a Thread, but runOnUiThread
        // only calls its run() on the UI thread, so no new thread is started.
        this.initialActionRegisterVehicle = getArguments().getBoolean(MyParkingFragment.ARG_INITIAL_ACTION_REGISTER_VEHICLE, false);

        // Initial setup
        getActivity().runOnUiThread(new Thread(new MyParkingSetupRunnable(this)));

        // Help
        this.iconHelp.setOnClickListener(new ParkingClickListener(this, 0));
    }

    //----------------------------------------------------------------------------------------------------
    // Navigation
    //----------------------------------------------------------------------------------------------------

    @Override
    public final void showInfoMessage(String title, String message) {

        // Show dialog with the given title and message
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = title;
        errorDialogConfig.message = message;
        showDialogOnUiThread(errorDialogConfig);
    }

    /**
     * Resolves the localized error title, then delegates to showInfoMessage, so both message kinds
     * share one dialog path.
     */
    @Override
    public final void showErrorMessage(String message) {

        // Computing title
        String title = getResources().getString(R.string.error_title);

        // Show message
        showInfoMessage(title, message);
    }
}
