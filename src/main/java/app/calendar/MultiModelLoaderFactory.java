/*
 * Gives the model loader registered for a model class and a data class.
 */
package app.calendar;

public interface MultiModelLoaderFactory {
    ConfirmClickListener buildModelLoader(Class<?> modelClass, Class<?> dataClass);
}
