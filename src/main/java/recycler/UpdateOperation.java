/*
 * One queued adapter change as TaggedDispatcher.dispatchUpdate forwards it to the layout manager:
 * command 1 = add, 2 = remove, 4 = update, 8 = move, with the first position and the item count.
 */
package recycler;

public class UpdateOperation {
    public int command;
    public int positionStart;
    public int itemCount;

    public UpdateOperation(int command, int positionStart, int itemCount) {
        this.command = command;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
