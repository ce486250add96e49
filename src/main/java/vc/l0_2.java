/*
 * A file-system path, kept as its text.
 */
package vc;

public final class l0_2 {
    public final String path;

    public l0_2(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return this.path;
    }
}
