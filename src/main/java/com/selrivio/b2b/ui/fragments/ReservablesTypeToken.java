/*
 * Gson token for an ArrayList of ReservablesBooking, so parsing yields that concrete list with
 * typed elements.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ReservablesTypeToken extends TypeToken<ArrayList<ReservablesBooking>> {
    public ReservablesTypeToken() {
    }
}
