/*
 * Gson TypeToken capturing List<UserIsInvited>, so a JSON array of invitations parses into typed
 * objects, not maps.
 */
package com.selrivio.b2b.ui.activities;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.google.gson.reflect.TypeToken;

import java.util.List;

    class InvitedListType32 extends TypeToken<List<UserIsInvited>> {
        public InvitedListType32(MainActivity activity1) {
        }
    }
