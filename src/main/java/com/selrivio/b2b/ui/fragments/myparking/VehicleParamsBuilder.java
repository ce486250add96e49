/*
 * Collects the parameters of a vehicle request by name.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import java.util.HashMap;

public final class VehicleParamsBuilder {
    public final HashMap values = new HashMap();
}
