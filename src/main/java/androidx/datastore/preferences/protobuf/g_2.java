/*
 * Copies a window of a byte array into a new array (a(bytes, offset, length)), as the byte-string
 * code of the preferences store asks (ProviderDescriptor implements it).
 */
package androidx.datastore.preferences.protobuf;

public interface g_2 {
    byte[] a(byte[] bytes, int offset, int length);
}
