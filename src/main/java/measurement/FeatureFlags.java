/*
 * Flags of the analytics engine's trigger registration, in the form of Flags.
 */
package measurement;

public final class FeatureFlags {
    public static final Flags classifyTriggerErrors = new Flags(Boolean.FALSE);
    public static final Flags maxTriggerRetryDelay = new Flags(0);
}
