/*
 * The organization nested in a department: the same shape as Organization.
 */
package com.selrivio.b2b.data.models.user.response;

import androidx.annotation.Keep;

@Keep
public class Organization_ extends Organization {
}
