/*
 * Handles clicks for several unrelated screens in one View.OnClickListener, picking the behaviour
 * from the int action code and casting target and extra to the types that branch expects. Code 0
 * closes a dialog and turns OCR back on, 1 cancels a recurrent booking over the network, 2 hands a
 * booking cancellation to the adapter's fragment, and any other code treats the click as a bottom
 * bar tab tap.
 */
package com.selrivio.b2b.recognition.graphics;

import android.view.View;

import app.holder.ActionEvent;
import androidx.fragment.app.v_2;

import base.BaseFragment;

import app.booking.BookingEvent;
import app.booking.BookingSlot;

import com.selrivio.b2b.ui.activities.JsonContext;

import com.velrazo.vision.sdk.wrapper.VisionWrapper;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.CessionParking;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.activities.MainActivityCallback;
import com.selrivio.b2b.ui.adapters.BookingRecurrentAdapter;
import com.selrivio.b2b.ui.adapters.BookingsAdapter;
import com.selrivio.b2b.ui.auxiliary.BottomBar;
import com.selrivio.b2b.ui.auxiliary.TabItemView;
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
    /**
     * Cast per branch to FreeOrFullWorkplace, BookingRecurrentAdapter, BookingsAdapter or
     * BottomBar, with extra cast to the matching dialog, BookingSlot, BookingEvent or TabItemView;
     * a mismatch throws ClassCastException only when the view is clicked.
     */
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
                activity.pendingResult = false;
                VisionWrapper.turnOnOCR();
                break;
            }
            case 1: {

                BookingRecurrentAdapter adapter = (BookingRecurrentAdapter) target;
                BaseFragment fragment = adapter.fragment;
                var isSubscription = false;
                var value = (BookingSlot) extra;
                // A CessionParking slot is cancelled through the parking cession endpoint, and any
                // other BookingSlot goes to the workstation cession endpoint.
                if (value instanceof CessionParking) {
                    isSubscription = true;
                }
                String recurrentId;

                if (isSubscription) {
                    recurrentId = value.getRecurrentId();
                    ((InfoFixedResourceFragment)fragment).showLoadingView(true, false);
                    // Both branches expect an AuthToken stored in Hawk under AUTHTOKEN and a
                    // fragment that is an InfoFixedResourceFragment, and they show the loading
                    // view before the request is queued.
                    var datos = (AuthToken) Hawk.get("AUTHTOKEN");

                    fragment.logger.cancelRecurrentParkingCession("Bearer " + datos.getToken(), "ANDROID/3.11.7", recurrentId).enqueue(
                            new JsonContext(adapter));
                } else {
                    recurrentId = value.getRecurrentId();
                    ((InfoFixedResourceFragment)fragment).showLoadingView(true, false);
                    var datos = (AuthToken) Hawk.get("AUTHTOKEN");

                    fragment.logger.cancelRecurrentWorkstationCession("Bearer " + datos.getToken(), "ANDROID/3.11.7", recurrentId).enqueue(
                            new v_2(4, adapter));
                }
                break;
            }
            case 2:
                final var adapter = (BookingsAdapter)target;
                adapter.fragment.cancelBookingWithReason((BookingEvent) extra, null);
                break;
            default: {

                final TabItemView tabView = (TabItemView) extra;
                BottomBar bottomBar = (BottomBar)target;

                // Without a tab selected listener the tap is ignored completely, including the
                // selection highlight.
                if (bottomBar.tabSelectedListener != null) {
                    final var tabPosition = tabView.getTabPosition();
                    final var selectedTab = bottomBar.currentItemPosition;
                    // Tapping the tab already shown resets that tab's own navigation instead of
                    // switching tabs.
                    if (selectedTab == tabPosition) {

                        final var mainActivity = (MainActivity)((MainActivityCallback) bottomBar.tabSelectedListener).activity;
                        final var topFragment = mainActivity.tabFragments[tabPosition];

                        final var backStackCount = topFragment.getChildFragmentManager().getBackStackEntryCount();
                        // More than one entry on the tab's child back stack means a screen is open
                        // above the root, so it pops back to the root fragment type matching the
                        // tab class; a tab fragment of any other class is left as it is.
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
                            // With exactly one entry it posts ActionEvent(3) on the
                            // activity-scoped event bus; with zero entries nothing happens.
                            EventBusActivityScope.getDefault(mainActivity).post(new ActionEvent(3));
                        }
                    } else {
                        // Position 2 only notifies the listener, and the highlights and
                        // currentItemPosition stay as they were. For example, with tab 0 selected,
                        // tapping tab 2 calls onTabSelected(2, 0) and the bar still records 0.
                        if (tabPosition == 2) {

                            ((MainActivityCallback) bottomBar.tabSelectedListener).onTabSelected(tabPosition, selectedTab);
                        } else {
                            ((MainActivityCallback) bottomBar.tabSelectedListener).onTabSelected(tabPosition, selectedTab);

                            tabView.setSelected(true);

                            // The old tab is looked up through currentItemPosition before that
                            // field is overwritten below; doing the update first would deselect
                            // the tab that was just selected. Tapping tab 1 while tab 0 is current
                            // selects 1, deselects 0 and stores 1.
                            var view = (TabItemView) bottomBar.mTabs.get(bottomBar.currentItemPosition);

                            view.setSelected(false);

                            bottomBar.currentItemPosition = tabPosition;
                        }
                    }
                }
                break;
            }
        }
    }
}
