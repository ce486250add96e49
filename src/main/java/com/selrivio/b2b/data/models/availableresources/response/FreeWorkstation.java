/*
 * One free workstation of a getFreeWorkstations reply, as the booking, map and list screens keep
 * it (also built from other resources and stored as JSON under FREE_LOCATIONS).
 */
package com.selrivio.b2b.data.models.availableresources.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeResource;

@Keep
public class FreeWorkstation extends FreeResource {
}
