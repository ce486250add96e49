/*
 * Subclasses Gson's TypeToken so the type UserIsOrganizer can be handed to Gson for parsing, and
 * keeps the given fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

class EditLocationOrganizerTypeToken extends TypeToken<UserIsOrganizer> {
    final EditLocationBookingFragment fragment;
    public EditLocationOrganizerTypeToken(EditLocationBookingFragment context) {
        this.fragment = context;
    }
}
