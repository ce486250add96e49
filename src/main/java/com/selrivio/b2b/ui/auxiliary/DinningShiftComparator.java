/*
 * One untyped Comparator whose comparatorKind picks among four orders: booking periods by start
 * then end time, booking slots by start, dining area rule shifts by start, and map entries by the
 * natural order of their keys. Callers must pass elements of the type that matches the kind, or
 * the casts throw ClassCastException.
 */
package com.selrivio.b2b.ui.auxiliary;

import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

import app.booking.BookingSlot;

public final class DinningShiftComparator implements Comparator {

	/** Comparator identifier */
	public final int comparatorKind;

	public DinningShiftComparator(int comparatorKind) {
		this.comparatorKind = comparatorKind;
	}

	@Override
	public int compare(Object o1, Object o2) {
		switch (this.comparatorKind) {
		case 0:
			final BookingPeriod p1 = (BookingPeriod) o1;
			final BookingPeriod p2 = (BookingPeriod) o2;
			// Ties on start fall back to end: two periods that both start at 9:00 and end at 10:00
			// and 11:00 put the 10:00 one first.
			int compareResult = 0;
			final long start1 = p1.startDate.getTimeInMillis();
			final long start2 = p2.startDate.getTimeInMillis();
			if (start1 > start2) {
				compareResult = 1;
			} else if (start1 < start2) {
				compareResult = -1;
			}
			if (compareResult == 0) {
				final long end1 = p1.endDate.getTimeInMillis();
				final long end2 = p2.endDate.getTimeInMillis();
				if (end1 > end2) {
					compareResult = 1;
				} else if (end1 < end2) {
					compareResult = -1;
				}
			}
			return compareResult;
		case 1:
			final BookingSlot startDate = (BookingSlot) o1;
			final BookingSlot endDate = (BookingSlot) o2;
			if (startDate.getStartDate() < endDate.getStartDate()) {
				return -1;
			} else {
				return startDate.getStartDate() == endDate.getStartDate() ? 0 : 1;
			}

		case 2:
			final DinningAreaRuleShift first = (DinningAreaRuleShift) o1;
			final DinningAreaRuleShift second = (DinningAreaRuleShift) o2;
			// Equal start times yield 0.
			return first.getStartMs() < second.getStartMs() ? -1 : (first.getStartMs() > second.getStartMs() ? 1 : 0);

		default:
			// Natural order of the entries' keys.
			final Map.Entry firstEntry = (Map.Entry) o1;
			final Map.Entry secondEntry = (Map.Entry) o2;
			final Comparable firstKey = (Comparable) firstEntry.getKey();
			final Comparable secondKey = (Comparable) secondEntry.getKey();
			// A null key fails here with NullPointerException before compareTo runs.
			Objects.requireNonNull(firstKey);
			Objects.requireNonNull(secondKey);
			return firstKey.compareTo(secondKey);
		}
	}
}
