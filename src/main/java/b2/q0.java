/*
 * The value that QueueViewModelFactory.store hands back from its second slot.
 */
package b2;

public final class q0 {
}
