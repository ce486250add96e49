/*
 * Shows one floor's map together with a set of workstation locations passed in through fragment
 * arguments. initView reads the floor id, the title and a JSON-serialized list, resolves the floor
 * through BookingUtils and deserializes the list with Gson. It then fills the header, adjusts the
 * map margin, picks the booking-location mode and starts an image load for the floor picture. When
 * there is no image URL or starting the load throws, hideMap swaps the map for the no-map layout.
 * assignationMode must be set before initView runs, because it decides both the map mode and
 * whether the legend shows.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.MapView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.support.v4.media.session.d_2;
import com.bumptech.glide.load.model.GlideUrl;
import app.holder.ActionEvent;
import app.util.BookingUtils;
import base.BookingBaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShowMapFragment extends BookingBaseFragment {

    @BindView(R.id.layout_title_map)
    LinearLayout layoutTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_floor_view)
    TextView txtFloorName;
    @BindView(R.id.layout_map)
    LinearLayout layoutMap;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.layout_no_map)
    LinearLayout layoutNoMap;
    @BindView(R.id.txt_legend_message)
    TextView txtLegend;
    @BindView(R.id.layout_legend)
    ConstraintLayout layoutLegend;
    public Floor floor;
    public String title;
    /**
     * Holds the deserialized FreeWorkstation entries. It stays null when the fragment has no
     * arguments.
     */
    public ArrayList locations;
    /**
     * Never set in this class but read in initView, so a caller must set it before the view is
     * initialized.
     */
    public boolean assignationMode;

    public final void hideMap() {
        mapView.setVisibility(View.GONE);
        layoutNoMap.setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_map, container, false);
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
    }

    /**
     * Returns the same layout that onCreateView inflates, so both inflation paths agree.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_show_map;
    }

    @Override
    public final void initView(Bundle instangeState) {
        d_2.F(txtTitle);
        layoutNoMap.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if(bundle != null) {
            String floorId = bundle.getString("ARGS_FLOOR_ID");
            floor = BookingUtils.getFloorById(floorId);
            title = bundle.getString("ARGS_TITLE");
            locations = new ArrayList();
            ArrayList listRP = new ArrayList();
            String serializedList = bundle.getString("ARGS_SERIALIZE_LOCATIONS_LIST");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // FreeWorkstation objects rather than generic maps.
            Type typeList = new TypeToken<List<FreeWorkstation>>() {}.getType();
            listRP = gson.fromJson(serializedList, typeList);
            locations.addAll(listRP);
        }
        if(mapView != null)
            mapView.setImageDrawable(null);
        mapView.invalidate();
        // Covers both cases: no arguments, where locations is still null, and an empty serialized
        // list.
        if(locations == null || locations.size() == 0)
            hideMap();

        // Modifica el title
        txtTitle.setText(title);
        txtFloorName.setText(floor.getName());
        // Ajusta el margen superior del mapa
        LinearLayout.LayoutParams mapLayoutParams = (LinearLayout.LayoutParams) mapView.getLayoutParams();
        // Only the top margin changes, to 25 in the layout params' raw pixel unit. The other three
        // margins are copied back unchanged.
        mapLayoutParams.setMargins(mapLayoutParams.leftMargin, 25, mapLayoutParams.rightMargin, mapLayoutParams.bottomMargin);
        mapView.setLayoutParams(mapLayoutParams);

        // Exactly one display mode is switched on; the other is left as MapView already holds it.
        if(assignationMode)
            mapView.setShowBookingLocationAssignation(true);
        else
            mapView.setShowBookingLocation(true);

        final String floorUrl = floor.getImage();
        // These two lines undo any earlier hideMap call, so from here on the URL check and the
        // load decide what shows.
        mapView.setVisibility(View.VISIBLE);
        layoutNoMap.setVisibility(View.GONE);
        try {
            // Null and empty URLs both go to hideMap without starting a request.
            if (floorUrl != null &&
                    !floorUrl.equals("")) {
                GlideUrl baseImage = d_2.o(floorUrl);
                com.bumptech.glide.Glide.with(getActivity().getApplicationContext())
                        .asBitmap()
                        .load(baseImage)
                        .listener(new MapImageLoadListener(this, 1))
                        .submit();
            } else {
                hideMap();
            }
        } catch(Exception e) {
            // Any exception thrown while building or starting the request is logged under the
            // class name, and the screen falls back to the no-map layout.
            Log.e("ShowMapFragment", e.getLocalizedMessage());
            hideMap();
        }
        // The legend is shown only in assignation mode.
        layoutLegend.setVisibility(assignationMode? View.VISIBLE : View.GONE);
    }
}
