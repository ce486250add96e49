/*
 * A named piece of an animation's content, matched against key paths by its name.
 */
package d2;

public interface k_2 {
    String getName();
}
