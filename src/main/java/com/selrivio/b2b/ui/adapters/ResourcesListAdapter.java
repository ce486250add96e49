/*
 * A filterable list adapter for found resources. displayedItems holds the ResourceInfo entries
 * currently shown, and getFilter returns a ResourcesFilter bound to this adapter. Binding looks up
 * the full Resource with the same id in the fragment's resources list and fills the row from it:
 * name, subcategory, location, image, and for SPACE resources capacity, video and reservable
 * indicators. i inflates the row layout and fills a FoundResourceViewHolder with its views.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesListFragment;

import app.booking.ResourceInfo;
import helpers.ActivityDialogHelper;
import resources.ResourceTypes;
import app.util.BookingUtils;

import java.util.ArrayList;

public final class ResourcesListAdapter extends RecyclerView.Adapter implements Filterable {

    // Elementos mostrados en la lista
    public ArrayList displayedItems;
    public ArrayList originalResources;

    // Fragment desde donde se llama al adaptador
    public ResourcesListFragment fragment;

    @Override
    public final int getItemCount() {
        // Counts displayedItems, which must be non-null before the list asks for its size.
        return displayedItems.size();
    }

    @Override
    public final long getItemId(int position) {
        // Uses the position itself as the row id.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns -1 for every position, so all rows share one view type, and i ignores viewType.
        return -1;
    }


    @Override
    public final Filter getFilter() {
        return new ResourcesFilter(this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)  {

        FoundResourceViewHolder viewHolder = (FoundResourceViewHolder) holder;
        // Recuperar recurso del array de Recursos por posicion
        ResourceInfo resource = (ResourceInfo) displayedItems.get(position);
        String resourceId = resource.getId();
        ArrayList resources = fragment.resources;
        Resource resourceAux = null;

        if (resources != null) {
            // A linear scan with no early exit. If several resources share the id, the last one
            // wins, and a null list leaves no match.
            for (Object object : resources) {
                Resource resourceModel = (Resource) object;
                if (resourceModel.getId().equals(resourceId)) {
                    resourceAux = resourceModel;
                }
            }
        }
        // Without a matching Resource no view is touched, so the row keeps whatever it last
        // displayed.
        if (resourceAux != null) {

            TextView subcategory = viewHolder.subcategoryText;
            ConstraintLayout capacity = viewHolder.capacityLayout;
            ConstraintLayout reservable = viewHolder.reservableLayout;
            ConstraintLayout videoLayout = viewHolder.videoLayout;
            ImageView imageView = viewHolder.imageView;

            // Subcategory resource
            subcategory.setText(resourceAux.getSubcategory().getName());

            // Name resource
            viewHolder.nameText.setText(resourceAux.getName());

            // Reservables icon hide
            reservable.setVisibility(View.GONE);

            // get ModulesOrganization from hawk
            ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
            String url;

            // Get url image
            if(modulesOrganization != null && modulesOrganization.getCustomizeImages()) {
                url = resourceAux.getImage();
            } else {
                url = "";
            }

            // SPACE resource
            if (ResourceTypes.isResourceType(resourceAux, "SPACE")) {
                // A failed image load is only logged; the rest of the row is still filled.
                try {
                    android.support.v4.media.session.d_2.w(imageView, url, R.drawable.img_espacio);
                } catch (Exception e) {
                    Log.e("ResourcesListAdapter", String.valueOf(e.getMessage()), e);
                }

                // Show capacity
                capacity.setVisibility(View.VISIBLE);

                // Capacity resource
                viewHolder.capacityText.setText(resourceAux.getCapacity().toString());

                // Check if resource allows virtual space
                if(BookingUtils.getOnlineMeetingVisualization(resourceAux.getExternalSyncEmail()) != "VISUALIZATION_VALUE_NONE"){
                    videoLayout.setVisibility(View.VISIBLE);
                } else {
                    videoLayout.setVisibility(View.GONE);
                }

                // Check if resource has reservables
                if(resourceAux.isHasReservables()) {
                    reservable.setVisibility(View.VISIBLE);
                }

            } else {
                try{
                    android.support.v4.media.session.d_2.w(imageView, url, R.drawable.puesto_ancho_completo);
                }catch (Exception e){ Log.e("ResourcesListAdapter", e.getMessage()); }
                capacity.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
            }
            imageView.invalidate();
            // The click listener is created on every bind with mode 2 and the matched Resource, so
            // a reused holder always acts on its current resource.
            viewHolder.resourceLayout.setOnClickListener(new BookingClickListener(this, 2, resourceAux));
            viewHolder.locationText.setText(resourceAux.getPosterCode());
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate resource view holder
        final View view = ActivityDialogHelper.inflate(parent, R.layout.viewholder_resourcefounded, parent, false);
        FoundResourceViewHolder viewHolder = new FoundResourceViewHolder(view);

        // Retrieve views and store them in view holder
        viewHolder.resourceLayout = (ConstraintLayout) view.findViewById(R.id.resource_layout);
        viewHolder.subcategoryText = (TextView) view.findViewById(R.id.resource_txt_subcategory);
        viewHolder.nameText = (TextView) view.findViewById(R.id.resource_txt_name);
        viewHolder.imageView = (ImageView) view.findViewById(R.id.resource_imageView);
        viewHolder.locationText = (TextView) view.findViewById(R.id.txtubicacion);
        viewHolder.capacityLayout = (ConstraintLayout) view.findViewById(R.id.layout_capacity);
        viewHolder.capacityText = (TextView) view.findViewById(R.id.resource_txt_capacity);
        viewHolder.videoLayout = (ConstraintLayout) view.findViewById(R.id.layout_video);
        viewHolder.reservableLayout = (ConstraintLayout) view.findViewById(R.id.layout_reservable);

        return viewHolder;

    }



}
