/*
 * Merged small holders, told apart by kind. Kind 5 is one value of a toString description built
 * by contacts.AssignContactHolder: e is the value and k the next holder of the chain.
 */
package androidx.fragment.app;

public final class x0_2 {
    public final int kind;
    public Object e;
    public Object k;

    public x0_2(int kind) {
        this.kind = kind;
    }

    // Kind 6 is Conceal's checked key chain: e is the key chain, k the CryptoConfig; q gives the
    // cipher key after checking its length.
    public byte[] q() throws java.io.IOException {
        byte[] key;
        try {
            key = ((com.facebook.crypto.keychain.KeyChain) this.e).getCipherKey();
        } catch (com.facebook.crypto.exception.KeyChainException exception) {
            throw new java.io.IOException(exception);
        }
        b(key, ((com.facebook.crypto.CryptoConfig) this.k).keyLength, "Key");
        return key;
    }

    // Kind 7 is the measurement SDK's tag script interpreter that a VariableScope evaluates through:
    // s gives the result of a value in the scope; a value of this app's scripts is its own result.
    public com.google.android.gms.internal.measurement.o_2 s(Object scope, com.google.android.gms.internal.measurement.o_2 value) {
        return value;
    }

    public static void b(byte[] bytes, int length, String name) {
        if (bytes.length != length) {
            throw new IllegalStateException(name + " should be " + length + " bytes long.");
        }
    }
}
