/*
 * Converts Priority values to stored integers and back. A static block fills valuesByPriority with
 * three fixed pairs (DEFAULT 0, VERY_LOW 1, HIGHEST 2) and builds priorityByValue as its exact
 * inverse, so the two lookups always agree. toValue and fromValue throw rather than return a
 * default when a value has no entry.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import helpers.ActivityDialogHelper;
import com.google.android.datatransport.Priority;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue;
    public static final HashMap<Priority, Integer> valuesByPriority;

    static {
        valuesByPriority = new HashMap<>();
        valuesByPriority.put(Priority.DEFAULT, 0);
        valuesByPriority.put(Priority.VERY_LOW, 1);
        valuesByPriority.put(Priority.HIGHEST, 2);
        priorityByValue = new SparseArray<>();
        // HashMap iteration order is unspecified, but SparseArray.append still keeps keys sorted
        // when they arrive out of order, so the inverse is correct either way.
        for (Priority priority : valuesByPriority.keySet()) {
            priorityByValue.append(valuesByPriority.get(priority), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer integer = valuesByPriority.get(priority);
        // A null priority also ends here, since HashMap.get(null) finds no entry.
        if (integer == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return integer;
    }

    public static Priority fromValue(int priorityValue) {
        Priority priority = priorityByValue.get(priorityValue);
        if (priority == null) {
            throw new IllegalArgumentException(ActivityDialogHelper.concat(priorityValue, "Unknown Priority for value "));
        }

        return priority;
    }
}
