/*
 * Gson type token for UserIsInvited, so Gson can be handed that type for parsing; fragment keeps
 * the info booking fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.google.gson.reflect.TypeToken;

class InfoBookingInvitedTypeToken extends TypeToken<UserIsInvited> {
    final InfoBookingFragment fragment;
    public InfoBookingInvitedTypeToken(InfoBookingFragment fragment) {
        this.fragment = fragment;
    }
}
