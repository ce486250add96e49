/*
 * Marker type that FlagProvider implements (smallest form).
 */
package v6;

public interface l_2 {
}
