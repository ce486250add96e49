/*
 * Builds the platform ContentInfo (API 31) for content that is pasted or dropped.
 */
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Wraps the platform ContentInfo.Builder in static calls: createBuilder starts one from the clip
 * and its source, then each setter changes that same builder, which the caller builds afterwards.
 */
public final class ContentInfoHelper {
    private ContentInfoHelper() {
    }

    /**
     * Nothing here calls build; the caller must.
     */
    public static ContentInfo.Builder createBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
