/*
 * Reacts to a resource checkbox changing in the supervised-booking list. It keeps the item's
 * selected flags, the parent's selection, an activity-scoped event and accessibility announcements
 * in step. When the parent's selection limit is already reached and the item is not selected, the
 * change is undone instead. Otherwise the item toggles, an event carrying it is posted, any
 * select-all state is cleared, and the new state and the selection summary are announced.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.CompoundButton;

import app.booking.ResourceInfo;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingListFragment;

import app.holder.PendingHolder;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class SupervisedBookingCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SupervisedResourcesAdapter owner;
    public final ResourceInfo item;
    public final SupervisedResourceViewHolder holder;

    public SupervisedBookingCheckChangeListener(SupervisedResourcesAdapter resourcesAdapter2, ResourceInfo resourceInfo, SupervisedResourceViewHolder holder3) {
        this.owner = resourcesAdapter2;
        this.item = resourceInfo;
        this.holder = holder3;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        SupervisedResourceViewHolder holder3 = this.holder;
        View view = holder3.selectCheckBox;
        SupervisedBookingListFragment fragment = this.owner.fragment;
        SupervisedBookingFragmentParent parent = fragment.bookingParent;
        // For example, with a limit of 3 and 3 already selected, checking a fourth box flips it
        // back. Unchecking one of the three still goes through, because that item is selected.
        if (parent.countSelected() == parent.requiredCount && !this.item.isSelected()) {
            // b ^ true equals !b, so the box is set back to the state it had before the user's
            // change.
            compoundButton.setChecked(b ^ true);
        } else {
            ResourceInfo resource = this.item;
            // The item's flag is toggled rather than taken from b, so it depends on the item and
            // the checkbox starting in step; the manual-selected flag follows the new value.
            resource.setSelected(!resource.isSelected());
            resource.setManualSelected(resource.isSelected());
            // The changed item is posted as the owner of a PendingHolder with code 999991 on the
            // activity-scoped bus.
            PendingHolder pendingHolder = new PendingHolder(999991);
            pendingHolder.state = resource;
            EventBusActivityScope.getDefault(fragment.getActivity()).post(pendingHolder);
            // Choosing a single item while select-all is on clears the parent's selections and
            // unchecks select-all.
            if (fragment.getSelectAllCheckBox().isChecked()) {
                fragment.bookingParent.clearAutoSelection();
                fragment.getSelectAllCheckBox().setChecked(false);
            }
            if (resource.isSelected()) {
                String message = fragment.getResources().getString(R.string.selected);
                view.announceForAccessibility(message);
            } else {
                String message = fragment.getResources().getString(R.string.deselected);
                view.announceForAccessibility(message);
            }
            String summary = fragment.bookingParent.getSelectedText();
            view.announceForAccessibility(summary);
        }
    }
}
