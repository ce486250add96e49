/*
 * Play services: a value with its header and footer, read from a parcel
 * (android.support.v4.media.a_2 index 6).
 */
package envelopes;

import connection.Header;

import requests.Footer;

public final class Envelope {
    public final int value;
    public final Header header;
    public final Footer footer;

    public Envelope(int value, Header header, Footer footer) {
        this.value = value;
        this.header = header;
        this.footer = footer;
    }
}
