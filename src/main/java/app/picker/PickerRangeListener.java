/*
 * The values a picker offers and how many of them are in use.
 */
package app.picker;

public class PickerRangeListener {
    public Object[] values;
    public int count;
}
