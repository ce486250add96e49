/*
 * Glide: a pool key that can be given back to its pool once unused (a() offers it back; the
 * library's type is not public).
 */
package y4;

public interface j_2 {
    void a();
}
