/*
 * Stores one group in both rootView and contentView, so the two fields always refer to the same
 * object.
 */
package app.ui.presenters;

import android.view.ViewGroup;

public abstract class ViewHolder {

    public final ViewGroup rootView;

    public final ViewGroup contentView;

    public ViewHolder(ViewGroup viewGroup) {
        this.rootView = viewGroup;
        this.contentView = viewGroup;
    }
}
