/*
 * Play services: a label with a flag, read from a parcel (android.support.v4.media.a_2 index 3).
 */
package labels;

public final class LabelFlag {
    public final String label;
    public final boolean flag;

    public LabelFlag(String label, boolean flag) {
        this.label = label;
        this.flag = flag;
    }
}
