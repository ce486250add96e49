/*
 * Posted on the activity's event bus when a resource of a floor is chosen; carries that resource.
 */
package app.holder;

import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;

public final class ResourceEvent {

    public final Resource resource;

    public ResourceEvent(Resource resource) {
        this.resource = resource;
    }
}
