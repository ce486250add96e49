/*
 * Provides the components of the app; context is the application context they are built with.
 */
package components;

import android.content.Context;

public class ComponentProvider {
    public Context context;
}
