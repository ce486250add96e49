/*
 * Gson TypeToken subclass that keeps List<UserInfo> as its type despite erasure; it holds a
 * reference to the ResourcesMapFragment that created it.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ResourcesMapUserInfoListTypeToken extends TypeToken<List<UserInfo>> {
    final ResourcesMapFragment this$0;

    public ResourcesMapUserInfoListTypeToken(final ResourcesMapFragment this$0) {
        this.this$0 = this$0;
    }
}
