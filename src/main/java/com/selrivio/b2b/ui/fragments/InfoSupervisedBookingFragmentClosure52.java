package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class InfoSupervisedBookingFragmentClosure52 extends TypeToken<List<FreeWorkstation>> {
public InfoSupervisedBookingFragmentClosure52(InfoSupervisedBookingFragment fragment) {
        this.fragment = fragment;
        }

final InfoSupervisedBookingFragment fragment;
}
