/*
 * Chooses between the local and the remote version of a module.
 */
package modules;

import android.content.Context;

public interface ModuleSelector {
    ModuleSelection select(Context context, String moduleId, VersionLookup lookup);
}
