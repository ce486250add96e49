/*
 * What the analytics engine sends the measurement service when the app is launched: the app's
 * identity.
 */
package measurement;

public final class LaunchPayload extends AppDescriptor {
}
