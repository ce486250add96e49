/*
 * A click listener whose integer action code decides what a click does and how the untyped target
 * is cast. Code 0 dismisses the login help dialog, 1 starts a parking resource search from the
 * controller's selections, and 2 starts a search in a resources fragment. Any other code passes
 * the view to the preferences fragment. A target of the wrong type for its code throws
 * ClassCastException.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesSearchingFragmentParent;

import java.util.ArrayList;

import logging.ErrorLogger;

public final class MultiActionClickListener extends BaseClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener (int action, Object target) {
        super ();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void performAction (View view) {
        switch ( action ) {
            case 0:
                ((LoginHelpDialogBuilder) target).dialog.dismiss ();
                break;
            case 1:
                {
                    // Progress is shown before the request is built. The selected building, floor
                    // and location must be non-null, or the id getters throw.
                    ParkingBookingController controller = (ParkingBookingController) ((TaskRunnable) target).target;
                    controller.showLoading ( true );
                    AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get( "AUTHTOKEN" );
                    String buildingId = controller.selectedBuilding.getId ();
                    String floorId = controller.selectedFloor.getId ();
                    double capacity = controller.getMaxCostPerHour ();
                    // A capacity of 0 or less sends null so that no minimum applies, while 4.0 is
                    // sent as 4.0.
                    Double minimumCapacity = capacity > 0.0 ? controller.getMaxCostPerHour () : null;
                    String locationId = controller.selectedLocation.getidLocation ();
                    ArrayList featureIds = controller.getSelectedFeatureIds ();
                    // An empty feature list is sent as null rather than as an empty array.
                    String[] featureIdArray = featureIds.size () > 0
                            ? (String[]) featureIds.toArray ( new String[featureIds.size ()] )
                            : null;
                    // The request carries a "Bearer " header built from the AuthToken read under
                    // the AUTHTOKEN key, and it is enqueued with a ResourceSearchCallback that is
                    // given the controller.
                    controller.parkingApi.getResourcesByFloor ( ErrorLogger.appendToken ( token, new StringBuilder ( "Bearer " ) ),
                            "ANDROID/3.11.7", buildingId, floorId, null, minimumCapacity, locationId, featureIdArray,
                            null ).enqueue ( new ResourcesByFloorCallback ( controller ) );
                    break;
                }
            case 2:
                ((ResourcesSearchingFragmentParent) target).showFloorSelector ();
                break;
            default:
                ((PreferenciasUserFragment) target).showTimePicker (view);
        }
    }
}
