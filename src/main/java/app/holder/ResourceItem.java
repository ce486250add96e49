/*
 * Immutable wrapper around a single Resource, stored as given at construction.
 */
package app.holder;

import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;

public final class ResourceItem {

    public final Resource resource;

    public ResourceItem(Resource resource) {
        this.resource = resource;
    }
}
