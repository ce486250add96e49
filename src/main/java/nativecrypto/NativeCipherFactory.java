/*
 * Conceal: the native crypto library that the GCM cipher runs on.
 */
package nativecrypto;

import com.facebook.crypto.util.NativeCryptoLibrary;

public interface NativeCipherFactory extends NativeCryptoLibrary {
}
