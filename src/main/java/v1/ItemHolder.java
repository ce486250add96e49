/*
 * A holder that shows one item.
 */
package v1;

public interface ItemHolder {
    void bind(HolderItem item);
}
