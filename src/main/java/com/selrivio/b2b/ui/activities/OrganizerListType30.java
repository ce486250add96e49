/*
 * Gson TypeToken capturing List<UserIsOrganizer>, letting Gson build a typed list from a JSON
 * array at runtime.
 */
package com.selrivio.b2b.ui.activities;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

    class OrganizerListType30 extends TypeToken<List<UserIsOrganizer>> {
        public OrganizerListType30(MainActivity activity1) {
        }
    }
