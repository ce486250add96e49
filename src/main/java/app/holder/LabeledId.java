/*
 * Immutable pairing of an integer code with its text label.
 */
package app.holder;

public final class LabeledId {

    public final String label;
    public final int code;

    public LabeledId(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
