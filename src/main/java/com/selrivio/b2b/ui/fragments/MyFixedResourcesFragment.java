/*
 * Shows the user's fixed workstation and fixed parking slot as a list grouped by type, each group
 * led by a localized header string. loadResources rebuilds everything on each call: it reads the
 * two stored fixed-resource objects by key, buckets them into resourcesByType, orders the keys
 * with ResourceTypeComparator and flattens headers and items into one list for a new
 * MyFixedResourcesAdapter. It runs once when the view is ready and again on every received event
 * except id 2001. A pendingResult code set from outside is consumed by the next such event to
 * choose a snackbar message. The host activity is cast to MainActivity throughout.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.booking.ResourceInfo;
import app.holder.ActionEvent;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.ParkingSlot;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.FixedWorkstation;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.Workstation;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.MyFixedResourcesAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MyFixedResourcesFragment extends BaseFragment {

    /** region [View bindings] */

    @BindView(R.id.myCoordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Snackbars from onEventReceive are shown in this layout, while coordinatorLayout above only
     * receives the accessibility focus event.
     */
    @BindView(R.id.coordinatorlayout_snackbar)
    CoordinatorLayout coordinatorLayoutSnackBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    /**
     * Empty-state panel, hidden at the start of every loadResources and shown again only when the
     * built list has no entries.
     */
    @BindView(R.id.layout_no_fixed_resources)
    LinearLayout linearLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mybookings_title)
    TextView textTitle;
    @BindView(R.id.image_icon_help)
    ImageView imageIconHelp;

    /** endregion */

    /** region [members] */

    public int pendingResult = -1;
    /**
     * Becomes true at the end of onViewReady, after the first load and any sync request.
     */
    public boolean dataLoaded = false;
    public ArrayList resources;
    /**
     * Maps the key WORKSTATION or PARKING to the list of resources of that type; loadResources
     * inserts no other keys.
     */
    public HashMap resourcesByType;

    /** endregion */

    /** region [Lifecycle methods] */

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my_fixed_resources;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // The list is built from stored data before the sync check, so it is filled whether or not
        // EXTRA_SYNCINFO is set.
        loadResources();

        Bundle args = getArguments();
        boolean sync = false;
        // With no arguments or no EXTRA_SYNCINFO flag, sync stays false and no fetch is requested.
        if(args != null) {
            sync = args.getBoolean("EXTRA_SYNCINFO", false);
        }

        if(sync) {
            ((MainActivity) getActivity()).fetchAuthConfig();
        }
        dataLoaded = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        coordinatorLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The bottom bar is shown again whenever a fragment result returns to this screen.
        super.onFragmentResult(requestCode, resultCode, data);
        ((MainActivity)getActivity()).showBottomBar();
    }

    /** endregion */

    @OnClick
    public void onClickIconHelp() {
        showInfoMessage(getResources().getString(R.string.fixed_resource_help_title), getResources().getString(R.string.fixed_resource_help_description));
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
        // Event 2001 only triggers fetchAuthConfig; it skips the reload and leaves pendingResult
        // as it is for a later event.
        if(event.id == 2001) {
            ((MainActivity) getActivity()).fetchAuthConfig();
            return;
        }

        loadResources();

        // pendingResult selects the text: 9001 gives reserva_anulada, any other code leaves msg
        // empty and no snackbar is shown.
        String msg = "";
        switch (pendingResult) {
            case 9001:
                msg = getResources().getString(R.string.reserva_anulada);
                break;
        }

        if(msg.equals("") == false) {
            GlobalApplication.showSnackbar(coordinatorLayoutSnackBar, msg);
        }

        // Reset after every non-2001 event so the same message cannot be shown twice.
        pendingResult = -1;
    }

    public final void loadResources() {
        android.support.v4.media.session.d_2.F(textTitle);
        imageIconHelp.setColorFilter(android.support.v4.media.session.d_2.p());
        this.resources = new ArrayList();

        getContext();
        // A new layout manager, refresh listener and adapter replace the previous ones on every
        // call.
        RecyclerView.LayoutManager layoutManager = new MyFixedResourcesLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        refreshView.setOnRefreshListener(new FragmentResponseCallback(this, 7));

        linearLayout.setVisibility(View.GONE);

        // Sort resources by Type
        resourcesByType = new HashMap();
        ArrayList sortedResources = new ArrayList();
        ArrayList sortedResourceTypes = new ArrayList();
        resources = new ArrayList();

        // Add fixed resources
        FixedWorkstation fixedWorkstation = (FixedWorkstation) com.orhanobut.hawk.Hawk.get("USERFIXEDWORKSTATION", null);

        if(fixedWorkstation != null) {
            if(fixedWorkstation.getWorkstation() != null) {
                resources.add(fixedWorkstation.getWorkstation());
            }
        }

        FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);

        if(fixedParkingSlot != null) {
            if (fixedParkingSlot.getParkingSlot() != null) {
                resources.add(fixedParkingSlot.getParkingSlot());
            }
        }

        if(resources != null && resources.size() > 0) {
            UserResources userResources = GlobalApplication.userResources;

            for (Object ri : resources) {
                ResourceInfo resourceInfo = (ResourceInfo) ri;
                String key = "";
                // Items are grouped only when GlobalApplication.userResources is set; with it null
                // every item is dropped and the empty-state panel appears.
                if(resourceInfo != null) {
                    if(userResources != null) {
                        userResources.getIdBuilding(resourceInfo.getFloor().getId());

                        // The key follows the runtime class: Workstation goes under WORKSTATION,
                        // ParkingSlot under PARKING, and anything else keeps the empty key and is
                        // skipped.
                        if (resourceInfo instanceof Workstation) {
                            key = "WORKSTATION";
                        } else if (resourceInfo instanceof ParkingSlot) {
                            key = "PARKING";
                        }
                        if (key.equals("") == false) {
                            if ((ArrayList) resourcesByType.get(key) == null) {
                                resourcesByType.put(key, new ArrayList());
                            }
                            ((ArrayList) resourcesByType.get(key)).add(resourceInfo);
                        }
                    }
                }
            }

            // Example: one workstation and one parking slot give two keys; after sorting, each key
            // adds its header string and then its resource, so the final list has four entries.
            sortedResourceTypes.addAll(resourcesByType.keySet());

            Collections.sort(sortedResourceTypes, new ResourceTypeComparator(1));
            for (Object t : sortedResourceTypes) {
                String resourceType = (String) t;
                switch (resourceType) {
                    case "WORKSTATION":
                        sortedResources.add(getResources().getString(R.string.puesto));
                        break;
                    case "PARKING":
                        sortedResources.add(getResources().getString(R.string.parking));
                        break;
                    default:
                        sortedResources.add(resourceType);
                }
                for(Object r : (ArrayList) resourcesByType.get(resourceType)) {
                    ResourceInfo ri = (ResourceInfo) r;
                    sortedResources.add(ri);
                }
            }
        }

        // Update Adapter
        MyFixedResourcesAdapter adapter = new MyFixedResourcesAdapter();
        // The adapter receives a mixed list of String headers and ResourceInfo items, plus a
        // reference back to this fragment.
        adapter.items = sortedResources;
        adapter.fragment = this;
        recyclerView.setAdapter(adapter);
        recyclerView.getAdapter().notifyDataSetChanged();

        // A header is only added for a key that has items, so an empty list means no resource was
        // grouped.
        if(sortedResources.size() == 0) {
            linearLayout.setVisibility(View.VISIBLE);
        }

        // Stops the pull-to-refresh indicator once the rebuild has finished.
        if(refreshView != null) {
            refreshView.setRefreshing(false);
        }
    }
}
