/*
 * The channels of the analytics log that app.calendar.MultiCallback.logMessage picks by level:
 * error, warning (A: internal, B: plain, C: service), info, debug and verbose (A, B, C alike).
 */
package analytics;

import android.util.Log;

public class AnalyticsEvents {
    public final EventSender firstEvent = new EventSender(Log.ERROR);
    public final EventSender secondEventA = new EventSender(Log.WARN);
    public final EventSender secondEventB = new EventSender(Log.WARN);
    public final EventSender secondEventC = new EventSender(Log.WARN);
    public final EventSender thirdEvent = new EventSender(Log.INFO);
    public final EventSender fourthEvent = new EventSender(Log.DEBUG);
    public final EventSender fifthEventA = new EventSender(Log.VERBOSE);
    public final EventSender fifthEventB = new EventSender(Log.VERBOSE);
    public final EventSender fifthEventC = new EventSender(Log.VERBOSE);
}
