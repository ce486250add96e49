/*
 * Gson type token for List<Floor>; as a subclass of TypeToken it keeps the generic type at
 * runtime, and it holds the ResourcesPagerAdapter passed to it.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ResourcesPagerFloorListTypeToken extends TypeToken<List<Floor>> {
    final ResourcesPagerAdapter adapter;

    public ResourcesPagerFloorListTypeToken(ResourcesPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
