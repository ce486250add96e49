/*
 * Empty Gson target: any keys under supervisedBooking are dropped when parsing.
 */
package com.selrivio.b2b.data.models.createprebookingfindslot.response;

import androidx.annotation.Keep;

@Keep
public class SupervisedBooking {
}
