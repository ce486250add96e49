/*
 * Captures the generic type List<AssignedResource> for Gson, so a JSON array can be read as a
 * typed list of assigned resources for InfoSupervisedBookingFragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class InfoSupervisedAssignedResourceListTypeToken extends TypeToken<List<AssignedResource>> {
public InfoSupervisedAssignedResourceListTypeToken(InfoSupervisedBookingFragment fragment) {
        this.fragment = fragment;
        }

final InfoSupervisedBookingFragment fragment;
}
