/*
 * Printer element of a formatter under construction (smallest form: what app.auth2.ApiCallbackTask's builder role compiles against).
 */
package org.joda.time.format;

public interface a0_2 {
}
