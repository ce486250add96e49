/*
 * Shows the resources stored under the key "EXTRA_RESOURCES" as a sorted, searchable list.
 * initView decodes the floor list from the arguments as JSON. It then turns each stored Resource
 * into a FreeWorkstation or FreeSpace marked as selected, and sorts them with
 * ResourceSortComparator. The same list object goes to ResourcesListAdapter as both its items and
 * its filtered items. FragmentLayoutManager and SearchTextWatcher receive the fragment itself, so
 * they work against its fields. The list, search box, no-bookings and no-permissions layouts are
 * shown or hidden once, after the list is built.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import app.holder.ActionEvent;
import app.holder.BookingsRefreshEvent;
import app.holder.RefreshEvent;
import logging.ErrorLogger;

import base.BaseFragment;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpace;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.adapters.ResourcesListAdapter;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.ListSpacingDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourcesListFragment extends BaseFragment {
    /**
     * Holds the floors decoded from the EXTRA_MAP_PLANT argument; it stays null when the fragment
     * has no arguments, and Gson yields null when that argument string is missing.
     */
    public ArrayList<Floor> floors;
    /**
     * Raw value read under "EXTRA_RESOURCES"; a null or empty value means no list is built and the
     * empty-state branch is taken.
     */
    public ArrayList<Resource> resources;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNoPermissions)
    ConstraintLayout layoutNoPermissions;
    public final boolean selectable = true;
    /**
     * Untyped list that mixes FreeWorkstation and FreeSpace objects; the adapter is given this
     * exact instance for both items and filteredItems.
     */
    public final ArrayList freeResources = new ArrayList();
    @BindView(R.id.layoutnoreservas)
    LinearLayout linearLayoutNoReservas;

    @BindView(R.id.noreservas)
    TextView txtNoReservas;

    @BindView(R.id.txt_searchbox)
    EditText txtSearchBox;

    private SearchTextWatcher searchTextWatcher;

    /**
     * Argument key under which the caller passes the floor list as a JSON string;
     * ResourcesMapFragment reads the same key.
     */
    public static final String EXTRA_MAP_PLANT = "EXTRA_MAP_PLANT";

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_list_resources;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Everything below depends on arguments being present; without them no field is set and
        // every view keeps the visibility defined in its layout.
        Bundle bundle = getArguments();

        if(bundle != null) {
            floors = new ArrayList<>();
            String jsonPlant = bundle.getString(EXTRA_MAP_PLANT);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps List<Floor> at runtime, so Gson builds Floor
            // objects and not generic maps.
            floors = gson.fromJson(jsonPlant, new TypeToken<List<Floor>>(){}.getType());

            getContext();
            // The layout manager and the text watcher both take this fragment, so they can work
            // with its state once the adapter is set.
            recyclerView.setLayoutManager(new FragmentLayoutManager(this));
            searchTextWatcher = new SearchTextWatcher(this);
            txtSearchBox.addTextChangedListener(searchTextWatcher);

            // The result is cast unchecked to ArrayList<Resource>, so a stored value of another
            // collection type fails here with ClassCastException.
            resources = (ArrayList<Resource>) com.orhanobut.hawk.Hawk.get("EXTRA_RESOURCES", null);
            // the view is made again each time the floor's resources arrive: list each of them once
            freeResources.clear();

            if (resources != null && resources.size() > 0) {
                for (Resource sample : resources) {
                    // Null entries are skipped, so freeResources can be shorter than resources.
                    if (sample != null) {
                        // Anything that does not match "WORKSTATION" becomes a FreeSpace; both
                        // branches copy the same fields, including poster code and subcategory,
                        // and mark the item selected.
                        if (ErrorLogger.hasCategory(sample, "WORKSTATION")) {
                            FreeWorkstation resource = new FreeWorkstation();
                            resource.setId(sample.getId());
                            resource.setFloor(sample.getFloor());
                            resource.setName(sample.getName());
                            resource.setMapCoordinates(sample.getMapCoordinates());
                            resource.setSelected(true);
                            resource.setPosterCode(sample.getPosterCode());
                            resource.setSubcategory(sample.getSubcategory());
                            freeResources.add(resource);
                        } else {
                            FreeSpace resource = new FreeSpace();
                            resource.setId(sample.getId());
                            resource.setName(sample.getName());
                            resource.setFloor(sample.getFloor());
                            resource.setMapCoordinates(sample.getMapCoordinates());
                            resource.setSelected(true);
                            resource.setPosterCode(sample.getPosterCode());
                            resource.setSubcategory(sample.getSubcategory());
                            freeResources.add(resource);
                        }
                    }
                }

                // Sorting in place before the adapter exists means items and filteredItems both
                // start in comparator order.
                Collections.sort(freeResources, new ResourceSortComparator(this));

                // The ListSpacingDecoration is passed to recyclerView only while it reports no
                // item decorations yet.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new ListSpacingDecoration(recyclerView.getContext()));
                }

                ResourcesListAdapter adapter = new ResourcesListAdapter();
                // items and filteredItems refer to the same list object, not to two copies.
                adapter.originalResources = freeResources;
                adapter.fragment = this;
                adapter.displayedItems = freeResources;
                recyclerView.setAdapter(adapter);
                recyclerView.getAdapter().notifyDataSetChanged();

            }
            // This check runs after the loop, so an empty list covers both a missing
            // "EXTRA_RESOURCES" value and one whose entries were all null.
            if (!freeResources.isEmpty()) {
                linearLayoutNoReservas.setVisibility(View.GONE);
                layoutNoPermissions.setVisibility(View.GONE);
                txtSearchBox.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                // When the user's resources have no buildings, the no-permissions layout replaces
                // the no-bookings one; a null userResources falls through to the no-bookings
                // branch.
                if(GlobalApplication.userResources != null && GlobalApplication.userResources.getBuildings().isEmpty()){
                    linearLayoutNoReservas.setVisibility(View.GONE);
                    layoutNoPermissions.setVisibility(View.VISIBLE);
                }else{
                    linearLayoutNoReservas.setVisibility(View.VISIBLE);
                    layoutNoPermissions.setVisibility(View.GONE);
                }
                txtSearchBox.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 100 combined with RESULT_OK leads to fetchAuthConfig; the cast
        // requires the host activity to be a MainActivity.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ((MainActivity)getActivity()).fetchAuthConfig();
        }
    }

    @Override
    public final void showInfoMessage(String title, String message) {
        // The info message reuses the error dialog config with no icon resource, then hands it to
        // showDialogOnUiThread.
        ErrorDialogConfig config = new ErrorDialogConfig();
        config.title = title;
        config.message = message;
        config.iconRes = 0;

        showDialogOnUiThread(config);
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
        // Repeats the layout manager and search watcher setup from initView for every ActionEvent,
        // whatever its id; each call replaces the previous SearchTextWatcher with a new one.
        getContext();
        recyclerView.setLayoutManager(new FragmentLayoutManager(this));
        txtSearchBox.removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = new SearchTextWatcher(this);
        txtSearchBox.addTextChangedListener(searchTextWatcher);
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Only logs receipt; the list is not rebuilt when a RefreshEvent arrives.
        Log.i("FRAG", "AvailableBookingsFragment RECIBIDO");
    }

    @Subscribe
    public void onEventSelected(BookingsRefreshEvent event) {
        // Only logs receipt; a BookingsRefreshEvent does not change the list either.
        Log.i("FRAG", "MessageEventSelected RECIBIDO");
    }
}
