/*
 * What RootCheckTask looks for when it decides whether the device is rooted: root management apps,
 * apps that need or hide root, system paths that must
 * stay read-only (at least the seven the mount check reads), and the folders where an su or magisk
 * binary would be found.
 */
package rootcheck;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RootConstants {
    public static final String[] ROOT_APP_PACKAGES = {
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
            "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global", "com.alephzain.framaroot"};

    public static final String[] EXTRA_ROOT_APP_PACKAGES = {
            "com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license", "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro",
            "com.devadvance.rootcloak", "com.devadvance.rootcloakplus", "de.robv.android.xposed.installer",
            "com.saurik.substrate", "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot",
            "com.amphoras.hidemyrootadfree", "com.formyhm.hiderootPremium", "com.formyhm.hideroot"};

    public static final String[] READ_ONLY_PATHS = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    private static final String[] SU_PATHS = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
            "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
            "/system/xbin/", "/cache/", "/data/", "/dev/"};

    private RootConstants() {
    }

    /** The su folders above, plus each folder of the PATH variable (with a trailing slash). */
    public static String[] getBinaryPaths() {
        List<String> paths = new ArrayList<>(Arrays.asList(SU_PATHS));
        String path = System.getenv("PATH");
        if (path != null && !path.isEmpty()) {
            for (String dir : path.split(":")) {
                String folder = dir.endsWith("/") ? dir : dir + "/";
                if (!paths.contains(folder)) {
                    paths.add(folder);
                }
            }
        }
        return paths.toArray(new String[0]);
    }
}
