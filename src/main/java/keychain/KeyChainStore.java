/*
 * Conceal: the key chain kept in shared preferences, with the configuration and the random source
 * that new IVs are drawn from.
 */
package keychain;

import android.content.Context;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.CryptoConfig;

import java.security.SecureRandom;

public class KeyChainStore extends SharedPrefsBackedKeyChain {
    public final CryptoConfig config;
    public final SecureRandom secureRandom = new SecureRandom();

    public KeyChainStore(Context context, CryptoConfig config) {
        super(context, config);
        this.config = config;
    }
}
