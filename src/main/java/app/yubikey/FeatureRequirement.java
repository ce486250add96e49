/*
 * A base class for a device object that checks whether a feature is supported before it is used.
 * It throws when the device version fails the feature's test.
 */
package app.yubikey;

import app.calendar.AbstractTypedHolder;

import applet.ContactHost;

import firmware.DeviceVersion;

import java.io.Closeable;

public abstract class FeatureRequirement implements Closeable {
    public final void requireSupported(AbstractTypedHolder feature) {
        // The method requires that the concrete subclass also be a ContactHost. Otherwise this
        // cast throws ClassCastException before any version check runs.
        ContactHost applet = (ContactHost) this;
        DeviceVersion deviceVersion = applet.version;
        if (!feature.matches(deviceVersion)) {
            String exceptionMessage = feature.notSupportedMessage();
            throw new UnsupportedOperationException(exceptionMessage);
        }
    }
}
