/*
 * Keeps the generic type List<ResourceInfo> for Gson, letting a JSON array become a typed list of
 * resource infos in InfoSupervisedBookingFragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.booking.ResourceInfo;

class InfoSupervisedResourceInfoListTypeToken extends TypeToken<List<ResourceInfo>> {
public InfoSupervisedResourceInfoListTypeToken(InfoSupervisedBookingFragment fragment) {
        this.fragment = fragment;
        }

final InfoSupervisedBookingFragment fragment;
}
