/*
 * Item animator state of a list: the queued batches of change animations, the holders whose
 * change animation runs, and the duration of a change.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DefaultItemAnimator {
    public long changeDuration = 250;
    public final ArrayList changesQueue = new ArrayList();
    public final ArrayList changeAnimations = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public long moveDuration = 250;
    public final ArrayList movesList = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();

    /** Stops any animation still running on the holder's view. */
    public void resetAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
    }

    /**
     * Queues a move of the holder's view from (fromX, fromY) to (toX, toY): the view is offset back
     * to where it was and the move is kept until the pending animations run. No offset, no move.
     */
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int deltaX = toX - (fromX + (int) view.getTranslationX());
        int deltaY = toY - (fromY + (int) view.getTranslationY());
        resetAnimation(holder);
        if (deltaX == 0 && deltaY == 0) {
            return false;
        }
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        pendingMoves.add(holder);
        return true;
    }
}
