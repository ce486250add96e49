/*
 * Work that MultiModeResponseCallback.dispatch runs at once, or hands to its main-looper Handler
 * (message 1) when a dispatch is already running or deferral is asked for.
 */
package androidx.lifecycle;

public interface SwitchCallback {

    void execute();
}
