/*
 * The part of the analytics engine that holds its event interceptor; value is the engine
 * (an AnalyticsTracker). A part of the engine (r3). Plain stand-in: it is ready on any thread.
 */
package measurement;

public final class InterceptorHost extends s7.r3 {
    public Object value;
    public EventInterceptor interceptor;

    public void checkThread() {
    }

    public void checkReady() {
    }
}
