/*
 * A feature requirement that is met when the device's firmware version is at least a given
 * major.minor. It can also build the message used when the feature is not supported.
 */
package app.yubikey;

import app.calendar.AbstractTypedHolder;

import firmware.DeviceVersion;

import com.selrivio.b2b.ui.auxiliary.SnackbarManager;

public final class YubiKeyVersionRequirement extends AbstractTypedHolder {
    public final DeviceVersion requiredVersion;

    public YubiKeyVersionRequirement(String featureName, int majorVersion, int minorVersion) {
        super(1, featureName);
        int buildVersion = 0;
        // The build part is always 0. For example, (5, 3) becomes 5.3.0, so any 5.3.x device meets
        // the requirement.
        DeviceVersion version = new DeviceVersion(DeviceVersion.toPart(majorVersion), DeviceVersion.toPart(minorVersion), DeviceVersion.toPart(buildVersion));
        this.requiredVersion = version;
    }

    // Roles of the merged holder that a version requirement does not have.
    @Override
    public void bindTo(SnackbarManager manager) {
        throw new NullPointerException();
    }

    @Override
    public String describe() {
        throw new NullPointerException();
    }

    @Override
    public String notSupportedMessage() {
        // The inherited value field is read as the feature name. For example, "OpenPGP" and 5.3.0
        // give "OpenPGP requires YubiKey 5.3.0 or later".
        String featureName = (String) value;
        String versionStr = this.requiredVersion.toString();
        return featureName + " requires YubiKey " + versionStr + " or later";
    }

    @Override
    public boolean matches(DeviceVersion deviceVersion) {
        int specialVersion = 0;
        // A device whose major version is 0 always matches. Otherwise a device at 5.2.4 compared
        // with 5.3.0 gives a negative result and fails, while 5.3.0 or later passes.
        if (deviceVersion.major != specialVersion) {
            DeviceVersion required = this.requiredVersion;
            int comparison = deviceVersion.compareTo(required.major, required.minor, required.micro);
            return comparison >= 0;
        }
        return true;
    }
}
