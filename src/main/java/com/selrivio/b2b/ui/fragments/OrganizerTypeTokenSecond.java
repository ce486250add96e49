/*
 * Second Gson token for UserIsOrganizer; its type comes from the declared superclass argument.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

class OrganizerTypeTokenSecond extends TypeToken<UserIsOrganizer> {
    public OrganizerTypeTokenSecond() {
    }
}
