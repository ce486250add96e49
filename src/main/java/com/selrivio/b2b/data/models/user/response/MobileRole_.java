/*
 * The mobile role nested in a department's user: the same shape as MobileRole.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

@Keep
public class MobileRole_ extends MobileRole {
}
