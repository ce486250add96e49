/*
 * The date picker's invalid-date listener as the merged classes name it (folded library code): c is called
 * when a day outside the selectable range is tapped. The served times-square listener
 * (CalendarPickerView.OnInvalidDateSelectedListener) takes the date instead.
 */
package pa;

public interface b_2 {
    void c();
}
