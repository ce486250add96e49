/*
 * Play services FIDO: the connected client; getService gives the bound service proxy.
 */
package fido;

import binders.BinderProvider;

public class FidoClient implements BinderProvider {
    public Object service;

    @Override
    public Object getService() {
        return this.service;
    }
}
