/*
 * Conceal: the GCM algorithm's parts that encrypt and decrypt read (app.calendar.MultiCallback
 * kind 8): the checked key chain (androidx.fragment.app.x0_2 kind 6), the native library
 * (nativecrypto.NativeCipherFactory) and the cipher configuration (CryptoConfig).
 */
package cryptocore;

public final class SupervisedBookingCallback {
    public final Object keyChain;
    public final Object nativeLibrary;
    public final Object cryptoConfig;

    public SupervisedBookingCallback(Object keyChain, Object nativeLibrary, Object cryptoConfig) {
        this.keyChain = keyChain;
        this.nativeLibrary = nativeLibrary;
        this.cryptoConfig = cryptoConfig;
    }
}
