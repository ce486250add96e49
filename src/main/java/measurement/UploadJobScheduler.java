/*
 * Schedules the analytics engine's upload job (plain stand-in: nothing is queued for upload, so
 * an app is never eligible for client-side upload); owner is the engine.
 */
package measurement;

import android.app.job.JobScheduler;

import com.google.android.gms.internal.measurement.s5_2;

public class UploadJobScheduler {
    public final Object owner;
    public boolean initialized;
    public JobScheduler jobScheduler;
    public Long uploadDelay;

    public UploadJobScheduler(Object owner) {
        this.owner = owner;
    }

    public void register() {
        ((AnalyticsTracker) this.owner).componentCount++;
    }

    public s5_2 uploadEligibility() {
        return s5_2.CLIENT_UPLOAD_INELIGIBLE;
    }

    public void scheduleUpload(Long delayMillis) {
        this.uploadDelay = delayMillis;
    }
}
