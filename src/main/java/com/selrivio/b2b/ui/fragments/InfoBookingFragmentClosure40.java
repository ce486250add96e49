package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.google.gson.reflect.TypeToken;

class InfoBookingFragmentClosure40 extends TypeToken<UserIsInvited> {
    final InfoBookingFragment fragment;
    public InfoBookingFragmentClosure40(InfoBookingFragment fragment) {
        this.fragment = fragment;
    }
}
