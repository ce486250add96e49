/*
 * Tells the version of a module that the app carries (local) and the one the platform offers
 * (remote); 0 means none.
 */
package modules;

import android.content.Context;

public interface VersionLookup {
    int localVersion(Context context, String moduleId);

    int remoteVersion(Context context, String moduleId, boolean forceStaging);
}
