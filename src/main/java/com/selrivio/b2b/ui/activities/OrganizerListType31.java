/*
 * TypeToken for List<UserIsOrganizer>; the anonymous-style subclass is what lets Gson see the
 * element type despite erasure.
 */
package com.selrivio.b2b.ui.activities;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

    class OrganizerListType31 extends TypeToken<List<UserIsOrganizer>> {
        public OrganizerListType31(MainActivity activity1) {
        }
    }
