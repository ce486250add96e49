/*
 * What the analytics engine starts with: the elapsed time and its init parameters.
 */
package measurement;

import com.google.android.gms.internal.measurement.i1_2;

public final class ReferrerDetails {
    public long elapsedTime;
    public i1_2 initParams;
}
