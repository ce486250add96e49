/*
 * Empty interface with no methods; it declares no behavior.
 */
package com.selrivio.b2b.ui.auxiliary;

public interface HelpClickListener {
}
