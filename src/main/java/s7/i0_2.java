/*
 * The analytics engine's remote service (smallest form its callers compile against).
 */
package s7;

public interface i0_2 {
}
