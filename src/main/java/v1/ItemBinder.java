/*
 * Binds an item to the holder that shows it.
 */
package v1;

public interface ItemBinder {
    void bindItem(ItemHolder holder, HolderItem item);
}
