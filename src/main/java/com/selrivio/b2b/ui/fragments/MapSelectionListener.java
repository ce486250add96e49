/*
 * Reacts to changes on the AvailableMapFragment floor map. When a resource is reported while
 * available locations are shown, it toggles that resource's selection in the map data, using
 * either a single choice or a capped multiple choice. It then redraws the map and hands a
 * BookingSlot to the activity-scoped bus, except while the map is centering on a resource. In
 * assign or reassign modes, a selected resource opens ContactFragment for a result with code 3014.
 * A null resource in single selection clears every selection. onAnimationFrame resets the map
 * padding at zoom 1.0.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.LinearLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.auxiliary.MapAnimationListener;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.google.gson.Gson;

import app.holder.BookingSlot;
import app.holder.RequestHolder;

import java.util.ArrayList;
import java.util.Iterator;

import app.booking.ResourceInfo;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class MapSelectionListener implements MapAnimationListener {

    public MapSelectionListener(AvailableMapFragment availableMapFragment) {
        this.fragment = availableMapFragment;
    }

    @Override
    public final void onTransformChanged(ResourceInfo resourceInfo) {
        AvailableMapFragment fragment = this.fragment;
        if (resourceInfo != null && fragment.state == AvailableMapFragment.MapState.SHOW_AVAILABLE_LOCATIONS) {
            AvailableMapFragment.SelectionMode selectionMode = fragment.selectionMode;
            if (selectionMode == AvailableMapFragment.SelectionMode.MULTIPLE_SELECTION || selectionMode == AvailableMapFragment.SelectionMode.SINGLE_SELECTION) {
                // The loop walks the whole map data instead of stopping at the match, so in single
                // selection every other item is deselected in the same pass.
                Iterator it = fragment.image.getaData().iterator();
                while (it.hasNext()) {
                    ResourceInfo mapItem = (ResourceInfo) it.next();
                    if (mapItem.getId().equals(resourceInfo.getId())) {

                        // The cap on selected items defaults to 10 when either the modules or the
                        // supervised booking config is missing.
                        ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION", null);
                        int maxUsers = 10;
                        if (modulesOrganization != null && modulesOrganization.getSupervisedBookingConfig() != null) {
                            maxUsers = modulesOrganization.getSupervisedBookingConfig().getMaxUsers();
                        }
                        // Example with a cap of 10 and multiSelectCount at 10: tapping an
                        // unselected item shows the warning and changes nothing. Tapping a
                        // selected item still deselects it and lowers the count to 9.
                        if (fragment.multiSelectCount == maxUsers && !resourceInfo.isSelected()) {
                            fragment.showDialog(fragment.getResources().getString(R.string.warning_max_number_location_reached_title), fragment.getResources().getString(R.string.warning_max_number_location_reached, String.valueOf(maxUsers)));
                        } else {
                            // The new state is the inverse of the incoming resource's flag,
                            // written to the map item that has the same id.
                            mapItem.setSelected(!resourceInfo.isSelected());
                            AvailableMapFragment.SelectionMode selection = fragment.selectionMode;
                            if (selection == AvailableMapFragment.SelectionMode.SINGLE_SELECTION) {
                                // Single selection only records whether something is now chosen;
                                // it keeps no count.
                                fragment.singleSelectionPending = mapItem.isSelected();
                            } else if (selection == AvailableMapFragment.SelectionMode.MULTIPLE_SELECTION) {
                                if (!mapItem.isSelected()) {
                                    fragment.multiSelectCount--;
                                } else {
                                    fragment.multiSelectCount++;
                                }
                            }
                        }
                    } else if (fragment.selectionMode == AvailableMapFragment.SelectionMode.SINGLE_SELECTION) {
                        mapItem.setSelected(Boolean.FALSE);
                    }
                }
                // The map is redrawn once, after all items have been updated.
                fragment.image.invalidate();
                if (fragment.selectionMode == AvailableMapFragment.SelectionMode.SINGLE_SELECTION) {
                    fragment.btnUpdate.setText(fragment.getResources().getString(R.string.to_book));
                }
                if (!fragment.centeringOnResource) {
                    EventBusActivityScope.getDefault(fragment.getActivity()).post(new BookingSlot(0, resourceInfo));
                }
            }
            // notifySelection runs for any non-null resource while locations are shown, even in
            // selection modes not handled above.
            fragment.onSelectionChanged();
        }
        if (resourceInfo != null) {
            AvailableMapFragment.SelectionMode currentMode = fragment.selectionMode;
            // Only a resource that is already selected opens the contact picker, and it is kept in
            // pendingAssignResource first.
            if ((currentMode == AvailableMapFragment.SelectionMode.ASSING_SELECTION || currentMode == AvailableMapFragment.SelectionMode.REASSIGN_SELECTION) && resourceInfo.isSelected()) {
                fragment.pendingAssignResource = resourceInfo;
                ArrayList arrayList = new ArrayList();
                // The resource's assigned contact is wrapped in a one-item list. That list and all
                // of the fragment's assigned contacts are serialised with Gson, using the types
                // from AvailableMapAssignedContactListTypeToken and AvailableMapSelectedResourceListTypeToken, and passed to ContactFragment with mode 3,
                // true and the resource id.
                arrayList.add(resourceInfo.getAssignedContact());
                Gson gson = new Gson();
                ContactFragment contactFragment = ContactFragment.newInstance(gson.toJson(arrayList, new AvailableMapAssignedContactListTypeToken(fragment).getType()), 3, true, gson.toJson(fragment.getSelectedItems(), new AvailableMapSelectedResourceListTypeToken(fragment).getType()), resourceInfo.getId());
                // The exact class is compared, so only an AvailableFragmentParent itself starts
                // the picker, and any other parent falls back to the map fragment. Both paths use
                // request code 3014.
                if (fragment.getParentFragment().getClass() == AvailableFragmentParent.class) {
                    ((AvailableFragmentParent) fragment.getParentFragment()).startForResult(contactFragment, 3014);
                } else {
                    fragment.startForResult(contactFragment, 3014);
                }
            }
        }
        // In single selection, a null resource clears every item and hands a RequestHolder holding
        // null to the bus.
        if (resourceInfo == null && fragment.selectionMode == AvailableMapFragment.SelectionMode.SINGLE_SELECTION) {
            Iterator resetIterator = fragment.image.getaData().iterator();
            while (resetIterator.hasNext()) {
                ((ResourceInfo) resetIterator.next()).setSelected(Boolean.FALSE);
            }
            EventBusActivityScope.getDefault(fragment.getActivity()).post(new RequestHolder(null));
        }
    }

    @Override
    public final void onAnimationFrame() {
        AvailableMapFragment fragment = this.fragment;
        fragment.image.getScrollPosition();
        fragment.image.getZoomedRect();
        fragment.image.getCurrentZoom();
        fragment.image.getClass();
        if (fragment.state == AvailableMapFragment.MapState.SHOW_AVAILABLE_LOCATIONS) {
            if (fragment.image.zoomScale == 1.0f) {
                fragment.layoutMap.setPadding(0, 0, 0, 0);
            }
            ((LinearLayout) fragment.image.getParent()).invalidate();
        }
    }

    public final AvailableMapFragment fragment;
}
