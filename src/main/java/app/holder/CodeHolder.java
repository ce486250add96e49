/*
 * Immutable holder for one integer code set at construction.
 */
package app.holder;

public final class CodeHolder {

    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
