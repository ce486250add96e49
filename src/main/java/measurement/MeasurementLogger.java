/*
 * Log of the measurement engine, one channel a priority (VehicleClickListener's channels under
 * their other names too); safeAppId marks an app id that goes into a log line.
 */
package measurement;

import android.util.Log;

public class MeasurementLogger extends VehicleClickListener {
    public final LogChannel fatal = new LogChannel(Log.ASSERT);
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel alert = new LogChannel(Log.WARN);
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    public static Object safeAppId(String appId) {
        return appId;
    }
}
