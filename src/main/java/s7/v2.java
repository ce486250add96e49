/*
 * The analytics engine's event interceptor, under the name the dispatcher implements.
 */
package s7;

import measurement.EventInterceptor;

public interface v2 extends EventInterceptor {
}
