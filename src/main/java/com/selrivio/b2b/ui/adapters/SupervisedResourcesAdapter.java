/*
 * A recycler adapter for the supervised-booking resource list. Row count, binding and ids all come
 * from filteredItems, while getFilter returns a SupervisedResourcesFilter built around this
 * adapter. Each row shows the resource's subcategory name, its name and image, and then either a
 * selection checkbox or the organizer assigned to it. The organizer view is used in view mode 200
 * of the fragment's bookingState and is looked up through the parent
 * SupervisedBookingFragmentParent. Checkbox changes go to SupervisedBookingCheckChangeListener.
 * Row taps go to DispatchingClickListener, or to AdapterItemClickListener in mode 200.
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

import androidx.appcompat.widget.AppCompatCheckBox;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingListFragment;

import java.util.ArrayList;

import app.booking.ResourceInfo;

public final class SupervisedResourcesAdapter extends RecyclerView.Adapter implements Filterable
{
    public ArrayList items;
    /**
     * Holds the ResourceInfo entries actually displayed and must be non-null before the first
     * count or bind. fragment must also be set before binding, because its bookingState is read
     * there.
     */
    public ArrayList filteredItems;
    public SupervisedBookingListFragment fragment;
    
    @Override
    public final int getItemViewType(int position) { return -1; }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = helpers.ActivityDialogHelper.inflate( parent, R.layout.viewholder_supervised_option_list, parent, false);
        
        SupervisedResourceViewHolder baseViewHolder3 = new SupervisedResourceViewHolder(v);
        baseViewHolder3.resourceLayout = v.findViewById(R.id.resource_layout);
        baseViewHolder3.subcategoryText = v.findViewById(R.id.resource_txt_subcategory);
        baseViewHolder3.nameText = v.findViewById(R.id.resource_txt_name);
        baseViewHolder3.resourceImage = v.findViewById(R.id.resource_imageView);
        baseViewHolder3.selectCheckBox = v.findViewById(R.id.option_holder_checkbox);
        baseViewHolder3.assignedLayout = v.findViewById(R.id.layout_attende_assigned);
        baseViewHolder3.attendeeImage = v.findViewById(R.id.imageview_picture_attencee);
        return baseViewHolder3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        SupervisedResourceViewHolder holder3 = (SupervisedResourceViewHolder) holder;
        
        SupervisedBookingListFragment fragment = this.fragment;
        // position indexes filteredItems, not items. A null entry skips binding entirely and
        // leaves the recycled holder's previous content.
        ResourceInfo res = (ResourceInfo) filteredItems.get(position);
        if ( res != null) {
            // The subcategory name comes from the global map keyed by the resource's subcategory
            // id, not from the resource itself.
            String categoryStr = ((Subcategory) GlobalApplication.subcategories.get(res.getSubcategory().getId())).getName();
            TextView txSubcategory = holder3.subcategoryText;
            ImageView assignedImage = holder3.attendeeImage;
            View assignedLayout = holder3.assignedLayout;
            View clickLayout = holder3.resourceLayout;
            AppCompatCheckBox selectCheckBox = holder3.selectCheckBox;
            txSubcategory.setText(categoryStr);
            holder3.nameText.setText(res.getName());
            // Clearing the listener first stops setChecked from firing the previous row's listener
            // when a recycled holder receives this row's state.
            selectCheckBox.setOnCheckedChangeListener(null);
            selectCheckBox.setChecked( res.isSelected());
            ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
            // The resource image URL is used only when the value stored under MODULES_ORGANIZATION
            // allows custom images; otherwise an empty string is passed.
            String imageUrl = modulesOrganization != null && modulesOrganization.getCustomizeImages().booleanValue() ? res.getImage() : "";
            try { android.support.v4.media.session.d_2.w( holder3.resourceImage, imageUrl, R.drawable.puesto_ancho_completo);
            }
            catch (Exception exception) {
              // A failure while loading the image is only logged, so the rest of the row still
              // binds.
              Log.e("ResourcesListAdapter", exception.getMessage());
            }
            
            // This is the default tap handler; in mode 200 it is replaced a few lines below.
            clickLayout.setOnClickListener( new DispatchingClickListener( this, 0, holder3));
            selectCheckBox.setOnCheckedChangeListener( new SupervisedBookingCheckChangeListener( SupervisedResourcesAdapter.this, res, holder3));
            if( fragment.bookingParent.flowType == 200) {
                selectCheckBox.setVisibility( View.GONE);
                assignedLayout.setVisibility( View.VISIBLE);
                AssignedResource assignedResource = ( (SupervisedBookingFragmentParent) fragment.getParentFragment()).findAssignedResource(res.getId());
                // An assigned resource shows the organizer's image and complete name; an
                // unassigned one shows the not-assigned drawable.
                if( assignedResource.isAssigned()) {
                    android.support.v4.media.session.d_2.A( assignedImage, assignedResource.getOrganizer().getImage(), assignedResource.getOrganizer().getCompleteName(), null);
                } else {
                    android.support.v4.media.session.d_2.w( assignedImage, "", R.drawable.ic_organizer_not_assigned);
                }
                
                clickLayout.setOnClickListener( new AdapterItemClickListener( this, assignedResource, res, 2));
            } else {
                selectCheckBox.setVisibility( View.VISIBLE);
                assignedLayout.setVisibility( View.GONE);
            }
        }
    }
    
    @Override
    public final int getItemCount() { return filteredItems.size(); }
    
    @Override
    public final long getItemId(int position) { return position; }
    
    @Override
    public final Filter getFilter() {
        return new SupervisedResourcesFilter( this);
    }
}
