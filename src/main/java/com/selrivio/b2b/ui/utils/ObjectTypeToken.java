/*
 * Gson TypeToken subclass for Object that keeps a reference to its enclosing UrlIntentDetector.
 */
package com.selrivio.b2b.ui.utils;

import com.google.gson.reflect.TypeToken;

class ObjectTypeToken extends TypeToken<Object> {
    final UrlIntentDetector this$0;

    public ObjectTypeToken(UrlIntentDetector urlIntentDetector) {
        this.this$0 = urlIntentDetector;
    }
}
