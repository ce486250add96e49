/*
 * Abstract, empty subclass of q1.p0_2 that adds no members of its own.
 */
package com.selrivio.b2b.ui.adapters;

public abstract class BaseListAdapter extends q1.p0_2 {}
