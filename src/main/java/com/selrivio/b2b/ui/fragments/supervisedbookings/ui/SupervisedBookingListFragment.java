/*
 * List page of the supervised booking pager. It lists the parent's resources, ordered by floor
 * number and then name, with a search box that filters them by name. Ticking a row goes through
 * SupervisedResourcesAdapter to the parent, and a selection made on the map page (PendingHolder
 * 888881) refreshes the rows. The parent's random-selection switch acts as the list's select-all
 * box.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.adapters.SupervisedResourcesAdapter;
import com.selrivio.b2b.ui.auxiliary.ListSpacingDecoration;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.fragments.ScrollableLayoutManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.holder.ActionEvent;
import app.holder.PendingHolder;
import base.BaseFragment;

public class SupervisedBookingListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public EditText txtSearchBox;
    public LinearLayout linearLayoutNoReservas;
    public ConstraintLayout layoutNoPermissions;

    public SupervisedBookingFragmentParent bookingParent;
    public ArrayList<Floor> floors;
    /**
     * Filled in initView with the parent's resources; the adapter shows this same list.
     */
    public ArrayList resourceList;
    public boolean showFloorFilter = false;
    public boolean scrollEnabled = true;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_list_resources;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            floors = new Gson().fromJson(bundle.getString("EXTRA_MAP_PLANT"), new TypeToken<List<Floor>>(){}.getType());
        }
        // The floors passed hold only the selected one; the parent's floor list gives the numbers
        // the ordering needs.
        if (bookingParent.floors != null && bookingParent.floors.size() > 0) {
            floors = new ArrayList<>(bookingParent.floors);
        }
        layoutNoPermissions.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new ScrollableLayoutManager(this, 1));
        txtSearchBox.addTextChangedListener(new SearchTextWatcher(this));

        if (resourceList == null) {
            resourceList = new ArrayList();
        }
        resourceList.clear();
        if (bookingParent.resources != null) {
            resourceList.addAll(bookingParent.resources);
        }
        Collections.sort(resourceList, new FloorThenNameComparator(this));

        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new ListSpacingDecoration(recyclerView.getContext()));
        }
        SupervisedResourcesAdapter adapter = new SupervisedResourcesAdapter();
        adapter.items = resourceList;
        adapter.filteredItems = resourceList;
        adapter.fragment = this;
        recyclerView.setAdapter(adapter);
        setEmptyState(resourceList.isEmpty());
    }

    /**
     * true shows the no-results layout in place of the list.
     */
    public final void setEmptyState(boolean empty) {
        linearLayoutNoReservas.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public final SwitchPlus getSelectAllCheckBox() {
        return bookingParent.switchSelectRandomResources;
    }

    @Subscribe
    public void onEvent(PendingHolder event) {
        // 888881 follows a selection made on the map page: the rows show it too.
        if (event.id == 888881 && recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
    }
}
