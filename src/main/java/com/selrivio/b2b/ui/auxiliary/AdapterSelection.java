/*
 * Mutable pair of a label and its CancelAllClickListener.
 */
package com.selrivio.b2b.ui.auxiliary;

public final class AdapterSelection {
	
	public String label;
	public com.selrivio.b2b.ui.adapters.CancelAllClickListener adapter;
}
