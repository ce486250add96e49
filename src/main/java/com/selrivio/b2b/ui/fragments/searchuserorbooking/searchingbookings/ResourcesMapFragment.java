/*
 * Shows a floor map for the resources stored under "EXTRA_RESOURCES" and moves that map in
 * response to bus events. initView sets up the toolbar and button, and decodes the floors from the
 * EXTRA_MAP_PLANT argument. It copies the stored Resources into unselected FreeWorkstation or
 * FreeSpace entries and hides the floor filter and menu. Last, it hands the first floor's image
 * URL, as an ImageSource, to a Glide request with MapImageLoadCallback, falling back to
 * showNoMapFound when there is no URL. Later, RefreshEvent, MapResetEvent and ResponseHolder
 * events hide, show, reset or recenter the MapView, and a ResponseHolder also clears pendingScroll
 * on the parent ResourcesSearchingFragmentParent.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.model.GlideUrl;
import app.calendar.ViewDispatcher;
import org.greenrobot.eventbus.Subscribe;
import helpers.ActivityDialogHelper;
import app.holder.ActionEvent;
import app.holder.MapResetEvent;
import app.holder.RefreshEvent;
import app.holder.ResponseHolder;
import logging.ErrorLogger;

import base.BookingBaseFragment;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpace;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.MapView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class ResourcesMapFragment extends BookingBaseFragment {
    @BindView(R.id.relativeLayout)
    public RelativeLayout menu;
    @BindView(R.id.img)
    public MapView image;
    @BindView(R.id.btn_booking)
    public Button btnUpdate;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * The filter is enabled in initView but then hidden, so no floor choice is offered on this
     * screen.
     */
    @BindView(R.id.floorsfiltermap)
    public CustomMaterialSpinner floorFilter;
    @BindView(R.id.map_fragment_title)
    public TextView mapFragmentTitle;
    @BindView(R.id.nomapfound_text)
    public TextView noMapFoundText;
    @BindView(R.id.layout_map)
    public LinearLayout layoutMap;
    @BindView(R.id.layout_floor)
    public LinearLayout layoutFloor;
    @BindView(R.id.layoutnoreservas)
    public LinearLayout layoutnoreservas;
    @BindView(R.id.layoutNoPermissions)
    ConstraintLayout layoutNoPermissions;

    /**
     * Holds FreeWorkstation and FreeSpace objects built from resources, all unselected; unlike in
     * the list fragment, poster code and subcategory are not copied.
     */
    public final ArrayList<Object> selectedResources = new ArrayList<>();
    public ArrayList<Resource> resources;
    public ArrayList<Floor> floors;

    public static final String EXTRA_MAP_PLANT = "EXTRA_MAP_PLANT";

    public ResourcesMapFragment() {
        new HashMap<String, ArrayList<String>>();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        android.support.v4.media.session.d_2.D(toolbar, false);
        android.support.v4.media.session.d_2.D(btnUpdate, true);
        android.support.v4.media.session.d_2.F(mapFragmentTitle);
        android.support.v4.media.session.d_2.F(btnUpdate);
        noMapFoundText.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if(bundle != null) {

            floors = new ArrayList<>();
            String jsonPlant = bundle.getString(EXTRA_MAP_PLANT);
            Gson gson = new Gson();
            floors = gson.fromJson(jsonPlant, new TypeToken<List<Floor>>(){}.getType());
        }

        new HashMap<String, ArrayList<String>>();
        new ArrayList<Object>();

        if (image != null) {
            BitmapDrawable mapBitmap = null;
            image.setImageDrawable(mapBitmap);
        }

        image.setOnTouchImageViewListener(new ViewDispatcher(5, this));

        floorFilter.setEnabled(true);

        resources = (ArrayList<Resource>) com.orhanobut.hawk.Hawk.get("EXTRA_RESOURCES", null);
        // The MapView's standard color comes from green_location, and a redraw is requested before
        // any image has loaded.
        image.setStandardColor(getResources().getColor(R.color.green_location));
        image.invalidate();

        // A non-empty list shows the map layout and hides the no-bookings layout, while null or
        // empty does the reverse; the image load below runs in both cases.
        if (resources != null && resources.size() > 0) {
            setNoReservasVisible(false);

            for (Resource sample : resources) {

                if (sample != null) {

                    if (ErrorLogger.hasCategory(sample, "WORKSTATION")) {
                        FreeWorkstation resource = new FreeWorkstation();
                        resource.setId(sample.getId());
                        resource.setFloor(sample.getFloor());
                        resource.setName(sample.getName());
                        resource.setMapCoordinates(sample.getMapCoordinates());
                        // Items start unselected here, whereas the list fragment marks them
                        // selected.
                        resource.setSelected(false);
                        selectedResources.add(resource);
                    } else {
                        FreeSpace resource = new FreeSpace();
                        resource.setId(sample.getId());
                        resource.setName(sample.getName());
                        resource.setFloor(sample.getFloor());
                        resource.setMapCoordinates(sample.getMapCoordinates());
                        resource.setSelected(false);
                        selectedResources.add(resource);
                    }
                }

            }
        } else {
            setNoReservasVisible(true);
        }

        // The menu, floor filter and floor row are hidden in every case, whatever resources were
        // found.
        setMenuVisibility(false);
        menu.setVisibility(View.GONE);
        floorFilter.setVisibility(View.GONE);
        layoutFloor.setVisibility(View.GONE);

        // Sets the top margin to 25 pixels, the unit LayoutParams use, and keeps the other
        // margins; the cast requires image to sit inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
        params.setMargins(
                params.leftMargin,
                25,
                params.rightMargin,
                params.bottomMargin
        );
        image.setLayoutParams(params);

        // The exact class comparison means a subclass of ResourcesSearchingFragmentParent would
        // not get the search view parent tag.
        if (getParentFragment() != null && getParentFragment().getClass() == ResourcesSearchingFragmentParent.class) {
            image.setViewParent("VIEW_PARENT_SEARCH");
        }
        btnUpdate.setOnClickListener(new com.selrivio.b2b.ui.fragments.supervisedbookings.ui.NoOpClickListener());

        // With no buildings, only the no-permissions layout is shown and no image request starts.
        if (GlobalApplication.userResources != null && GlobalApplication.userResources.getBuildings().isEmpty()) {
            layoutNoPermissions.setVisibility(View.VISIBLE);
        } else {
            layoutNoPermissions.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            noMapFoundText.setVisibility(View.GONE);
            String currentImageUrl = "";

            // Only the first floor's image is taken when that entry is non-null; the URL stays
            // empty when floors is null or empty.
            if (this.floors != null && this.floors.size() > 0) {
                if (this.floors.get(0) != null) {
                    currentImageUrl = this.floors.get(0).getImage();
                } else {
                    for (Floor item : this.floors) {
                        if (item != null) {
                            currentImageUrl = item.getImage();
                            break;
                        }
                    }
                }
            }

            try {
                Log.i("MAPFRAGMENT", "GLIDE CARGA DEL MAPA");

                // A null or empty URL shows the no-map text and no request is built.
                if (currentImageUrl != null && !currentImageUrl.equals("")) {
                    GlideUrl imageSource = android.support.v4.media.session.d_2.o(currentImageUrl);
                    com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide
                            .with(getActivity().getApplicationContext())
                            .asBitmap()
                            .load(imageSource);

                    if (!currentImageUrl.equals("")) {
                        builder
                                .listener(new MapImageLoadCallback(this))
                                .submit();
                    } else {
                        showNoMapFound();
                    }
                } else {
                    showNoMapFound();
                }
            } catch (Exception ex) {
                Log.e("ResourcesMapFragment", ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Swaps the map image for the no-map text and asks for a redraw.
     */
    public final void showNoMapFound() {
        image.setVisibility(View.GONE);
        noMapFoundText.setVisibility(View.VISIBLE);
        image.invalidate();
    }

    /**
     * true shows the no-bookings layout and hides both the map layout and the no-map text; false
     * swaps only the two layouts and leaves noMapFoundText as it was.
     */
    public final void setNoReservasVisible(boolean visible) {
        if (visible) {
            layoutnoreservas.setVisibility(View.VISIBLE);
            layoutMap.setVisibility(View.GONE);
            noMapFoundText.setVisibility(View.GONE);
        } else {
            layoutnoreservas.setVisibility(View.GONE);
            layoutMap.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        if (event.count == 0) {
            if (image != null) {
                image.scale = 1;
                image.resetScale();
                image.setVisibility(View.GONE);
            }
        } else if (event.count == 1) {
            image.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(MapResetEvent event) {
        if (event != null) {
            image.centerOn(0, 0, true);
            image.invalidate();
        }
    }

    @Subscribe
    public void onEvent(ResponseHolder holder) {
        if (holder != null && holder.response != null && holder.response.getMapCoordinates() != null) {
            MapCoordinates mapCoordinates = holder.response.getMapCoordinates();
            image.centerOn(mapCoordinates.getTopLeftX().intValue(), mapCoordinates.getTopLeftY().intValue(), true);
            image.invalidate();
            ResourcesSearchingFragmentParent parent = (ResourcesSearchingFragmentParent) getParentFragment();
            parent.pendingScroll = false;
        }
    }


    @Override
    public final void onEventReceive(ActionEvent event) {
        // Ids 2002 and 2003 both call ActivityDialogHelper.postEvent with 3, null and the
        // activity-scoped event bus; every other id is ignored.
        switch (event.id) {
            case 2002:
            case 2003:
                ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(getActivity()));
                break;
        }
    }
}
