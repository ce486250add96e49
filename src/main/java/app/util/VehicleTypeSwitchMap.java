/*
 * Lookup table that a switch over Vehicle.VehicleType reads through. Indexed by ordinal, it gives case
 * numbers 1 to 8 in a fixed order that does not depend on how the enum declares its constants.
 */
package app.util;

import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;

// Maps each vehicle type ordinal to its switch case index.
public abstract class VehicleTypeSwitchMap {
    /**
     * Sized from the enum at class load. The entry for any constant not set below stays 0, which
     * matches no case.
     */
    public static final int[] VEHICLE_TYPE = new int[Vehicle.VehicleType.values().length];

    static {
        // Each entry is guarded on its own. A constant missing from Vehicle.VehicleType at run time
        // throws NoSuchFieldError, is skipped, and leaves the other entries filled.
        try {
            VEHICLE_TYPE[Vehicle.VehicleType.CAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VEHICLE_TYPE[Vehicle.VehicleType.ELECTRIC_CAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            VEHICLE_TYPE[Vehicle.VehicleType.BICYCLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            VEHICLE_TYPE[Vehicle.VehicleType.MOTORCYCLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            VEHICLE_TYPE[Vehicle.VehicleType.ELECTRIC_MOTORCYCLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            VEHICLE_TYPE[Vehicle.VehicleType.ELECTRIC_SCOOTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            VEHICLE_TYPE[Vehicle.VehicleType.TRUCK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            VEHICLE_TYPE[Vehicle.VehicleType.BUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
