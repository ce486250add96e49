/*
 * Smallest form of the image-loader type that the app's folded loader factories build and return
 * (a model loader of the image library, named here by its callers).
 */
package app.calendar;

public interface Loader {
}
