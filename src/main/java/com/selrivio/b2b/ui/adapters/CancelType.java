/*
 * Lists the two cancel kinds, FORCE and CANCEL, which carry no extra data.
 */
package com.selrivio.b2b.ui.adapters;

public enum CancelType { FORCE, CANCEL }
