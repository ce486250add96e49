/*
 * A unit of work run inside a database transaction of the folded-in transport runtime's event
 * store (EventPurgeCallback, IncidentFragmentCallback): execute does the work and returns its result.
 */
package sync;

public interface GuardedSection {
    Object execute();
}
