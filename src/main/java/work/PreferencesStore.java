/*
 * A pending request that a ListenerRegistry keeps until its completion callback runs (smallest
 * form).
 */
package work;

public class PreferencesStore {
}
