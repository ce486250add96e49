/*
 * Captures the generic type List<UserInfo> in a TypeToken subclass so Gson can read a JSON array
 * into that list type.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AttendeeListTypeToken extends TypeToken<List<UserInfo>> {
    final /* synthetic */ ContactFragment this$0;
    
    public AttendeeListTypeToken(final ContactFragment this$0) {
        this.this$0 = this$0;
    }
}
