/*
 * A holder that shows one item.
 */
package v1;

public interface AttendeeViewHolder {
    void bind(HolderItem item);
}
