/*
 * Loader of an image given as a resource id: keeps the resources that turn the id into a Uri and
 * the loader that then reads that Uri.
 */
package app.calendar;

import android.content.res.Resources;

public final class ResourceUriLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;

    public ResourceUriLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
