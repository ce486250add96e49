/*
 * Type key of the scoped repository that a ServiceContainer opens for DeferredTaskRunnable.
 */
package repository;

public final class ScopedRepository {
}
