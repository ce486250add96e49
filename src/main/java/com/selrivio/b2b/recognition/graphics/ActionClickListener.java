package com.selrivio.b2b.recognition.graphics;

import android.view.View;

import androidx.fragment.app.f1_2;
import androidx.fragment.app.v_2;

import base.BaseFragment;

import app.booking.BookingEvent;
import app.booking.BookingSlot;

import callbacks.ServiceClickListener;

import com.velrazo.vision.sdk.wrapper.VisionWrapper;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.CessionParking;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.activities.TabSelectionHandler;
import com.selrivio.b2b.ui.adapters.BookingRecurrentAdapter;
import com.selrivio.b2b.ui.adapters.BookingsAdapter;
import com.selrivio.b2b.ui.auxiliary.BottomBar;
import com.selrivio.b2b.ui.auxiliary.BottomBarTab;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.fragments.InfoFixedResourceFragment;
import com.selrivio.b2b.ui.fragments.MyBookingsFragment;
import com.selrivio.b2b.ui.fragments.SettingsFragment;
import com.orhanobut.hawk.Hawk;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import other.OtherRootFragment;

import tabs.HomeTabFragment;
import tabs.MyBookingsTabFragment;
import tabs.OtherTabFragment;
import tabs.SettingsTabFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;
    public ActionClickListener(Object target, int action, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                FreeOrFullWorkplace activity = (FreeOrFullWorkplace) target;
                DialogHolder dialog = (DialogHolder) extra;
                dialog.dismiss();
                activity.dialogShowing = false;
                VisionWrapper.turnOnOCR();
                break;
            }
            case 1: {

                BookingRecurrentAdapter adapter = (BookingRecurrentAdapter) target;
                BaseFragment fragment = adapter.fragment;
                var isSubscription = false;
                var value = (BookingSlot) extra;
                if (value instanceof CessionParking) {
                    isSubscription = true;
                }
                String recurrentId;

                if (isSubscription) {
                    recurrentId = value.getRecurrentId();
                    ((InfoFixedResourceFragment)fragment).showLoading(true, false);
                    var datos = (AuthToken) Hawk.get("AUTHTOKEN");

                    fragment.apiService.requestRecurrentCession("Bearer " + datos.getToken(), "ANDROID/3.11.7", recurrentId).enqueue(
                            new ServiceClickListener(4, adapter));
                } else {
                    recurrentId = value.getRecurrentId();
                    ((InfoFixedResourceFragment)fragment).showLoading(true, false);
                    var datos = (AuthToken) Hawk.get("AUTHTOKEN");

                    fragment.apiService.requestRecurrentBooking("Bearer " + datos.getToken(), "ANDROID/3.11.7", recurrentId).enqueue(
                            new v_2(4, adapter));
                }
                break;
            }
            case 2:
                final var adapter = (BookingsAdapter)target;
                adapter.listener.onBookingSelected((BookingEvent) extra, null);
                break;
            default: {

                final BottomBarTab tabView = (BottomBarTab) extra;
                BottomBar bottomBar = (BottomBar)target;

                if (bottomBar.listener != null) {
                    final var tabPosition = tabView.getTabPosition();
                    final var selectedTab = bottomBar.currentPosition;
                    if (selectedTab == tabPosition) {

                        final var mainActivity = (MainActivity)((TabSelectionHandler) bottomBar.listener).activity;
                        final var topFragment = mainActivity.tabFragments[tabPosition];

                        final var backStackCount = topFragment.getChildFragmentManager().getBackStackEntryCount();
                        if (backStackCount > 1) {

                            if (topFragment instanceof HomeTabFragment) {
                                topFragment.popToChild(HomeFragment.class, false);
                            } else if (topFragment instanceof MyBookingsTabFragment) {
                                topFragment.popToChild(MyBookingsFragment.class, false);
                            } else if (topFragment instanceof OtherTabFragment) {
                                topFragment.popToChild(OtherRootFragment.class, false);
                            } else if (topFragment instanceof SettingsTabFragment) {
                                topFragment.popToChild(SettingsFragment.class, false);
                            }

                        } else if (backStackCount == 1) {
                            EventBusActivityScope.getDefault(mainActivity).d(new f1_2(3));
                        }
                    } else {
                        if (tabPosition == 2) {

                            ((TabSelectionHandler) bottomBar.listener).onTabChanged(tabPosition, selectedTab);
                        } else {
                            ((TabSelectionHandler) bottomBar.listener).onTabChanged(tabPosition, selectedTab);

                            tabView.setSelected(true);

                            var view = (BottomBarTab) bottomBar.tabs.get(bottomBar.currentPosition);

                            view.setSelected(false);

                            bottomBar.currentPosition = tabPosition;
                        }
                    }
                }
                break;
            }
        }
    }
}
