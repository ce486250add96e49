/*
 * An app as the measurement service handles it, by its id.
 */
package measurement;

public class AppDescriptor {
    public String appId;
}
