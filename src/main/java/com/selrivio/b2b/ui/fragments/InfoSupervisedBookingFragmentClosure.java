/*
 * Subclasses Gson's TypeToken with SupervisedBooking as its argument, so getType() yields that
 * type for deserialization; it also holds a fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.google.gson.reflect.TypeToken;

class InfoSupervisedBookingFragmentClosure extends TypeToken<SupervisedBooking> {
public InfoSupervisedBookingFragmentClosure(InfoSupervisedBookingFragment fragment) {
        this.fragment = fragment;
        }

final InfoSupervisedBookingFragment fragment;
}
