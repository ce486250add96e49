/*
 * Play services: the connected client; getService gives the bound service proxy.
 */
package gmsclient;

import binders.BinderProvider;

public class ClientHolder implements BinderProvider {
    public Object service;

    @Override
    public Object getService() {
        return this.service;
    }
}
