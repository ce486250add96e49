/*
 * An entry that ParkingShiftComparator's default rule sorts by its order, lowest first.
 */
package ordering;

public class OrderedEntry {
    public int order;
}
