package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class InfoSupervisedBookingFragmentClosure54 extends TypeToken<List<AssignedResource>> {
public InfoSupervisedBookingFragmentClosure54(InfoSupervisedBookingFragment fragment) {
        this.fragment = fragment;
        }

final InfoSupervisedBookingFragment fragment;
}
