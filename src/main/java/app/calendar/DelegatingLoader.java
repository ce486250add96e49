/*
 * A loader that hands its work to another loader; kind 1 loads asset file descriptors through the
 * Uri loader it wraps (ProviderDescriptor.build).
 */
package app.calendar;

public final class DelegatingLoader implements Loader {
    public final int kind;
    public final Loader delegate;

    public DelegatingLoader(int kind, Loader delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
