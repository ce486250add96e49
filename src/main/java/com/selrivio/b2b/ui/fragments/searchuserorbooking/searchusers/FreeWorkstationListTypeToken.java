/*
 * Captures the generic type List<FreeWorkstation> in a TypeToken subclass so Gson can read a JSON
 * array into that list type at runtime.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FreeWorkstationListTypeToken extends TypeToken<List<FreeWorkstation>> {
    final /* synthetic */ ContactFragment this$0;
    
    public FreeWorkstationListTypeToken(final ContactFragment this$0) {
        this.this$0 = this$0;
    }
}
