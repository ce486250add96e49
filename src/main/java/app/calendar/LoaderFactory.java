/*
 * Smallest form of a loader factory: builds a loader from the registry it is given.
 */
package app.calendar;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
