/*
 * One range of the organisation's supervised-booking rule, parsed from "low-high:multiplier":
 * an inclusive band of advance bookings and the multiplier that applies inside it.
 */
package rules;

public final class SupervisedBookingRange {
    public int lowerBound;
    public int upperBound;
    public int multiplier;
}
