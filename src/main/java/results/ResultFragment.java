/*
 * Type of the fragment that h0_2 of kind 6 names in its description.
 */
package results;

public interface ResultFragment {
}
