/*
 * A slash-separated path held as its UTF-8 bytes: getName is its last segment, resolve appends a
 * child path (an absolute child replaces it).
 */
package paths;

import okio.ByteString;

public final class Path {
    public final ByteString bytes;

    public Path(ByteString bytes) {
        this.bytes = bytes;
    }

    public String getName() {
        String path = bytes.utf8();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Path resolve(String child) {
        String path = bytes.utf8();
        if (child.startsWith("/")) {
            return new Path(ByteString.encodeUtf8(child));
        }
        return new Path(ByteString.encodeUtf8(path.endsWith("/") ? path + child : path + "/" + child));
    }

    @Override
    public String toString() {
        return bytes.utf8();
    }
}
