/*
 * Category test of a bookable resource: WORKSTATION, PARKING, SPACE or DINNING_AREA, read from the
 * resource's subcategory.
 */
package resources;

import app.booking.ResourceInfo;

public final class ResourceTypes {

    private ResourceTypes() {
    }

    /** False when the resource has no subcategory. */
    public static boolean isResourceType(ResourceInfo resource, String category) {
        return resource.getSubcategory() != null && category.equals(resource.getSubcategory().getCategory());
    }
}
