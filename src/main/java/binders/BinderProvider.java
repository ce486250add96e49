/*
 * Play services: a client that hands out the bound remote service.
 */
package binders;

public interface BinderProvider {
    Object getService();
}
