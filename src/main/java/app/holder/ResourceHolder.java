/*
 * Immutable wrapper around one Resource from the resources-by-floor models.
 */
package app.holder;

import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;

public final class ResourceHolder {

    public final Resource resource;

    public ResourceHolder(Resource resource) {
        this.resource = resource;
    }
}
