/*
 * Maps a UserVehicleBuilding.VehicleStatus ordinal to a case number: VALIDATED is 1, LOCKED is 2 and
 * every other status is 0. Each entry is set in its own try, so a missing constant raises a
 * NoSuchFieldError that is ignored, leaving that slot at 0 while the other entry is still filled.
 */
package com.selrivio.b2b.ui.adapters;

import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;

public abstract class VehicleStatusSwitchMap {
    public static final int[] $SwitchMap$com$selrivio$b2b$data$models$getvehicleuser$response$UserVehicleBuilding$Status = new int[UserVehicleBuilding.VehicleStatus.values().length];

    static {
        try {
            $SwitchMap$com$selrivio$b2b$data$models$getvehicleuser$response$UserVehicleBuilding$Status[UserVehicleBuilding.VehicleStatus.VALIDATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$selrivio$b2b$data$models$getvehicleuser$response$UserVehicleBuilding$Status[UserVehicleBuilding.VehicleStatus.LOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
