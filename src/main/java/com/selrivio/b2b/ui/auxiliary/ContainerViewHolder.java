/*
 * Holds a single LinearLayout container; it is not assigned in the constructor and must be set
 * from outside.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;
import android.widget.LinearLayout;

public final class ContainerViewHolder extends com.kizitonwose.calendarview.ui.ViewContainer {

    public LinearLayout container;

    public ContainerViewHolder(View itemView) {
        super(itemView);
    }
}
