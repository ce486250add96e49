package com.selrivio.b2b.ui.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.booking.ResourceInfo;

class InfoSupervisedBookingFragmentClosure6 extends TypeToken<List<ResourceInfo>> {
public InfoSupervisedBookingFragmentClosure6(InfoSupervisedBookingFragment fragment) {
        this.fragment = fragment;
        }

final InfoSupervisedBookingFragment fragment;
}
