/*
 * Captures List<UserInfo> for Gson through a TypeToken subclass, like UserInfoListTypeTokenA, and
 * keeps the EditLocationBookingFragment passed to it.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserInfoListTypeTokenB extends TypeToken<List<UserInfo>> {
    final EditLocationBookingFragment fragment;
    public UserInfoListTypeTokenB(EditLocationBookingFragment context) {
        this.fragment = context;
    }
}
