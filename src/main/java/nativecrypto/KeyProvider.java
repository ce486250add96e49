/*
 * Conceal: the system-loaded native crypto library.
 */
package nativecrypto;

import com.facebook.crypto.util.SystemNativeCryptoLibrary;

public class KeyProvider extends SystemNativeCryptoLibrary implements NativeCipherFactory {
}
