/*
 * Lists reservables by name, each with an info icon. a reports 0 while reservables is null. g
 * binds the name and attaches an ActionClickListener in mode 1 carrying the row's reservable to
 * the icon. i inflates the service row and fills a ServiceViewHolder.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getresourceconfiguration.response.Reservable;

import java.util.ArrayList;

import base.BaseFragment;
import helpers.ActivityDialogHelper;

public final class ReservablesAdapter extends RecyclerView.Adapter {

    public BaseFragment selectionListener;
    public ArrayList reservables;

    @Override
    public final int getItemCount() {
        if (reservables != null) {
            return reservables.size();
        }
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        // Uses the position itself as the row id.
        return position;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)  {
        final ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
        final Reservable reservable = (Reservable) reservables.get(position);

        // Set service name and info button
        serviceViewHolder.nameText.setText(reservable.getName());
        final ImageView infoButton = serviceViewHolder.infoIcon;
        // A new listener is attached on every bind so a reused holder's icon refers to the
        // reservable now shown.
        infoButton.setOnClickListener(new ActionClickListener(this, 1, reservable));
        infoButton.setColorFilter(android.support.v4.media.session.d_2.p());

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = ActivityDialogHelper.inflate(parent, R.layout.viewholder_service_resource, parent, false);
        ServiceViewHolder viewHolder = new ServiceViewHolder(view);
        viewHolder.nameText = view.findViewById(R.id.txt_service_name);
        viewHolder.infoIcon = view.findViewById(R.id.icon_info);

        return viewHolder;
    }

}
