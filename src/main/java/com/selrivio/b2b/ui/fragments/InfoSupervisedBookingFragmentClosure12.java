/*
 * Subclasses Gson's TypeToken with List<UserInfo>, keeping the element type that a plain
 * List.class would lose, for Gson deserialization; it also holds a fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class InfoSupervisedBookingFragmentClosure12 extends TypeToken<List<UserInfo>> {
public InfoSupervisedBookingFragmentClosure12(InfoSupervisedBookingFragment fragment) {
        this.fragment = fragment;
        }

final InfoSupervisedBookingFragment fragment;
}
