/*
 * Conceal: the one shared holder of the native crypto library (created lazily by
 * app.calendar.MultiCallback(Context)).
 */
package keychain;

import nativecrypto.KeyProvider;

public final class CryptoLibraryProvider {
    public static CryptoLibraryProvider instance;

    public final Object library;

    public CryptoLibraryProvider(int unused) {
        this.library = new KeyProvider();
    }
}
