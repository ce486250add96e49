/*
 * Wires the settings screen's views into a SettingsFragment. Each required view is looked up by id
 * in the inflated root, cast to its widget type and stored in the matching target field. The
 * lookup and cast helpers get a description naming the field, and for clickable views the handler,
 * which ViewFinder can use when it reports a missing or mistyped view. Two image views also get
 * click listeners bound to the target, and their raw View references are kept on this binding. All
 * assignment happens in the constructor, so the fragment's fields can be used only after it has
 * run.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.selrivio.b2b.R;

public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * The same View object that target.imageView was cast from, kept here after its click listener
     * is set.
     */
    public View viewImageProfile;
    public View viewImageProfileIcon;

    private SettingsFragment target;

    /**
     * source must be the inflated root that holds every id below. If a lookup throws, the
     * constructor stops and the later fields stay unassigned.
     */
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;
        // mView is given the raw View with no cast, so any view type under R.id.wrapper is
        // accepted.
        target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
        // Looked up once and reused: the same View is cast into target.imageView, kept in
        // viewImageProfile and given its click listener.
        View view = Utils.findRequiredView(source, R.id.imageView_profile, "field 'imageView' and method 'onClickImageProfile'");
        target.imageView = Utils.castView(view, R.id.imageView_profile, "field 'imageView'", ImageView.class);
        viewImageProfile = view;
        // The listener is built with 0 and the fragment itself, which ties every click on this
        // image to that fragment instance.
        view.setOnClickListener(new LoginClickListener(0, target));
        // From here on each field is found and cast in one nested call. The id goes to both calls,
        // so a cast failure can name the same id as the lookup.
        target.txtRealName = Utils.castView(Utils.findRequiredView(source, R.id.realnameSettings, "field 'txtRealName'"), R.id.realnameSettings, "field 'txtRealName'", TextView.class);
        target.txtOrganizationName = Utils.castView(Utils.findRequiredView(source, R.id.organizationnameSettings, "field 'txtOrganizationName'"), R.id.organizationnameSettings, "field 'txtOrganizationName'", TextView.class);
        target.txtOutlook = Utils.castView(Utils.findRequiredView(source, R.id.cuentaoutlooklabelsettings, "field 'txtOutlook'"), R.id.cuentaoutlooklabelsettings, "field 'txtOutlook'", TextView.class);
        target.txtAppVersion = Utils.castView(Utils.findRequiredView(source, R.id.txt_app_version, "field 'txtAppVersion'"), R.id.txt_app_version, "field 'txtAppVersion'", TextView.class);
        target.txtNewVersionAvailable = Utils.castView(Utils.findRequiredView(source, R.id.txt_new_version_available, "field 'txtNewVersionAvailable'"), R.id.txt_new_version_available, "field 'txtNewVersionAvailable'", TextView.class);
        target.imgBubbleNewVersion = Utils.castView(Utils.findRequiredView(source, R.id.image_bubble_new_version, "field 'imgBubbleNewVersion'"), R.id.image_bubble_new_version, "field 'imgBubbleNewVersion'", ImageView.class);
        target.btnSync = Utils.castView(Utils.findRequiredView(source, R.id.btnsync, "field 'btnSync'"), R.id.btnsync, "field 'btnSync'", Button.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.showTermns = Utils.castView(Utils.findRequiredView(source, R.id.showtermns, "field 'showTermns'"), R.id.showtermns, "field 'showTermns'", TextView.class);
        target.textTitle = Utils.castView(Utils.findRequiredView(source, R.id.settings_title, "field 'textTitle'"), R.id.settings_title, "field 'textTitle'", TextView.class);
        target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'"), R.id.coordinatorlayout_snackbar, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.listPreferences = Utils.castView(Utils.findRequiredView(source, R.id.optionspreferences, "field 'listPreferences'"), R.id.optionspreferences, "field 'listPreferences'", RecyclerView.class);
        target.textUserStatus = Utils.castView(Utils.findRequiredView(source, R.id.textview_user_status, "field 'textUserStatus'"), R.id.textview_user_status, "field 'textUserStatus'", TextView.class);
        // Same pattern as the profile image: one lookup feeds the field, the kept reference and
        // the listener. This one uses ClickDispatchListener with 0 and target.
        View view2 = Utils.findRequiredView(source, R.id.image_profileicon, "field 'imageProfileIcon' and method 'onClickImageProfile'");
        target.imageProfileIcon = Utils.castView(view2, R.id.image_profileicon, "field 'imageProfileIcon'", ImageView.class);
        viewImageProfileIcon = view2;
        view2.setOnClickListener(new ClickDispatchListener(0, target));
        target.imageBubbleUserState = Utils.castView(Utils.findRequiredView(source, R.id.image_bubble_user_state, "field 'imageBubbleUserState'"), R.id.image_bubble_user_state, "field 'imageBubbleUserState'", ImageView.class);
        target.imageBubbleUserStateBackground = Utils.castView(Utils.findRequiredView(source, R.id.image_bubble_user_state_background, "field 'imageBubbleUserStateBackground'"), R.id.image_bubble_user_state_background, "field 'imageBubbleUserStateBackground'", ImageView.class);
        target.layoutUserStatus = Utils.castView(Utils.findRequiredView(source, R.id.layout_user_status, "field 'layoutUserStatus'"), R.id.layout_user_status, "field 'layoutUserStatus'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.mView = null;
        target.imageView = null;
        target.txtRealName = null;
        target.txtOrganizationName = null;
        target.txtOutlook = null;
        target.txtAppVersion = null;
        target.txtNewVersionAvailable = null;
        target.imgBubbleNewVersion = null;
        target.btnSync = null;
        target.toolbar = null;
        target.showTermns = null;
        target.textTitle = null;
        target.coordinatorLayout = null;
        target.listPreferences = null;
        target.textUserStatus = null;
        target.imageProfileIcon = null;
        target.imageBubbleUserState = null;
        target.imageBubbleUserStateBackground = null;
        target.layoutUserStatus = null;
        if (viewImageProfile != null) {
            viewImageProfile.setOnClickListener(null);
            viewImageProfile = null;
        }
        if (viewImageProfileIcon != null) {
            viewImageProfileIcon.setOnClickListener(null);
            viewImageProfileIcon = null;
        }
    }
}
