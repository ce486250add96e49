/*
 * Smallest form of the store holder that a preferences write's success callback completes:
 * d holds the store.
 */
package androidx.datastore.preferences.protobuf;

public final class o_2 {
    public final Object d;

    public o_2(Object d) {
        this.d = d;
    }
}
