/*
 * Supplies a view holder and a controller, which TimeSelectorPresenter then links together.
 */
package app.ui.presenters;

import android.view.LayoutInflater;

public interface ViewControllerFactory {
    ViewHolder createViewHolder(LayoutInflater layoutInflater);

    ViewController createController();
}
