/*
 * Parser element of a formatter under construction (smallest form for app.auth2.ApiCallbackTask's builder role).
 */
package org.joda.time.format;

public interface y_2 {
}
