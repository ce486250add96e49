/*
 * The analytics upload job service, told when a job has been processed.
 */
package measurement;

import android.app.job.JobParameters;

public interface BuildingTextWatcher {
    void finishJob(JobParameters params);
}
