/*
 * Cache of animations fetched over the network (kind 1): each one is kept in the app's cache
 * folder under a name made from its URL, first as a temporary file while it is written.
 */
package app.calendar;

import android.content.Context;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AttendeeViewHolder {
    public final Context context;
    public final int kind;

    public AttendeeViewHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public File getCacheDir() {
        File dir = new File(this.context.getCacheDir(), "lottie_network_cache");
        dir.mkdirs();
        return dir;
    }

    public static String cacheFileName(String url, FileExtension extension, boolean temporary) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temporary ? extension.tempExtension() : extension.extension);
    }

    public File writeTempCacheFile(String url, InputStream stream, FileExtension extension) throws IOException {
        File file = new File(getCacheDir(), cacheFileName(url, extension, true));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            for (int read = stream.read(buffer); read != -1; read = stream.read(buffer)) {
                out.write(buffer, 0, read);
            }
        } finally {
            stream.close();
        }
        return file;
    }
}
