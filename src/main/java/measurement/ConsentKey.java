/*
 * The kinds of consent that the analytics engine asks for (plain stand-in).
 */
package measurement;

public enum ConsentKey {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
