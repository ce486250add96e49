/*
 * Subclasses Gson's TypeToken to keep the generic type List<FreeWorkstation>, so a JSON array can
 * be read as typed free workstations for InfoSupervisedBookingFragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class InfoSupervisedWorkstationListTypeToken extends TypeToken<List<FreeWorkstation>> {
public InfoSupervisedWorkstationListTypeToken(InfoSupervisedBookingFragment fragment) {
        this.fragment = fragment;
        }

final InfoSupervisedBookingFragment fragment;
}
