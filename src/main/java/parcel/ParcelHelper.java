/*
 * Marker read before a parcel is written (JsonContext.accept).
 */
package parcel;

public final class ParcelHelper {

    public static int marker;
}
