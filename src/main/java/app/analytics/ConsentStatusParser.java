/*
 * Reads a consent status from its character: '+' policy, '0' denied, '1' granted; any other
 * character leaves it uninitialized.
 */
package app.analytics;

public final class ConsentStatusParser {
    public static ConsentStatus fromChar(char c) {
        switch (c) {
            case '+':
                return ConsentStatus.POLICY;
            case '0':
                return ConsentStatus.DENIED;
            case '1':
                return ConsentStatus.GRANTED;
            default:
                return ConsentStatus.UNINITIALIZED;
        }
    }
}
