/*
 * Type of the text-direction algorithm that FixedSlotCallback.isRtlText works with when it is
 * built as a direction check (FixedSlotCallback(DirectionAlgorithm, boolean)).
 */
package textdirection;

public interface DirectionAlgorithm {
}
