/*
 * Options of a shape built by ProviderBuilder: the default corner size, in pixels.
 */
package app.credentials.provider;

public final class ProviderOptions {
    public final int cornerSize;

    public ProviderOptions(int cornerSize) {
        this.cornerSize = cornerSize;
    }
}
