/*
 * Captures ArrayList<UserIsOrganizer> for Gson, so parsing yields that concrete list class with
 * typed organizer elements.
 */
package com.selrivio.b2b.ui.activities;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

    class OrganizerArrayListTypeToken extends TypeToken<ArrayList<UserIsOrganizer>> {
        public OrganizerArrayListTypeToken(MainActivity activity1) {
        }
    }
