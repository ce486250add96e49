/*
 * Mutable pair of an untyped value and a selected flag, both starting at the Java defaults, null
 * and false.
 */
package com.selrivio.b2b.ui.adapters;

/**
 * Holds a value together with its selection state.
 **/
public final class SelectableValue {
    public boolean selected;
    public Object value;
}
