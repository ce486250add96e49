/*
 * Play services: a client's request for a service connection (the library's is not public);
 * android.support.v4.media.a_2 writes it as fields 1 to 15 and reads it back.
 */
package requests;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import connection.FeatureInfo;

/**
 * Each field is final and set once by the constructor, but the arrays and the Bundle it holds stay
 * open to change through any other reference to them.
 */
public final class ConnectionRequest {
    /**
     * Zero-length arrays, one instance each; sharing them is harmless because an empty array has
     * no elements to change.
     */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final FeatureInfo[] DEFAULT_FEATURES = new FeatureInfo[0];

    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public final String packageName;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final FeatureInfo[] defaultFeatures;
    public final FeatureInfo[] features;
    public final boolean telemetryEnabled;
    public final int requestCode;
    public final boolean idsRequested;
    public final String attributionTag;

    /**
     * Stores every argument as passed: nothing is checked, copied or defaulted, so a null array or
     * string stays null, and changes the caller later makes to a passed array show here too.
     */
    public ConnectionRequest(int version, int serviceId, int clientVersion, String packageName, IBinder binder, Scope[] scopes, Bundle extras, Account account, FeatureInfo[] defaultFeatures, FeatureInfo[] features, boolean telemetryEnabled, int requestCode, boolean idsRequested, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.packageName = packageName;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.features = features;
        this.telemetryEnabled = telemetryEnabled;
        this.requestCode = requestCode;
        this.idsRequested = idsRequested;
        this.attributionTag = attributionTag;
    }
}
