/*
 * Gives Gson the UserIsOrganizer type through a TypeToken subclass, and keeps the fragment passed
 * in.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps the type argument readable at runtime despite generic erasure.
 */
class InfoBookingFragmentClosure37 extends TypeToken<UserIsOrganizer> {
    final InfoBookingFragment fragment;
    public InfoBookingFragmentClosure37(InfoBookingFragment fragment) {
        this.fragment = fragment;
    }
}
