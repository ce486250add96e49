/*
 * The name a telemetry client sends its events under.
 */
package requests;

public class ClientIdentity {
    public final String name;

    public ClientIdentity(String name) {
        this.name = name;
    }
}
