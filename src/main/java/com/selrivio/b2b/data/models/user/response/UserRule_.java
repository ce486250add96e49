/*
 * The booking rule nested in a department's user: the same shape as UserRule.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

@Keep
public class UserRule_ extends UserRule {
}
