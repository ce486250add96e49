/*
 * One entry of a factory registry: the class it handles and the factory for it.
 */
package registry;

import views.ViewFactory;

public class FactoryEntry {
    public final Class<?> type;
    public final ViewFactory factory;

    public FactoryEntry(Class<?> type, ViewFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
