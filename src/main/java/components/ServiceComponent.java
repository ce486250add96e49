/*
 * A service component built from its configuration and the application context.
 */
package components;

import android.content.Context;

public class ServiceComponent {
    public final ClientConfig config;
    public final Context context;

    public ServiceComponent(ClientConfig config, Context context) {
        this.config = config;
        this.context = context;
    }
}
