/*
 * Shows a user's smart-parking applications in a RecyclerView. Each row resolves names from shared
 * lookups: the subcategory and building come from static maps on GlobalApplication, and the
 * vehicle comes from the list cached in Hawk under "USERVEHICLES". The status text, the status
 * card and the icons then depend on whether the application is pending and, if it is resolved, on
 * its resolution reason.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getsmartparkingrequest.SmartParkingRequestsResponse;
import com.selrivio.b2b.data.models.getvehicleuser.response.ListVehicles;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.fragments.myparking.MySmartParkingApplicationsFragment;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import helpers.ActivityDialogHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class SmartParkingApplicationsAdapter extends RecyclerView.Adapter {
    /**
     * Raw list assigned from outside. Entries that are not SmartParkingRequestsResponse still
     * count as rows, but binding leaves their holder unchanged.
     */
    public ArrayList applications;
    /**
     * Used for string resources while binding pending rows, so it must be set before those rows
     * are bound.
     */
    public MySmartParkingApplicationsFragment fragment;

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        if (applications == null) {
            return 0;
        }
        return applications.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        // The empty string is the fallback for missing names. An empty vehicle name later hides
        // the vehicle icon and text.
        String str = "";
        ArrayList ar = applications;
        if (ar.get(i) instanceof SmartParkingRequestsResponse) {
            SmartParkingRequestsResponse spra = (SmartParkingRequestsResponse) ar.get(i);
            // A row whose response or applications view is null is skipped entirely, so a recycled
            // holder keeps its previous content.
            if (spra != null && spra.getSmartParkingApplicationsView() != null) {
                final ResourceItemViewHolder holder = (ResourceItemViewHolder) baseViewHolder;
                // The title is looked up by subcategory id, and a null result gives an empty
                // title.
                final Subcategory subcat = (Subcategory) GlobalApplication.subcategories.get(spra.getSmartParkingApplicationsView().getSubcategoryId());
                holder.titleText.setText(subcat != null ? subcat.getName() : "");
                // Joda's DateTime built from the value uses the default time zone, and the pattern
                // prints zero-padded day, month and four-digit year.
                holder.timeText.setText(DateTimeFormat.forPattern("dd/MM/yyyy").print(new DateTime(spra.getSmartParkingApplicationsView().getApplicationDate())));
                final ListVehicles userVehicles = (ListVehicles) Hawk.get("USERVEHICLES");
                String vehicleName = str;
                // The vehicle text comes from the first vehicle whose id equals the application's
                // vehicle id. For example, brand "Brand" with plate "AB12" gives "Brand (AB12)".
                // With no cached list, an empty list or no match, the name stays empty.
                if (userVehicles != null && !userVehicles.getVehicles().isEmpty()) {
                    Iterator userVehiclesVaryLoop;
                    Vehicle vehicle;
                    userVehiclesVaryLoop = userVehicles.getVehicles().iterator();
                    // The labelled outer loop runs at most once: a match leaves through break
                    // loop0, and an exhausted iterator leaves through the plain break.
                    loop0: while (true) {
                        while (userVehiclesVaryLoop.hasNext()) {
                            vehicle = (Vehicle) userVehiclesVaryLoop.next();
                            if ((vehicle != null) && (vehicle.getVehicleId() != null) && (vehicle.getVehicleId().equals(spra.getSmartParkingApplicationsView().getVehicleId()))) {
                                vehicleName = vehicle.getBrand() + " (" + vehicle.getLicensePlate() + ")";
                                break loop0;
                            }
                        }
                        break;
                    }
                }
                // The vehicle icon and vehicle text are always shown together or hidden together.
                if (!vehicleName.isEmpty()) {
                    holder.iconImage.setVisibility(View.VISIBLE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(vehicleName);
                } else {
                    holder.iconImage.setVisibility(View.GONE);
                    holder.statusText.setVisibility(View.GONE);
                }
                // An unknown building id leaves the building text empty.
                Building building = (Building) GlobalApplication.buildings.get(spra.getSmartParkingApplicationsView().getBuildingId());

                holder.detailText.setText(building != null ? building.getName() : str);
                // A PENDING application shows the waiting text, the status card and the clock
                // icon.
                if (spra.getSmartParkingApplicationsView().getStatus().equals("PENDING")) {
                    holder.subtitleText.setText(fragment.getResources().getString(R.string.myparking_applications_waiting_results));
                    holder.cardView.setVisibility(View.VISIBLE);
                    holder.actionIcon.setImageResource(R.drawable.ic_time_grey);
                } else if (spra.getSmartParkingApplicationsView() != null) {
                    holder.cardView.setVisibility(View.GONE);
                    if (spra.getSmartParkingApplicationsView().getResolutionReason().equals("BOOKING_ASSIGNED")) {
                        holder.subtitleText.setText(spra.getResourceName());
                        holder.actionIcon.setImageResource(R.drawable.ic_check_circle);
                    } else {
                        holder.subtitleText.setText("-");
                        holder.actionIcon.setImageResource(R.drawable.ic_no_asistire);
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout whatever view type is passed. All holder views are looked
        // up once here, so binding needs no findViewById calls.
        View view = ActivityDialogHelper.inflate(viewGroup, R.layout.viewholder_smartparking_application, viewGroup, false);
        final ResourceItemViewHolder resourceItemViewHolder = new ResourceItemViewHolder(view);
        resourceItemViewHolder.titleText = (TextView) view.findViewById(R.id.txt_subcategory);
        resourceItemViewHolder.subtitleText = (TextView) view.findViewById(R.id.txt_resource_name);
        resourceItemViewHolder.timeText = (TextView) view.findViewById(R.id.txt_date);
        resourceItemViewHolder.iconImage = (ImageView) view.findViewById(R.id.icon_car);
        resourceItemViewHolder.statusText = (TextView) view.findViewById(R.id.txt_vehicle);
        resourceItemViewHolder.detailText = (TextView) view.findViewById(R.id.txt_building_name);
        resourceItemViewHolder.cardView = (CardView) view.findViewById(R.id.cardview_application_status);
        resourceItemViewHolder.actionIcon = (ImageView) view.findViewById(R.id.icon_status_application);
        return resourceItemViewHolder;
    }
}
