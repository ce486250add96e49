/*
 * Play services: a label with two numbers and a flag, read from a parcel
 * (android.support.v4.media.a_2 index 5).
 */
package connection;

public final class LabeledValue {
    public final String label;
    public final int firstValue;
    public final int secondValue;
    public final boolean flag;

    public LabeledValue(String label, int firstValue, int secondValue, boolean flag) {
        this.label = label;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
    }
}
