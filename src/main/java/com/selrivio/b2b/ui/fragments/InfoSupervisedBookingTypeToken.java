/*
 * Gives Gson the type SupervisedBooking through a TypeToken subclass, so JSON can be read as one
 * supervised booking in InfoSupervisedBookingFragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.google.gson.reflect.TypeToken;

class InfoSupervisedBookingTypeToken extends TypeToken<SupervisedBooking> {
public InfoSupervisedBookingTypeToken(InfoSupervisedBookingFragment fragment) {
        this.fragment = fragment;
        }

final InfoSupervisedBookingFragment fragment;
}
