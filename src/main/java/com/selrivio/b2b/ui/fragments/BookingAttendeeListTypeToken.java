/*
 * Captures List<UserInfo> as a runtime type so Gson can deserialize JSON into user info objects
 * for BookingFragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BookingAttendeeListTypeToken extends TypeToken<List<UserInfo>> {
    final BookingFragment fragment;

    public BookingAttendeeListTypeToken(final BookingFragment fragment) {
        this.fragment = fragment;
    }
}
