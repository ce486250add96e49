/*
 * Encrypts and decrypts Hawk's stored values, keyed by the entry's key (Conceal-backed in
 * app.calendar.MultiCallback kind 8). Hawk's own contract of the same name is internal to it.
 */
package cryptocore;

public interface Encryption {
    String encrypt(String key, String value) throws Exception;

    String decrypt(String key, String value) throws Exception;
}
