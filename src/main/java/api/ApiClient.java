/*
 * Plain stand-in for the Google telemetry client: send writes the batch to the log and completes
 * at once (the telemetry service is not reachable from here).
 */
package api;

import android.content.Context;
import android.util.Log;

import androidx.emoji2.text.u_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.MeasurementConfig;
import requests.ClientIdentity;
import requests.EventBatch;

public class ApiClient {
    public static final u_2 API = new u_2("ClientTelemetry.API");

    public final Context context;
    public final ClientIdentity identity;
    public final MeasurementConfig config;

    public ApiClient(Context context, Object activity, u_2 api, ClientIdentity identity, MeasurementConfig config) {
        this.context = context;
        this.identity = identity;
        this.config = config;
    }

    public Task<Void> send(EventBatch batch) {
        Log.d("Telemetry", this.identity.name + ": " + batch.events.size() + " events");
        return Tasks.forResult(null);
    }
}
