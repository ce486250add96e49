/*
 * The package and binary checks of RootCheckTask: whether any of the given apps is installed,
 * and whether a binary (su, magisk) stands in one of RootConstants' folders.
 */
package rootcheck;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

public final class RootDetector {
    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    public boolean isAnyPackageInstalled(List packages) {
        PackageManager packageManager = this.context.getPackageManager();
        for (Object name : packages) {
            try {
                packageManager.getPackageInfo((String) name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed: the next package is tried.
            }
        }
        return false;
    }

    public static boolean binaryExists(String binaryName) {
        for (String folder : RootConstants.getBinaryPaths()) {
            if (new File(folder, binaryName).exists()) {
                return true;
            }
        }
        return false;
    }
}
