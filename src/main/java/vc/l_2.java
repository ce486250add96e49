/*
 * A text buffer; a0 appends a string.
 */
package vc;

public final class l_2 {
    public final StringBuilder text = new StringBuilder();

    public l_2 a0(String string) {
        this.text.append(string);
        return this;
    }
}
