/*
 * Lists a user's vehicles mixed with plain text labels, all held in one untyped items list. c
 * gives 0 for a Vehicle and 1 for anything else, i builds a vehicle card holder or a label holder
 * from that value, and g fills the holder for a position. A vehicle card shows plate, brand and
 * model, its building names and a validated card, and it is clickable through
 * MultiActionClickListener. items and fragment are not set by a constructor and must be assigned
 * from outside; a() reports zero entries while items is null.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.fragments.myparking.MyVehiclesFragment;

import java.util.ArrayList;
import java.util.List;

public final class VehicleListAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public MyVehiclesFragment fragment;

    @Override
    public final int getItemCount() {
        if (items != null) return items.size();
        else return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        VehicleListAdapter adapter = this;
        // A null entry also yields 1, so it is given a label holder.
        return (adapter.items.get(position) != null && adapter.items.get(position) instanceof Vehicle) ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = helpers.ActivityDialogHelper.inflate(parent, R.layout.viewholder_vehicle, parent, false);
            // The vehicle card reuses BookingCardViewHolder: titleText shows the plate,
            // subtitleText the brand and model, dateText the building names, card is shown only
            // for validated vehicles, container takes the click and footer is the building row.
            BookingCardViewHolder viewHolder = new BookingCardViewHolder(view);

            viewHolder.titleText = (TextView) view.findViewById(R.id.txt_vehicle_license_plate);
            viewHolder.subtitleText = (TextView) view.findViewById(R.id.txt_vehicle_name);
            viewHolder.dateText = (TextView) view.findViewById(R.id.txt_building_name);
            viewHolder.card = (CardView) view.findViewById(R.id.cardview_vehicle_validated);
            viewHolder.container = (ConstraintLayout) view.findViewById(R.id.layout_vehicle);
            viewHolder.footer = (LinearLayout) view.findViewById(R.id.layout_building);
            return viewHolder;
        } else {
            View view = helpers.ActivityDialogHelper.inflate(parent, R.layout.viewholder_vehicle_pendingvalidated, parent, false);
            // Every view type other than 0 gets the pending-validation layout with a single
            // warning text.
            LabelViewHolder viewHolder = new LabelViewHolder(view);
            viewHolder.label = (TextView) view.findViewById(R.id.txt_warning_message);
            return viewHolder;
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleListAdapter adapter = this;
        ArrayList items = adapter.items;
        // Each case re-checks the entry's type before casting and breaks without touching the
        // holder when it doesn't match, so a null or unexpected entry leaves the holder's views as
        // they were.
        switch (holder.getItemViewType()) {
            case 0: {
                if (items.get(position) == null || !(items.get(position) instanceof Vehicle)) {
                    break;
                } else {
                    Vehicle vehicle = (Vehicle) items.get(position);
                    BookingCardViewHolder cardViewHolder = (BookingCardViewHolder) holder;
                    View card = cardViewHolder.card;
                    View footer = cardViewHolder.footer;

                    TextView holderTitleText = cardViewHolder.titleText;
                    TextView holderSubtitleText = cardViewHolder.subtitleText;
                    TextView holderDateText = cardViewHolder.dateText;

                    holderTitleText.setText(vehicle.getLicensePlate());
                    holderSubtitleText.setText(vehicle.getBrandAndModelText());

                    String displayBuildings = "";
                    // isValidated starts true, so a vehicle with a null or empty building list
                    // counts as validated.
                    boolean isValidated = true;

                    List<UserVehicleBuilding> userVehicleBuildingList = vehicle.getUserVehicleBuildings();

                    if (userVehicleBuildingList != null) {
                        for (UserVehicleBuilding vehicleBuilding : userVehicleBuildingList) {
                            String buildingId = vehicleBuilding.getBuildingId();
                            String buildingName = "";
                            // Names come from GlobalApplication.userResources by building id; when
                            // resources are missing or no building matches, buildingName stays
                            // empty and that building adds no name.
                            UserResources resources = GlobalApplication.userResources;
                            if (resources != null && resources.getBuildings() != null) {
                                for (Building building : resources.getBuildings()) {
                                    if (building.getId().equals(buildingId)) {
                                        buildingName = building.getName();
                                        break;
                                    }
                                }
                            }
                            if (!buildingName.isEmpty()) {
                                // Each name is passed to ActivityDialogHelper.concat with the running text and ", ";
                                // the step below drops the last two characters.
                                displayBuildings = helpers.ActivityDialogHelper.concat(displayBuildings, buildingName, ", ");
                            }
                            // One building with any status other than VALIDATED marks the whole
                            // vehicle unvalidated. Example: statuses VALIDATED plus one other give
                            // false, so card is hidden.
                            if (vehicleBuilding.getVehicleStatus() != UserVehicleBuilding.VehicleStatus.VALIDATED) {
                                isValidated = false;
                            }
                        }
                    }

                    // strip the trailing ", "
                    if (!displayBuildings.equals("") && displayBuildings.length() > 2) {
                        footer.setVisibility(View.VISIBLE);
                        // The length check keeps substring from getting a negative end; text of
                        // two characters or fewer hides the footer and is shown as it is in
                        // dateText.
                        displayBuildings = displayBuildings.substring(0, displayBuildings.length() - 2);
                    } else {
                        footer.setVisibility(View.GONE);
                    }
                    holderDateText.setText(displayBuildings);

                    if (isValidated)
                        card.setVisibility(View.VISIBLE);
                    else
                        card.setVisibility(View.GONE);

                    // The listener gets this adapter, action 0 and this vehicle.
                    cardViewHolder.container.setOnClickListener(new MultiActionClickListener(this, 0, vehicle));
                    break;
                }
            }
            case 1:
                // Case 1 sets text only for a String entry.
                if (items.get(position) == null || !(items.get(position) instanceof String)) {
                    break;
                } else {
                    String label = (String) items.get(position);
                    LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                    labelViewHolder.label.setText(label);
                    break;
                }
        }
    }

}
