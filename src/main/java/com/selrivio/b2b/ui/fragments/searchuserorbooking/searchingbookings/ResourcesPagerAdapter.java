/*
 * Supplies the two pages of the parent's pager: page 0 is a ResourcesMapFragment and page 1 a
 * ResourcesListFragment. Each new page receives the parent's selected floor under
 * "EXTRA_MAP_PLANT", serialized with Gson as a one-element JSON array of Floor. The floor is read
 * when each page is created, not when the adapter is built.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ResourcesPagerAdapter extends FragmentPagerAdapter {

    public final ResourcesSearchingFragmentParent parent;

    /**
     * This is always 2, matching the two positions that h handles.
     */
    public final int pageCount;

    public ResourcesPagerAdapter(ResourcesSearchingFragmentParent resourcesSearchingFragmentParent, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.parent = resourcesSearchingFragmentParent;
        this.pageCount = 2;
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }

    @Override
    public final Fragment getItem(int position) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures ArrayList<Floor>, so Gson serializes the
        // elements as Floor.
        Type type = new TypeToken<ArrayList<Floor>>() {
        }.getType();
        ArrayList arrayList = new ArrayList();
        // A null selectedFloor is still added, so the list always has exactly one element.
        arrayList.add(this.parent.selectedFloor);
        // The JSON is built before the position check, so it is built even for positions that
        // return null.
        String floorsJson = gson.toJson(arrayList, type);
        if (position != 0) {
            if (position != 1) {
                // Any position other than 0 and 1 returns null.
                return null;
            }
            Fragment resourcesListFragment = new ResourcesListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_MAP_PLANT", floorsJson);
            resourcesListFragment.setArguments(bundle);
            return resourcesListFragment;
        }
        Fragment resourcesMapFragment = new ResourcesMapFragment();
        Bundle mapBundle = new Bundle();
        mapBundle.putString("EXTRA_MAP_PLANT", floorsJson);
        resourcesMapFragment.setArguments(mapBundle);
        return resourcesMapFragment;
    }
}
