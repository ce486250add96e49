/*
 * Settings of the analytics engine's start: the preference interval, trigger fetching, the upload
 * delay, the delay after boot, remote and identity settings and launch reporting, in the form of
 * Flags (stand-in values: off).
 */
package measurement;

public final class PickerRangeListener {
    public static final Flags preferenceInterval = new Flags(0L);
    public static final Flags triggerFetch = new Flags(Boolean.FALSE);
    public static final Flags uploadDelay = new Flags(0L);
    public static final Flags bootDelaySeconds = new Flags(0);
    public static final Flags remoteSetting = new Flags("");
    public static final Flags identityFlag = new Flags("");
    public static final Flags launchFlag = new Flags(Boolean.FALSE);
    // Every flag of the engine, in registration order (read before a flag value is looked up).
    public static final java.util.List items = java.util.Collections.unmodifiableList(java.util.Arrays.asList(preferenceInterval, triggerFetch, uploadDelay, bootDelaySeconds, remoteSetting, identityFlag, launchFlag));
}
