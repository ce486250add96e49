/*
 * The consent given to the analytics engine, by kind, and the source it came from (a lower source
 * may override a higher one). A kind not denied is granted.
 */
package measurement;

import java.util.EnumMap;

public final class ConsentState {
    public final EnumMap<ConsentKey, ConsentStatus> values;
    public final int source;

    public ConsentState(EnumMap values, int source) {
        this.values = new EnumMap<ConsentKey, ConsentStatus>(values);
        this.source = source;
    }

    public ConsentState(int source) {
        this(new EnumMap<ConsentKey, ConsentStatus>(ConsentKey.class), source);
    }

    public static boolean canOverride(int source, int storedSource) {
        return source <= storedSource;
    }

    public boolean isGranted(ConsentKey key) {
        return this.values.get(key) != ConsentStatus.DENIED;
    }
}
