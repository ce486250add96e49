/*
 * Subclasses Gson's TypeToken so the full generic type List<UserInfo> survives erasure and can be
 * handed to Gson for parsing.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserInfoListTypeTokenA extends TypeToken<List<UserInfo>> {
    final EditLocationBookingFragment fragment;
    public UserInfoListTypeTokenA(EditLocationBookingFragment context) {
        this.fragment = context;
    }
}
