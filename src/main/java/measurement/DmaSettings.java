/*
 * The DMA consent settings of the analytics engine: the ad user data consent, its source, whether
 * the DMA rules apply and the CPS string; parse reads the stored form, fromBundle a Bundle of
 * consent values.
 */
package measurement;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * Consent values are kept by kind, alongside the source, whether DMA applies and the CPS string.
 * The Boolean constructor and parse store AD_USER_DATA, even when it is only UNINITIALIZED.
 * fromBundle stores it only when the bundle says "granted" or "denied".
 */
public final class DmaSettings {
    public final EnumMap<ConsentKey, ConsentStatus> values = new EnumMap<>(ConsentKey.class);
    public final int source;
    public final Boolean dmaApplies;
    public final String cps;

    public DmaSettings(EnumMap values, int source, Boolean dmaApplies, String cps) {
        // Copies the entries into this object's own map, so later changes to the caller's map do
        // not reach these settings.
        this.values.putAll(values);
        this.source = source;
        this.dmaApplies = dmaApplies;
        this.cps = cps;
    }

    public DmaSettings(Boolean adUserData, int source, Boolean dmaApplies, String cps) {
        this(new EnumMap<ConsentKey, ConsentStatus>(ConsentKey.class), source, dmaApplies, cps);
        // A null adUserData still creates an entry, UNINITIALIZED, instead of leaving the key
        // absent.
        this.values.put(ConsentKey.AD_USER_DATA, statusOf(adUserData));
    }

    public static ConsentStatus statusOf(Boolean value) {
        // Null is checked before unboxing: null gives UNINITIALIZED, TRUE gives GRANTED, FALSE
        // gives DENIED.
        return value == null ? ConsentStatus.UNINITIALIZED : (value ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
    }

    public static DmaSettings parse(String stored) {
        // The source is 100 when nothing is stored. For example "30:…" yields 30 and "x:…" falls
        // back to 100. Only the part before the first colon is read; everything else stays null or
        // UNINITIALIZED.
        int source = 100;
        if (stored != null) {
            String[] parts = stored.split(":");
            try {
                source = Integer.parseInt(parts[0]);
            } catch (NumberFormatException e) {
                source = 100;
            }
        }
        return new DmaSettings((Boolean) null, source, null, null);
    }

    public static DmaSettings fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentKey, ConsentStatus> values = new EnumMap<>(ConsentKey.class);
        // Any other string, or a missing key, leaves AD_USER_DATA out of the map. A null bundle
        // would throw here.
        String adUserData = bundle.getString("ad_user_data");
        if ("granted".equals(adUserData)) {
            values.put(ConsentKey.AD_USER_DATA, ConsentStatus.GRANTED);
        } else if ("denied".equals(adUserData)) {
            values.put(ConsentKey.AD_USER_DATA, ConsentStatus.DENIED);
        }
        return new DmaSettings(values, source, null, null);
    }
}
