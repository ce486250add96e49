/*
 * Gson TypeToken subclass that captures List<AssignationInfo> as a full generic type, keeping a
 * reference to the ResourcesMapFragment that built it.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import com.selrivio.b2b.data.models.assignsupervisedbooking.request.AssignationInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AssignationInfoListTypeToken extends TypeToken<List<AssignationInfo>> {
    final ResourcesMapFragment this$0;

    public AssignationInfoListTypeToken(final ResourcesMapFragment this$0) {
        this.this$0 = this$0;
    }
}
