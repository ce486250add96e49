/*
 * Shows each of a user's vehicle-building entries as a row with the building's name and a status
 * icon. The name is found by matching the entry's building id against the buildings in the
 * application-wide user resources. The status sets both the icon and its spoken description, which
 * reads strings through the fragment field, so that field must be set before rows are bound.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.fragments.myparking.MyVehiclesFragment;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import helpers.ActivityDialogHelper;

/**
 * Adapter class for showing vehicle building list
 */
public final class VehicleBuildingAdapter extends RecyclerView.Adapter {

    /**
     * Items are cast to UserVehicleBuilding when bound; getItemCount treats null as an empty list.
     */
    public List vehicles;
    public MyVehiclesFragment fragment;

    @Override
    public int getItemCount() {
        // Returns 0 when vehicles is null, so the list shows no rows.
        return (vehicles != null) ? vehicles.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ActivityDialogHelper.inflate(parent, R.layout.viewholder_vehicle_building, parent, false);
        VehicleViewHolder viewHolder = new VehicleViewHolder(itemView);
        viewHolder.buildingView = itemView.findViewById(R.id.buildingView);
        viewHolder.imageState = itemView.findViewById(R.id.image_state);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleViewHolder viewHolder = (VehicleViewHolder) holder;
        ImageView imageView = viewHolder.imageState;
        UserResources userResources = GlobalApplication.userResources;
        final UserVehicleBuilding vehicleBuilding = (UserVehicleBuilding) vehicles.get(position);
        // Cleared first because holders are recycled. The text stays empty when resources are
        // missing or no building id matches.
        viewHolder.buildingView.setText("");
        if (userResources != null && userResources.getBuildings() != null) {
            for (Building building : userResources.getBuildings()) {
                if (building.getId().equals(vehicleBuilding.getBuildingId())) {
                    viewHolder.buildingView.setText(building.getName());
                    break;
                }
            }
        }

        // VALIDATED and LOCKED have their own icons; every other non-null status shows the pending
        // icon.
        if (vehicleBuilding.getVehicleStatus() != null) {
            switch (vehicleBuilding.getVehicleStatus()) {
                case VALIDATED:
                    imageView.setImageResource(R.drawable.ic_validated_small);
                    break;

                case LOCKED:
                    imageView.setImageResource(R.drawable.ic_decline_small);
                    break;

                default:
                    imageView.setImageResource(R.drawable.ic_pending_icon);
                    break;
            }
        }

        // Uses the same three-way split as the icon, so the accessibility text matches the image
        // shown.
        if (vehicleBuilding.getVehicleStatus() != null) {
            switch (vehicleBuilding.getVehicleStatus()) {
                case VALIDATED:
                    imageView.setContentDescription(fragment.getContext().getResources().getString(R.string.validated));
                    break;

                case LOCKED:
                    imageView.setContentDescription(fragment.getContext().getResources().getString(R.string.blocked));
                    break;

                default:
                    imageView.setContentDescription(fragment.getContext().getResources().getString(R.string.pending_validated));
                    break;
            }
        }
    }
}
