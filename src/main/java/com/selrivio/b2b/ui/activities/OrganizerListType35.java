/*
 * Gson TypeToken capturing List<UserIsOrganizer>, letting a JSON array deserialize into typed
 * organizer entries.
 */
package com.selrivio.b2b.ui.activities;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

    class OrganizerListType35 extends TypeToken<List<UserIsOrganizer>> {
        public OrganizerListType35(MainActivity activity1) {
        }
    }
