/*
 * Handles clicks in a ParkingBookingFragment, dispatching on the action fixed at construction.
 * Action 0 opens the vehicle filter, 1 opens the building filter, and any other value opens the
 * date picker.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

import java.util.ArrayList;

public final class ParkingClickListener extends BaseClickListener
{
  public final int action;
  public final ParkingBookingFragment fragment;

  public ParkingClickListener(ParkingBookingFragment fragmentAux, int type)
  {
    super();
    action = type;
    fragment = fragmentAux;
  }

  @Override
  public final void performAction(View viewAux)
  {
    switch (action)
    {
      case 0:
        // The current selection is wrapped in a one-element list for showFeatureFilter. A null
        // selectedVehicle still gives a list of size one.
        ArrayList parkingCategories = new ArrayList<>();
        {
          parkingCategories.add(fragment.selectedVehicle);
        }

        fragment.showFeatureFilter(fragment.userVehicles, parkingCategories, fragment.getResources().getString(R.string.vehicle), fragment.txtVehicle);
        break;

      case 1:
        ArrayList buildingList = new ArrayList<>();
        {
          // Same wrapping for the building, whose filter writes into txtBuilding.
          buildingList.add(fragment.selectedBuilding);
        }

        fragment.showFeatureFilter(fragment.availableBuildings, buildingList, fragment.getResources().getString(R.string.select_building_title), fragment.txtBuilding);
        break;

      default:
        fragment.showDatePicker(false);
    }
  }
}
