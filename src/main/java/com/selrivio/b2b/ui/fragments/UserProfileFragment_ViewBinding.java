/*
 * Assigns every view field of UserProfileFragment from the inflated layout inside the constructor,
 * so all of them are set before the fragment's own code runs. Each lookup passes the layout id
 * together with a description that names the target field. One field is fetched in a single typed
 * call; the rest use a required lookup wrapped in a cast that repeats the same id and description.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import butterknife.internal.Utils;

/**
 * Keeps a reference to the target fragment until unbind; all results are written straight into
 * the target fragment's package-visible fields.
 */
public class UserProfileFragment_ViewBinding implements Unbinder {
    private UserProfileFragment target;

    /**
     * Every field must be assigned here, because initView and the display helpers dereference
     * these views without null checks.
     */
    public UserProfileFragment_ViewBinding(UserProfileFragment target,View source){
        this.target = target;
        // The snackbar coordinator is the only field fetched with the single typed lookup instead
        // of a lookup followed by a cast.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'",  CoordinatorLayout.class);
        // Header views: avatar, name and the favourite checkbox whose click listener initView
        // attaches.
        target.imgUser = Utils.castView(Utils.findRequiredView(source, R.id.imageView_profile, "field 'imgUser'"),    R.id.imageView_profile, "field 'imgUser'",ImageView.class);
        target.userNameTxt = Utils.castView(Utils.findRequiredView(source,  R.id.usernametxt, "field 'userNameTxt'"),	R.id.usernametxt,"field 'userNameTxt'",TextView.class);
        target.iconFavourite = Utils.castView( Utils.findRequiredView( source, R.id.checkBoxStarView, "field 'iconFavourite'"), R.id.checkBoxStarView,"field 'iconFavourite'",	AppCompatCheckBox.class);

        // Status card, e-mail and copy-email label, the toolbar that initView installs as action
        // bar, and the error image and subtitle used by showErrorState.
        target.layoutUserStatus = Utils.castView(Utils.findRequiredView(source, R.id.layout_user_status, "field 'layoutUserStatus'"), R.id.layout_user_status, "field 'layoutUserStatus'",	CardView.class);
        target.statusUserTxt = Utils.castView(	Utils.findRequiredView(source,	R.id.statususertxt, "field 'statusUserTxt'"), 	R.id.statususertxt,"field 'statusUserTxt'", TextView.class);
        target.emailTxt = Utils.castView(Utils.findRequiredView(source, R.id.email,  "field 'emailTxt'"),  R.id.email,  "field 'emailTxt'", TextView.class);
        target.txtCopyEmail = Utils.castView(	Utils.findRequiredView(source, R.id.txt_copy_email, "field 'txtCopyEmail'"),  R.id.txt_copy_email,"field 'txtCopyEmail'", TextView.class);
        target.toolbar = Utils.castView( Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar,  "field 'toolbar'",  Toolbar.class);
        target.txtError = Utils.castView(	Utils.findRequiredView(source, R.id.imgError,  "field 'txtError'"),	 R.id.imgError,  "field 'txtError'", ImageView.class);
        target.txtErrorSubtitle = Utils.castView(Utils.findRequiredView(source, R.id.txtErrorSubtitle, "field 'txtErrorSubtitle'"), R.id.txtErrorSubtitle, "field 'txtErrorSubtitle'", TextView.class);

        // Booking card, search layout and title, which showNextBookings and showFixedResources
        // show or hide and retitle.
        target.cardviewUserBookings = Utils.castView( Utils.findRequiredView(source, R.id.cardview_userBookings,"field 'cardviewUserBookings'"),  R.id.cardview_userBookings, "field 'cardviewUserBookings'",  CardView.class);
        target.layoutUserBookingsSearch = Utils.castView(Utils.findRequiredView(source, R.id.layout_search_bookings,"field 'layoutUserBookingsSearch'"),R.id.layout_search_bookings,"field 'layoutUserBookingsSearch'",LinearLayout.class);
        target.txtTitleUserBookings = Utils.castView( Utils.findRequiredView( source,  R.id.txt_title_user_bookings,"field 'txtTitleUserBookings'"), R.id.txt_title_user_bookings,"field 'txtTitleUserBookings'",TextView.class);
        // The add-attendee button, hidden or wired in initView depending on readOnly.
        target.btnAddAttendee = Utils.castView(  Utils.findRequiredView (source, R.id.btn_add_attendee, "field 'btnAddAttendee'"),  R.id.btn_add_attendee, "field 'btnAddAttendee'", Button.class);
        target.profileTitle = Utils.castView( Utils.findRequiredView( source, R.id.settings_title, "field 'profileTitle'"), R.id.settings_title,"field 'profileTitle'", TextView.class);
        // The list that showErrorState hides and the display helpers configure with a vertical
        // LinearLayoutManager.
        target.recyclerView = Utils.castView(	Utils.findRequiredView(source, R.id.bookingsuser, "field 'recyclerView'"),  R.id.bookingsuser, "field 'recyclerView'",  RecyclerView.class);
        target.cardViewSegmentedControl = Utils.castView( Utils.findRequiredView(source, R.id.cardview_segmented_control, "field 'cardViewSegmentedControl'"),  R.id.cardview_segmented_control,  "field 'cardViewSegmentedControl'",CardView.class);
        // The segmented control that initView gives an adapter, a first selection and a listener.
        target.segmentedControl = Utils.castView(Utils.findRequiredView(source,  R.id.segmented_control,"field 'segmentedControl'"),R.id.segmented_control,  "field 'segmentedControl'", SegmentedControl.class);
    }

    /**
     * Clears every bound view field of the fragment; a second call throws IllegalStateException.
     */
    @Override
    public void unbind(){
        UserProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.imgUser = null;
        target.userNameTxt = null;
        target.iconFavourite = null;
        target.layoutUserStatus = null;
        target.statusUserTxt = null;
        target.emailTxt = null;
        target.txtCopyEmail = null;
        target.toolbar = null;
        target.txtError = null;
        target.txtErrorSubtitle = null;
        target.cardviewUserBookings = null;
        target.layoutUserBookingsSearch = null;
        target.txtTitleUserBookings = null;
        target.btnAddAttendee = null;
        target.profileTitle = null;
        target.recyclerView = null;
        target.cardViewSegmentedControl = null;
        target.segmentedControl = null;
    }
}
