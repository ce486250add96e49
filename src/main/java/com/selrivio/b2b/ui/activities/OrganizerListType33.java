/*
 * Captures List<UserIsOrganizer> as a runtime Type for Gson, which erasure would otherwise reduce
 * to a raw List.
 */
package com.selrivio.b2b.ui.activities;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

    class OrganizerListType33 extends TypeToken<List<UserIsOrganizer>> {
        public OrganizerListType33(MainActivity activity1) {
        }
    }
