/*
 * Gson type token carrying UserIsOrganizer, read from the generic superclass when constructed.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

class OrganizerTypeToken extends TypeToken<UserIsOrganizer> {
    public OrganizerTypeToken() {
    }
}
