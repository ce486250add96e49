/*
 * Wraps one string so that instances are equal and hash alike exactly when their strings are
 * equal. It prints as StringHeaderFactory{value='…'}.
 */
package app.calendar;

import helpers.ActivityDialogHelper;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // value must be non-null, because equals and hashCode call methods on it.
        return obj instanceof StringHeaderFactory ? this.value.equals(((StringHeaderFactory) obj).value) : false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ActivityDialogHelper.appendToString(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}
