/*
 * Gives Gson the UserIsOrganizer type through a TypeToken subclass, and keeps the fragment passed
 * in.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

/**
 * The type argument survives erasure in the superclass signature, where TypeToken reads it.
 */
class InfoBookingFragmentClosure38 extends TypeToken<UserIsOrganizer> {
    final InfoBookingFragment fragment;
    public InfoBookingFragmentClosure38(InfoBookingFragment fragment) {
        this.fragment = fragment;
    }
}
