/*
 * Mutable pair of long values marking a range's start and end.
 */
package com.selrivio.b2b.ui.fragments;

public final class TimeRange {
    public long start;
    public long end;
}
