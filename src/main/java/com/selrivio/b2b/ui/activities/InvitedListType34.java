/*
 * TypeToken for List<UserIsInvited>, giving Gson the element type it needs to build typed
 * invitation objects.
 */
package com.selrivio.b2b.ui.activities;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.google.gson.reflect.TypeToken;

import java.util.List;

    class InvitedListType34 extends TypeToken<List<UserIsInvited>> {
        public InvitedListType34(MainActivity activity1) {
        }
    }
