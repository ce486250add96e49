/*
 * What a fallback model loader (AppEnvironment kind 0) is built on; kind tells which.
 */
package app.calendar;

public final class FallbackLoader {
    public final int kind;

    public FallbackLoader(int kind) {
        this.kind = kind;
    }
}
