/*
 * Tests whether a character is '&' or '=', and, used as an ObjectConstructor, returns whatever
 * ConstructorConstructor.m gives.
 */
package app.util.callbacks;

import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

public final class UrlSeparatorMatcher implements CharPredicate, ObjectConstructor {

    @Override
    public final boolean matches(char c2) {
        return c2 == '&' || c2 == '=';
    }

    @Override
    public final Object construct() {
        return new java.util.concurrent.ConcurrentSkipListMap();
    }
}
