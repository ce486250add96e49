/*
 * Smallest form of the loader registry that the folded loader factories ask for the loader of a
 * model class and a data class.
 */
package app.calendar;

public interface LoaderRegistry {
    Loader create(Class<?> modelClass, Class<?> dataClass);
}
