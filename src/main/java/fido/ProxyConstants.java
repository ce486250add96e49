/*
 * Play services FIDO: constants of the remote service proxy.
 */
package fido;

public final class ProxyConstants {
    public static final int MARKER = 0;

    private ProxyConstants() {
    }
}
