/*
 * Holds the service container from which DeferredTaskRunnable's default kind opens a scoped
 * repository.
 */
package services;

public final class ServiceContainerHolder {
    public ServiceContainer container;
}
