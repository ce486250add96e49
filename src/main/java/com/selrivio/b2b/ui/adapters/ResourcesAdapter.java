package com.selrivio.b2b.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.List;

import base.BaseFragment;
import app.booking.ResourceInfo;
import helpers.ActivityDialogHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a list of resources with a name, poster code and image, and makes each row clickable. Rows
 * are created with RoomViewHolder2, which looks up its own views, and each bind fills them from
 * the ResourceInfo at that position. The resources list must be set before the list is shown,
 * because its size is read without a null check.
 */
public final class ResourcesAdapter extends RecyclerView.Adapter {
    public List<ResourceInfo> resources;

    /**
     * Not read by any method of this adapter.
     */
    public BaseFragment imageLoader;

    @Override
    public final int getItemCount() {
        return this.resources.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RoomViewHolder2 viewHolder = (RoomViewHolder2) holder;
        ResourceInfo planRoom = resources.get(i);
        viewHolder.titleText.setText(planRoom.getName());
        viewHolder.codeText.setText(planRoom.getPosterCode());
        // The request manager is taken from the application context, not from a fragment, so loads
        // are not tied to a fragment's lifecycle.
        RequestManager requestManager = Glide.with(GlobalApplication.instance.getApplicationContext());
        // The image string from the resource is handed to a request chain that ends at roomImage,
        // and the chain also gets a fixed drawable resource id.
        String image = planRoom.getImage();
        ((RequestBuilder) requestManager.asDrawable()
                .load(image).placeholder(R.drawable.img_espacio))
                .into(viewHolder.roomImage);
        // The listener is given this adapter, the type 1 and the bound resource, so a click hands
        // on the exact item in that row.
        viewHolder.resourceLayout.setOnClickListener(new BookingClickListener(this, 1, planRoom));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Every row uses the same simplified resource layout whatever the view type.
        View v = ActivityDialogHelper.inflate(parent, R.layout.item_recurso_rview_simplificado, parent, false);
        RoomViewHolder2 viewHolder = new RoomViewHolder2(v);
        return viewHolder;
    }
}
