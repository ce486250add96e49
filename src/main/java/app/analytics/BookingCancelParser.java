/*
 * Reads a consent status from its character: '+' policy, '0' denied, '1' granted; any other
 * character leaves it uninitialized.
 */
package app.analytics;

public final class BookingCancelParser {
    public static BookingCancelController fromChar(char c) {
        switch (c) {
            case '+':
                return BookingCancelController.POLICY;
            case '0':
                return BookingCancelController.DENIED;
            case '1':
                return BookingCancelController.GRANTED;
            default:
                return BookingCancelController.UNINITIALIZED;
        }
    }
}
