/*
 * Captures the generic type List<AssignedResource> in a TypeToken subclass so Gson can read a JSON
 * array into that list type at runtime.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AssignedResourceListTypeToken extends TypeToken<List<AssignedResource>> {
    final /* synthetic */ ContactFragment this$0;
    
    public AssignedResourceListTypeToken(final ContactFragment this$0) {
        this.this$0 = this$0;
    }
}
