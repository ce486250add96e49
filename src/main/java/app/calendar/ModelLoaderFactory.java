/*
 * A factory of model loaders that builds its loader from the loaders the multi-model factory
 * holds for other models.
 */
package app.calendar;

public interface ModelLoaderFactory {
    ConfirmClickListener build(MultiModelLoaderFactory factory);
}
