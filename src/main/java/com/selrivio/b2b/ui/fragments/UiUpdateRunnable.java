/*
 * Runs one of four UI updates chosen by kind, casting target and payload to what that branch
 * needs. Kind 0 resets an info booking's attendance buttons and applies the given status. Kind 1
 * takes a resource-configuration response for a fixed resource, keeps its manuals and features,
 * schedules their rendering on the UI thread and builds the details and manuals tabs. Kind 2
 * scrolls a week view to a date and redraws it. Other kinds fill the feature and reservable labels
 * of an available-resource view, pass reservable data to d_2.b under FREE_LOCATIONS keys, and call
 * g on the loading indicator unless suppressLoader is set.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.GetResourceConfigurationResponse;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Manual;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.userresources.response.Feature;
import com.selrivio.b2b.ui.auxiliary.CWeekView;
import com.selrivio.b2b.ui.auxiliary.SegmentAdapter2;
import com.orhanobut.hawk.Hawk;

import androidx.core.content.ContextCompat;

import app.util.BookingUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

import segmented_control.widget.custom.android.com.segmentedcontrol.ControllerComponent;

public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public UiUpdateRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                InfoBookingFragment infoBookingFragment = (InfoBookingFragment) obj;
                infoBookingFragment.resetAttendanceButton(infoBookingFragment.btnYes);
                infoBookingFragment.resetAttendanceButton(infoBookingFragment.btnMaybe);
                // Both buttons are neutral before updateAttendeeButtons applies the payload
                // string.
                infoBookingFragment.updateAttendanceButtons((String) this.payload);
                return;
            case 1:
                FragmentResponseCallback fragmentCallback = (FragmentResponseCallback) obj;
                InfoFixedResourceFragment infoFixedResourceFragment = (InfoFixedResourceFragment) fragmentCallback.fragment;
                Response response = (Response) this.payload;
                ArrayList pendingList;
                // Manuals and features are each taken only when the body and that list are
                // non-null and non-empty; otherwise the fragment's earlier list is left as it was.
                if (response.body() != null && ((GetResourceConfigurationResponse) response.body()).getManuals() != null
                        && ((GetResourceConfigurationResponse) response.body()).getManuals().size() > 0) {
                    List<Manual> list = ((GetResourceConfigurationResponse) response.body()).getManuals();
                    infoFixedResourceFragment.resultList = new ArrayList();
                    infoFixedResourceFragment.resultList.addAll(list);
                    Activity activity = infoFixedResourceFragment.getActivity();
                    // A detached fragment fails here with NullPointerException rather than inside
                    // runOnUiThread.
                    Objects.requireNonNull(activity);
                    activity.runOnUiThread(new UiUpdateRunnable2(infoFixedResourceFragment, 0, infoFixedResourceFragment));
                }
                if (response.body() != null && ((GetResourceConfigurationResponse) response.body()).getFeatures() != null
                        && ((GetResourceConfigurationResponse) response.body()).getFeatures().size() > 0) {
                    List<Feature> list = ((GetResourceConfigurationResponse) response.body()).getFeatures();
                    infoFixedResourceFragment.pendingList = new ArrayList();
                    infoFixedResourceFragment.pendingList.addAll(list);
                    Activity activity = infoFixedResourceFragment.getActivity();
                    Objects.requireNonNull(activity);
                    // Rendering of features is posted separately from manuals, so the two
                    // runnables may run in either order relative to the tab setup below.
                    activity.runOnUiThread(new FragmentUpdateRunnable2(2, infoFixedResourceFragment));
                }
                boolean z = false;
                // The tabs depend on resultList, which may hold manuals from this response or an
                // earlier one. This local pendingList is a list of tab titles, separate from the
                // fragment field of the same name.
                pendingList = infoFixedResourceFragment.resultList;
                if (pendingList != null) {
                    z = pendingList.size() > 0;
                }
                pendingList = new ArrayList();
                pendingList.add(infoFixedResourceFragment.getResources().getString(R.string.details));
                if (z) {
                    pendingList.add(infoFixedResourceFragment.getResources().getString(R.string.manuals));
                }
                // Only when manuals exist are there two titles; for example, details plus manuals
                // gives a two-column segmented control that starts on details.
                if (pendingList.size() > 1) {
                    infoFixedResourceFragment.layoutSegmentedControl.setVisibility(View.VISIBLE);
                    infoFixedResourceFragment.layoutInfoResource.setVisibility(View.VISIBLE);
                    infoFixedResourceFragment.segmentedControl.setAdapter(new SegmentAdapter2(6));
                    ((ControllerComponent) infoFixedResourceFragment.segmentedControl.getControllerComponent()).clearItems(true);
                    infoFixedResourceFragment.segmentedControl.setColumnCount(pendingList.size());
                    ((ControllerComponent) infoFixedResourceFragment.segmentedControl.getControllerComponent()).addItems(pendingList);
                    infoFixedResourceFragment.segmentedControl.setSelectedSegment(0);
                    // The listener receives the same title list, so tab positions match the titles
                    // added above.
                    infoFixedResourceFragment.segmentedControl.addSelectListener(new InfoTabSelectListener(infoFixedResourceFragment, pendingList));
                    infoFixedResourceFragment.segmentedControl.refresh();
                    return;
                }
                // Without manuals the tab bar and the manuals layout are hidden, and only the
                // details layout shows.
                infoFixedResourceFragment.layoutSegmentedControl.setVisibility(View.GONE);
                infoFixedResourceFragment.layoutInfoResource.setVisibility(View.VISIBLE);
                infoFixedResourceFragment.layoutInfoManuals.setVisibility(View.GONE);
                return;
            case 2:
                InfoResourceFragment infoResourceFragment = (InfoResourceFragment) obj;
                infoResourceFragment.weekView.scrollToDate((Calendar) this.payload);
                CWeekView cWeekView = infoResourceFragment.weekView;
                // Marks the week view for refresh and invalidates it, so it redraws after the
                // scroll.
                cWeekView.refreshPending = true;
                cWeekView.invalidate();
                return;
            default:
                AvailableResponseCallback availableFragmentCallback = (AvailableResponseCallback) obj;
                Response<GetResourceConfigurationResponse> response2 = (Response) this.payload;
                View view = availableFragmentCallback.progressLayout;
                TextView textView = availableFragmentCallback.messageView;
                View view2 = availableFragmentCallback.contentLayout;
                AvailableFragmentParent availableFragmentParent = availableFragmentCallback.fragment;
                TextView textView2 = availableFragmentCallback.titleView;
                ArrayList<String> availableFeaturesString;
                // Each label is filled only when its TextView exists; a null featuresText leaves
                // the features layout as it was.
                if (textView2 != null) {
                    if (response2.body() != null && ((GetResourceConfigurationResponse) response2.body()).getFeatures() != null
                            && ((GetResourceConfigurationResponse) response2.body()).getFeatures().size() > 0) {
                        view2.setVisibility(View.VISIBLE);
                        textView2.setTextColor(availableFragmentParent.getResources().getColor(R.color.black));
                        List<Feature> features = ((GetResourceConfigurationResponse) response2.body()).getFeatures();
                        availableFeaturesString = new ArrayList<>();
                        for (Feature feature : features) {
                            availableFeaturesString.add(feature.getName());
                        }
                        textView2.setText(BookingUtils.joinWithComma(availableFeaturesString));
                    } else {
                        // With no features the layout stays visible and shows the no-equipment
                        // string in grey instead of black.
                        view2.setVisibility(View.VISIBLE);
                        textView2.setText(availableFragmentParent.getResources().getString(R.string.sinequipamiento));
                        Context context = availableFragmentParent.getContext();
                        Objects.requireNonNull(context);
                        textView2.setTextColor(ContextCompat.getColor(context, R.color.grey_subtitle));
                    }
                }
                if (textView != null) {
                    ModulesOrganization availableServiceModuleActive = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION", null);
                    List<Reservable> reservables = response2.body() != null ? response2.body().getReservables() : null;
                    // Reservables show only when the list is non-empty and the stored organization
                    // modules exist with getAdditionalServices true. Otherwise the row is hidden
                    // and false is passed under FREE_LOCATIONS_HAS_RESERVABLES.
                    if (reservables == null || reservables.size() <= 0 || availableServiceModuleActive == null || !availableServiceModuleActive.getAdditionalServices()) {
                        view.setVisibility(View.GONE);
                        Hawk.put("FREE_LOCATIONS_HAS_RESERVABLES", false);
                    } else {
                        view.setVisibility(View.VISIBLE);
                        availableFeaturesString = new ArrayList<>();
                        for (Reservable reservable : response2.body().getReservables()) {
                            availableFeaturesString.add(reservable.getName());
                        }
                        // The names for the label come from a second getReservables call, and the
                        // list passed under FREE_LOCATIONS_RESERVABLES_IN_LOCATION comes from a
                        // third.
                        Hawk.put("FREE_LOCATIONS_HAS_RESERVABLES", true);
                        textView.setText(BookingUtils.joinWithComma(availableFeaturesString));
                        Hawk.put("FREE_LOCATIONS_RESERVABLES_IN_LOCATION", response2.body().getReservables());
                    }
                }
                // The indicator is handed to g with true and 0 only when suppressLoader is false;
                // both paths end the branch.
                if (!availableFragmentParent.suppressLoader) {
                    android.support.v4.media.session.d_2.g(availableFragmentCallback.retryButton, true, 0);
                    return;
                }
                return;
        }
    }
}
