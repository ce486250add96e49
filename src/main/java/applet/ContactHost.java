/*
 * A YubiKey application session: the device object whose feature checks FeatureRequirement runs
 * against the firmware version read when the session opened.
 */
package applet;

import app.yubikey.FeatureRequirement;

import firmware.DeviceVersion;

public abstract class ContactHost extends FeatureRequirement {
    public DeviceVersion version;
}
