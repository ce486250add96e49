/*
 * Gson TypeToken for reading one FindSlotGroup from JSON; this$0 holds the FindSlotAdapter passed
 * to the constructor.
 */
package com.selrivio.b2b.ui.adapters;

import com.selrivio.b2b.ui.auxiliary.FindSlotGroup;
import com.google.gson.reflect.TypeToken;

class FindSlotGroupTypeToken extends TypeToken<FindSlotGroup> {

    final FindSlotAdapter this$0;

    public FindSlotGroupTypeToken(FindSlotAdapter FindSlotAdapter1) {
        super();
        this$0 = FindSlotAdapter1;
    }
}
