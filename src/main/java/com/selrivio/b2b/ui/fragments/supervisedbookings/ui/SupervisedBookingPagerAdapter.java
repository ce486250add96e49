/*
 * Builds the two pages of the supervised booking pager: index 0 is a map fragment and index 1 is a
 * list fragment, both tied to the parent. Each build serializes the parent's selected floor to
 * JSON with Gson, as a one-element list, and passes it as "EXTRA_MAP_PLANT". A page therefore sees
 * the floor that is current when it is created. The page count is fixed at 2.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class SupervisedBookingPagerAdapter extends FragmentPagerAdapter {
    public final SupervisedBookingFragmentParent parent;
    public final int pageCount;

    public SupervisedBookingPagerAdapter(SupervisedBookingFragmentParent supervisedBookingFragmentParent, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.parent = supervisedBookingFragmentParent;
        this.pageCount = 2;
    }

    @Override
    public final Fragment getItem(int i) {
        Fragment fragment;
        SupervisedBookingMapFragment.SelectionMode selectionMode;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic ArrayList<Floor> type, so Gson
        // serializes the list as a list of floors.
        Type type = new TypeToken<ArrayList<Floor>>() {
        }.getType();
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.parent.selectedFloor);
        String json = gson.toJson(arrayList, type);
        switch (i) {
            case 0:
                // Attendee mode 200 opens the map in ASSING_SELECTION and every other mode in
                // MULTIPLE_SELECTION; the view mode is always SHOW_AVAILABLE_LOCATIONS. Both enums
                // go through putSerializable, which works because Java enums are Serializable.
                if (this.parent.flowType == 200) {
                    selectionMode = SupervisedBookingMapFragment.SelectionMode.ASSING_SELECTION;
                } else {
                    selectionMode = SupervisedBookingMapFragment.SelectionMode.MULTIPLE_SELECTION;
                }
                SupervisedBookingMapFragment.ViewMode viewMode = SupervisedBookingMapFragment.ViewMode.SHOW_AVAILABLE_LOCATIONS;
                fragment = new SupervisedBookingMapFragment(this.parent);
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_MAP_PLANT", json);
                bundle.putSerializable("EXTRA_MODE_SELECT", selectionMode);
                bundle.putSerializable("EXTRA_MODE_VIEW", viewMode);
                fragment.setArguments(bundle);
                break;
            case 1:
                // The parent and an empty resource list are set as fields rather than bundle
                // arguments, so they are not in the fragment's arguments.
                SupervisedBookingListFragment listFragment = new SupervisedBookingListFragment();
                listFragment.showFloorFilter = true;
                listFragment.resourceList = new ArrayList<>();
                listFragment.bookingParent = this.parent;
                Bundle bundle2 = new Bundle();
                bundle2.putString("EXTRA_MAP_PLANT", json);
                listFragment.setArguments(bundle2);
                fragment = listFragment;
                break;
            // Any index other than 0 or 1 yields null.
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }
}
