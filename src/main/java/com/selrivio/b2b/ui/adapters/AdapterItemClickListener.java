/*
 * Row tap of the supervised resources list in the attendee assignment flow (kind 2): the tapped
 * resource goes to the parent as a PendingHolder with code 999990 on the activity-scoped bus,
 * which opens the parent's assign dialog for it.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

import app.booking.ResourceInfo;
import app.holder.PendingHolder;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class AdapterItemClickListener extends BaseClickListener {
    public final int kind;
    public final SupervisedResourcesAdapter adapter;
    public final AssignedResource assignedResource;
    public final ResourceInfo resource;

    public AdapterItemClickListener(SupervisedResourcesAdapter adapter, AssignedResource assignedResource, ResourceInfo resource, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.assignedResource = assignedResource;
        this.resource = resource;
    }

    @Override
    public final void performAction(View view) {
        PendingHolder pendingHolder = new PendingHolder(999990);
        pendingHolder.state = this.resource;
        EventBusActivityScope.getDefault(this.adapter.fragment.getActivity()).post(pendingHolder);
    }
}
