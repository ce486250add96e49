/*
 * One Comparator holding four orderings chosen by kind. Kind 0 sorts assigned resources by name,
 * kind 1 sorts recurrences by ascending priority, and kind 2 sorts free-seat maps by ascending
 * shift start time. Any other kind sorts views by descending Z, so the highest view comes first.
 */
package app.ui.comparators;

import android.view.View;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.Recurrence;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.FreeSeatsMap;

import androidx.core.view.ViewCompat;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class RecurrenceComparator implements Comparator {
    // selects which of the bundled orderings compare() applies
    public final int kind;

    public RecurrenceComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AssignedResource assignedResource = (AssignedResource) obj;
                AssignedResource assignedResource2 = (AssignedResource) obj2;
                try {
                    // The String comparison is case-sensitive. A null resource or name is caught,
                    // its stack trace printed, and the pair treated as equal.
                    return assignedResource.getResource().getName().compareTo(assignedResource2.getResource().getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            case 1:
                Recurrence recurrence = (Recurrence) obj;
                Recurrence recurrence2 = (Recurrence) obj2;
                // Priorities are unboxed and compared explicitly; for example, 2 against 5 returns
                // -1, so priority 2 sorts first. A null priority throws NullPointerException.
                if (recurrence.getPriority().intValue() > recurrence2.getPriority().intValue()) {
                    return 1;
                }
                return recurrence.getPriority().intValue() < recurrence2.getPriority().intValue() ? -1 : 0;
            case 2:
                FreeSeatsMap freeSeatsMap = (FreeSeatsMap) obj;
                FreeSeatsMap freeSeatsMap2 = (FreeSeatsMap) obj2;
                // Start times are compared with explicit branches; for example, 1000 against 500
                // returns 1, which places the 500 shift first.
                if (freeSeatsMap.getParkingRuleShift().getStartMs() > freeSeatsMap2.getParkingRuleShift().getStartMs()) {
                    return 1;
                }
                return freeSeatsMap.getParkingRuleShift().getStartMs() < freeSeatsMap2.getParkingRuleShift().getStartMs() ? -1 : 0;
            default:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = new WeakHashMap();
                float firstZ = ViewCompat.getZ(view);
                float secondZ = ViewCompat.getZ(view2);
                // The sign is reversed: Z 4 against Z 1 returns -1, so higher views sort ahead of
                // lower ones.
                if (firstZ > secondZ) {
                    return -1;
                }
                if (firstZ < secondZ) {
                    return 1;
                }
                return 0;
        }
    }
}
