/*
 * Turns taps on the booking map into selection changes shared by the map and the parent screen.
 * The tapped resource is matched by id to the parent's list entry. In the available-locations view
 * with single or multiple selection, that entry is toggled on both the map data and the parent
 * list and counted, and any random auto-selection is dropped. The resource is then posted on the
 * activity-scoped event bus as a PendingHolder with code 999990. In ASSING_SELECTION mode the event is
 * also posted, without any selection change.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import app.booking.ResourceInfo;
import app.holder.PendingHolder;

import com.selrivio.b2b.ui.auxiliary.MapAnimationListener;

import java.util.ArrayList;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public final class MapSelectionListener implements MapAnimationListener {
    public final SupervisedBookingMapFragment mapFragment;

    public MapSelectionListener(SupervisedBookingMapFragment supervisedBookingMapFragment) {
        super();
        this.mapFragment = supervisedBookingMapFragment;
    }

    @Override // com.selrivio.b2b.ui.auxiliary.MapAnimationListener
    public final void onAnimationFrame() {
        this.mapFragment.image.getScrollPosition();
        this.mapFragment.image.getZoomedRect();
        this.mapFragment.image.getCurrentZoom();
    }

    @Override // com.selrivio.b2b.ui.auxiliary.MapAnimationListener
    public final void onTransformChanged(ResourceInfo tappedResource) {
        SupervisedBookingMapFragment mapFragment = this.mapFragment;
        SupervisedBookingFragmentParent parent = mapFragment.parent;
        if (tappedResource != null) {
            String id = tappedResource.getId();
            ArrayList resources = parent.resources;
            ResourceInfo resourceInfo = null;
            // The lookup is linear and stops at the first id match. The map entry and the parent
            // entry are both updated below, so they agree whether or not they are the same object.
            if (resources != null) {
                int size = resources.size();
                for (int i = 0; i < size; i++) {
                    ResourceInfo candidate = (ResourceInfo) resources.get(i);
                    if (candidate.getId().equals(id)) {
                        resourceInfo = candidate;
                        break;
                    }
                }
            }
            // Invisible resources ignore taps entirely: no toggle and no event.
            if (resourceInfo.getVisible()) {
                if (mapFragment.viewMode == SupervisedBookingMapFragment.ViewMode.SHOW_AVAILABLE_LOCATIONS && (mapFragment.selectionMode == SupervisedBookingMapFragment.SelectionMode.MULTIPLE_SELECTION || mapFragment.selectionMode == SupervisedBookingMapFragment.SelectionMode.SINGLE_SELECTION)) {
                    ArrayList<ResourceInfo> mapResources = mapFragment.image.getaData();
                    int size = mapResources.size();
                    for (int i = 0; i < size; i++) {
                        ResourceInfo next2 = mapResources.get(i);
                        if (!next2.getId().equals(resourceInfo.getId())) {
                            // In single selection, non-matching entries the walk meets are
                            // cleared.
                            if (mapFragment.selectionMode == SupervisedBookingMapFragment.SelectionMode.SINGLE_SELECTION) {
                                next2.setSelected(false);
                            }
                            continue;
                        }
                        // Once selectedCount equals randomSelectCount, only deselection goes
                        // through. With a cap of 3 and 3 selected, tapping an unselected resource
                        // changes nothing, while tapping a selected one clears it and drops the
                        // count to 2.
                        if (parent.requiredCount != mapFragment.selectedCount || resourceInfo.isSelected()) {
                            // The new state is the inverse of the parent entry's state. It is
                            // written to the map entry, then copied back, and marked manual so
                            // that switching random selection off later keeps it.
                            next2.setSelected(!resourceInfo.isSelected());
                            next2.setManualSelected(next2.isSelected());
                            resourceInfo.setSelected(next2.isSelected());
                            resourceInfo.setManualSelected(resourceInfo.isSelected());
                            if (mapFragment.selectionMode == SupervisedBookingMapFragment.SelectionMode.ASSING_SELECTION) {
                                next2.setAssignedContact(resourceInfo.getAssignedContact());
                            }
                            if (mapFragment.selectionMode == SupervisedBookingMapFragment.SelectionMode.SINGLE_SELECTION) {
                                next2.isSelected().booleanValue();
                            } else if (mapFragment.selectionMode == SupervisedBookingMapFragment.SelectionMode.MULTIPLE_SELECTION) {
                                if (!next2.isSelected()) {
                                    mapFragment.selectedCount--;
                                } else {
                                    mapFragment.selectedCount++;
                                }
                            }
                            // A manual tap ends random mode: the parent clears its automatic picks
                            // and the switch is unchecked.
                            if (parent.switchSelectRandomResources.isChecked()) {
                                parent.clearAutoSelection();
                                parent.switchSelectRandomResources.setChecked(false);
                            }
                        }
                        break;
                    }
                    // Redraws the map so the changed selection shows before the event is posted.
                    mapFragment.image.invalidate();
                    // Notify the activity scope about the touched resource
                    PendingHolder event = new PendingHolder(999990);
                    event.state = resourceInfo;
                    EventBusActivityScope.getDefault(mapFragment.getActivity()).post(event);
                }
                if (mapFragment.selectionMode == SupervisedBookingMapFragment.SelectionMode.ASSING_SELECTION) {
                    PendingHolder event2 = new PendingHolder(999990);
                    event2.state = resourceInfo;
                    EventBusActivityScope.getDefault(mapFragment.getActivity()).post(event2);
                }
            }
        }
    }
}
