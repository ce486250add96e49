/*
 * Binds an item to the holder that shows it.
 */
package v1;

public interface WeekKey {
    void bindItem(AttendeeViewHolder holder, HolderItem item);
}
