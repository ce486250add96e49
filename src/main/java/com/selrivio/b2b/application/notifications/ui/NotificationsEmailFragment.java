/*
 * Shows three email notification switches (booking creation, booking expiration, supervised
 * booking finished) and keeps them in step with NotificationSettingsViewModel. initView gets the
 * view model, subscribes to its updatesLiveData and fills the switches, then attaches one shared
 * SwitchChangeListener to all three. updateSwitches runs again on every received ActionEvent and
 * raises the public ignoreChanges flag around its setChecked calls. The supervised row is shown
 * only when the signed-in user's mobile role name is TEAM_MANAGER.
 */
package com.selrivio.b2b.application.notifications.ui;

import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.adapters.ButtonActionListener;
import com.selrivio.b2b.ui.adapters.DinnerAndOutlookCallback;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.myparking.MultiCallback;

import dispatch.ActionDispatcher;

import app.holder.ActionEvent;

import notifications.SwitchChangeListener;

import app.notifications.NotificationSettingsViewModel;

public class NotificationsEmailFragment
extends BaseFragment
{
    @BindView(R.id.layout_booking_supervised_finished)
    public LinearLayout layoutBookingSupervisedFinished;
    @BindView(R.id.icon_booking_supervised_finished)
    public ImageView iconBookingSupervisedFinished;
    @BindView(R.id.txt_creation_booking_title)
    public TextView txtCreationBookingTitle;
    @BindView(R.id.txt_expiration_booking_title)
    public TextView txtExpirationBookingTitle;
    @BindView(R.id.txt_booking_supervised_finished_title)
    public TextView txtBookingSupervisedFinished;
    @BindView(R.id.switch_creation_booking_email)
    public SwitchPlus switchEmailCreationBooking;
    @BindView(R.id.switch_expiration_booking_email)
    public SwitchPlus switchEmailExpirationBooking;
    @BindView(R.id.switch_booking_supervised_finished_email)
    public SwitchPlus switchBookingSupervisedFinished;

    public NotificationSettingsViewModel viewModel;
    
    /**
     * True only while updateSwitches runs; setChecked fires checked-change listeners when the
     * state changes, so this marks those calls as coming from the fragment rather than the user.
     */
    public boolean ignoreChanges = false;

    public final void updateSwitches()
    {
        this.ignoreChanges = true;

        d_2.F(this.txtCreationBookingTitle);
        d_2.F(this.txtExpirationBookingTitle);
        d_2.F(this.txtBookingSupervisedFinished);

        // Each switch reads its state by a fixed key string, so changing a key here changes which
        // stored setting the switch shows.
        this.switchEmailCreationBooking.setChecked(viewModel.isEmailNotificationEnabled("KEY_NOTIF_CONFIG_CREATION"));

        this.switchEmailExpirationBooking.setChecked(viewModel.isEmailNotificationEnabled("KEY_NOTIF_CONFIG_EXPIRATION"));

        this.switchBookingSupervisedFinished.setChecked(viewModel.isEmailNotificationEnabled("KEY_NOTIF_CONFIG_SUPERVISED"));
        // GONE rather than INVISIBLE leaves no empty gap for non-managers, and the role is checked
        // again on every refresh.
        this.layoutBookingSupervisedFinished.setVisibility(isTeamManager() ? View.VISIBLE : View.GONE);

        this.ignoreChanges = false;
    }

    public final boolean isTeamManager()
    {
        UserInfo userInfo = GlobalApplication.getUserInfo();
        // Each link of the chain is null-checked, so missing user info, role or role name all give
        // false instead of throwing; the name comparison is exact and case-sensitive.
        return (userInfo != null &&
                userInfo.getMobileRole() != null &&
                userInfo.getMobileRole().getName() != null &&
                userInfo.getMobileRole().getName().equals("TEAM_MANAGER"));
    }

    @Override
    public final void showInfoMessage(String title, String message)
    {
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = title;
        config.message = message;
        this.showDialogOnUiThread(config);
    }

    @Override
    public final void onEventReceive(ActionEvent event)
    {
        // Any event, whatever its type, triggers a full refresh of the switches.
        this.updateSwitches();
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_notifications_email;
    }

    @Override
    public final void initView(Bundle savedInstanceState)
    {
        this.viewModel
                = (new ViewModelProvider(this, new DinnerAndOutlookCallback(this.getActivity().getApplication(), new ActionDispatcher()))).
                get(NotificationSettingsViewModel.class);

        // Observed once per page: the pager builds the page's view again on each refresh, and a new observer would get the
        // last saved answer again and reload again.
        if (!this.viewModel.updatesLiveData.hasObservers()) this.viewModel.updatesLiveData.observe(this, new MultiCallback(7, this));

        // The switches are filled before any listener is attached, so this first pass cannot reach
        // the listener.
        this.updateSwitches();

        SwitchChangeListener switchListener = new SwitchChangeListener(this, 0);
        this.switchEmailCreationBooking.setOnCheckedChangeListener(switchListener);
        this.switchEmailExpirationBooking.setOnCheckedChangeListener(switchListener);
        this.switchBookingSupervisedFinished.setOnCheckedChangeListener(switchListener);

        // The icon's click handler depends on the role as it stands at view creation; for other
        // users the whole row is hidden by updateSwitches anyway.
        if (this.isTeamManager())
        {
            this.iconBookingSupervisedFinished.setOnClickListener(new ButtonActionListener(6, this));
        }
    }

 }
