/*
 * Map page of the supervised booking pager. It shows the plan of the floor passed as JSON under
 * "EXTRA_MAP_PLANT" with the parent's resources of that floor drawn on it, in the selection and
 * view modes passed under "EXTRA_MODE_SELECT" and "EXTRA_MODE_VIEW". Taps go to
 * MapSelectionListener, the plan image comes through Glide to SupervisedBookingMapHolder, and a
 * selection made in the list page (PendingHolder 888880) redraws the map.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.MapView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.booking.ResourceInfo;
import app.holder.ActionEvent;
import app.holder.PendingHolder;
import base.BaseFragment;

public class SupervisedBookingMapFragment extends BaseFragment {

    public enum SelectionMode {
        SINGLE_SELECTION,
        MULTIPLE_SELECTION,
        ASSING_SELECTION
    }

    public enum ViewMode {
        SHOW_AVAILABLE_LOCATIONS
    }

    public RelativeLayout menu;
    public MapView image;
    public Button btnUpdate;
    public Toolbar toolbar;
    public CustomMaterialSpinner floorFilter;
    public TextView mapFragmentTitle;
    public TextView noMapFoundText;
    public LinearLayout layoutMap;
    public LinearLayout layoutFloor;
    public LinearLayout layoutnoreservas;

    public final SupervisedBookingFragmentParent parent;
    public SelectionMode selectionMode;
    public ViewMode viewMode;
    public ArrayList<Floor> floors;
    /**
     * The parent's own ResourceInfo objects of the shown floor, so a tap on the map changes the
     * parent's entries too.
     */
    public ArrayList<ResourceInfo> locations = new ArrayList<>();
    public int selectedCount = 0;

    public SupervisedBookingMapFragment(SupervisedBookingFragmentParent supervisedBookingFragmentParent) {
        this.parent = supervisedBookingFragmentParent;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        menu.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        floorFilter.setVisibility(View.GONE);
        layoutFloor.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.GONE);
        noMapFoundText.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            floors = new Gson().fromJson(bundle.getString("EXTRA_MAP_PLANT"), new TypeToken<List<Floor>>(){}.getType());
            selectionMode = (SelectionMode) bundle.getSerializable("EXTRA_MODE_SELECT");
            viewMode = (ViewMode) bundle.getSerializable("EXTRA_MODE_VIEW");
        }
        Floor floor = (floors != null && floors.size() > 0) ? floors.get(0) : null;

        image.setOnTouchImageViewListener(new MapSelectionListener(this));
        image.setStandardColor(getResources().getColor(R.color.green_location));
        image.setMultiselectionModeActive(selectionMode == SelectionMode.MULTIPLE_SELECTION);
        image.setShowBookingLocationAssignation(selectionMode == SelectionMode.ASSING_SELECTION);
        loadLocations();

        if (locations.isEmpty()) {
            layoutnoreservas.setVisibility(View.VISIBLE);
            layoutMap.setVisibility(View.GONE);
            return;
        }
        layoutnoreservas.setVisibility(View.GONE);
        layoutMap.setVisibility(View.VISIBLE);

        String imageUrl = floor != null ? floor.getImage() : null;
        if (imageUrl == null || imageUrl.equals("")) {
            showNoMapFound();
            return;
        }
        try {
            Log.i("MAPFRAGMENT", "GLIDE CARGA DEL MAPA");
            GlideUrl imageSource = android.support.v4.media.session.d_2.o(imageUrl);
            showLoadingView(true, false);
            Glide.with(getActivity().getApplicationContext())
                    .asBitmap()
                    .load(imageSource)
                    .listener(new SupervisedBookingMapHolder(this))
                    .submit();
        } catch (Exception ex) {
            Log.e("SupervisedBookingMapFragment", ex.getLocalizedMessage());
            showLoadingView(false, false);
            showNoMapFound();
        }
    }

    /**
     * Takes the parent's resources that lie on the shown floor (all of them when no floor was
     * passed) and counts the selected ones.
     */
    public final void loadLocations() {
        locations = new ArrayList<>();
        Floor floor = (floors != null && floors.size() > 0) ? floors.get(0) : null;
        if (parent.resources != null) {
            for (ResourceInfo resource : parent.resources) {
                if (floor == null || resource.getFloor() == null || floor.getId().equals(resource.getFloor().getId())) {
                    locations.add(resource);
                }
            }
        }
        selectedCount = parent.countSelected();
    }

    /**
     * Swaps the map image for the no-map text and asks for a redraw.
     */
    public final void showNoMapFound() {
        image.setVisibility(View.GONE);
        noMapFoundText.setVisibility(View.VISIBLE);
        image.invalidate();
    }

    @Subscribe
    public void onEvent(PendingHolder event) {
        // 888880 follows a selection made in the list page: the map shows it too.
        if (event.id == 888880 && image != null) {
            loadLocations();
            image.setLocations(locations, locations);
            image.invalidate();
        }
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
    }
}
