/*
 * A base controller that keeps whichever holder it is given through setHolder.
 */
package app.ui.presenters;

public abstract class ViewController {

    public ViewHolder holder;

    public void setHolder(ViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}
