/*
 * One free space (meeting room) of a getFreeSpaces reply, as the booking, map and list screens
 * keep it.
 */
package com.selrivio.b2b.data.models.availableresources.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeResource;

@Keep
public class FreeSpace extends FreeResource {
}
