/*
 * Gson type token capturing the generic List<UserIsOrganizer> type so it survives erasure, tied to
 * its FreeOrFullWorkplace instance.
 */
package com.selrivio.b2b.recognition.graphics;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CreatedBookingListTypeToken extends TypeToken<List<UserIsOrganizer>> {
    final FreeOrFullWorkplace this$0;

    public CreatedBookingListTypeToken(FreeOrFullWorkplace workplace) {
        this.this$0 = workplace;
    }
}
