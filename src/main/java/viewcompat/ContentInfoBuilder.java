/*
 * A builder of content info (what is pasted or dropped): link URI, flags and extras, then build.
 */
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setLinkUri(Uri uri);

    ContentInfoWrapper build();

    void setFlags(int flags);

    void setExtras(Bundle bundle);
}
