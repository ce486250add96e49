/*
 * Gives Gson the full generic type UserIsOrganizer so JSON can be read into that model; the
 * fragment is only stored.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps the UserIsOrganizer type argument at runtime, where a plain class
 * literal could not carry it.
 */
class UserIsOrganizerTypeToken extends TypeToken<UserIsOrganizer> {
    final BookingDinnerFragment fragment;

    public UserIsOrganizerTypeToken(final BookingDinnerFragment fragment) {
        this.fragment = fragment;
    }
}
