/*
 * Reply of checkOutFixedResource.
 */
package com.selrivio.b2b.data.models.checkoutfixedresource.response;

import androidx.annotation.Keep;

/**
 * Has no fields, so any JSON body parses into an empty object and nothing from it is kept.
 */
@Keep
public class CheckOutFixedResourceResponse {
}
