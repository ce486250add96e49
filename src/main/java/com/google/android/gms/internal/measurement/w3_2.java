/*
 * An app's measurement configuration as far as client-side upload goes: D tells whether it is
 * enabled, E gives the upload settings, whose q is the upload address (empty when none).
 */
package com.google.android.gms.internal.measurement;

public final class w3_2 {

    public boolean sgtmEnabled;
    public String sgtmUrl = "";

    public boolean D() {
        return this.sgtmEnabled;
    }

    public w3_2 E() {
        return this;
    }

    public String q() {
        return this.sgtmUrl;
    }
}
