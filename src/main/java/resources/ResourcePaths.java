/*
 * Paths of resources on the class path, relative to root ("/").
 */
package resources;

import okio.ByteString;
import paths.Path;

public final class ResourcePaths {
    public static final Path root = new Path(ByteString.encodeUtf8("/"));
}
