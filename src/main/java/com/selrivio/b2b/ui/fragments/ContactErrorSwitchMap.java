/*
 * Empty abstract class with no members, so it holds no state or behaviour.
 */
package com.selrivio.b2b.ui.fragments;

public abstract class ContactErrorSwitchMap {
}
