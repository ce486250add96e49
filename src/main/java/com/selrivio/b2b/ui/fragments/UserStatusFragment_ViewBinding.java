/*
 * Wires a UserStatusFragment to its inflated layout. The constructor looks up each required view
 * by id in the given root view, casts it to the field's declared type and assigns it straight into
 * the fragment's fields. The fragment must therefore expose those fields, and the layout must
 * contain every id. Four clickable views also get a listener that holds the fragment, and are kept
 * in this object's final fields. The label string passed with each id names the field and, for
 * clickable views, the handler method as well.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.ExpandableHeightGridView;
import com.kizitonwose.calendarview.CalendarView;

public class UserStatusFragment_ViewBinding implements Unbinder {

    /**
     * Must run once the fragment's view hierarchy exists, because every lookup searches the passed
     * root view. The assignments do not depend on each other, so their order only matters inside
     * each clickable block.
     */
    public UserStatusFragment_ViewBinding(UserStatusFragment userStatusFragment, View view) {
        this.target = userStatusFragment;
        // The root coordinator uses the combined find-and-cast helper. The other plain fields find
        // the view first and then cast it in a second call, and both calls get the same id and
        // label.
        userStatusFragment.coordinatorLayout = (CoordinatorLayout) Utils.findRequiredViewAsType(view, R.id.myCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        userStatusFragment.coordinatorLayoutSnackBar = (CoordinatorLayout) Utils.castView(Utils.findRequiredView(view, R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'"), R.id.coordinatorlayout_snackbar, "field 'coordinatorLayoutSnackBar'", CoordinatorLayout.class);
        userStatusFragment.calendarView = (CalendarView) Utils.castView(Utils.findRequiredView(view, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", CalendarView.class);
        userStatusFragment.titleFragment = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.status_txv_title, "field 'titleFragment'"), R.id.status_txv_title, "field 'titleFragment'", TextView.class);
        userStatusFragment.toolbar = (Toolbar) Utils.castView(Utils.findRequiredView(view, R.id.status_toolbar_menu, "field 'toolbar'"), R.id.status_toolbar_menu, "field 'toolbar'", Toolbar.class);
        userStatusFragment.textViewMonthTitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.status_txv_month_name, "field 'textViewMonthTitle'"), R.id.status_txv_month_name, "field 'textViewMonthTitle'", TextView.class);

        // The label names both the field and onPreviousMonthClicked because this one View is used
        // twice: it is cast into imageViewPreviousMonth and it receives a click listener.
        View imageViewPreviousMonth = Utils.findRequiredView(view, R.id.status_img_previous_month, "field 'imageViewPreviousMonth' and method 'onPreviousMonthClicked'");
        userStatusFragment.imageViewPreviousMonth = (ImageView) Utils.castView(imageViewPreviousMonth, R.id.status_img_previous_month, "field 'imageViewPreviousMonth'", ImageView.class);
        // Keeping the raw View here gives this object its own reference to the clicked view,
        // separate from the fragment's field.
        this.previousMonthView = imageViewPreviousMonth;
        // The listener is built with code 1 and the fragment, so which fragment method runs on a
        // click is decided inside ClickDispatchListener.
        imageViewPreviousMonth.setOnClickListener(new ClickDispatchListener(1, userStatusFragment));

        View imageViewNextMonth = Utils.findRequiredView(view, R.id.status_img_next_month, "field 'imageViewNextMonth' and method 'onNextMonthClicked'");
        userStatusFragment.imageViewNextMonth = (ImageView) Utils.castView(imageViewNextMonth, R.id.status_img_next_month, "field 'imageViewNextMonth'", ImageView.class);
        this.nextMonthView = imageViewNextMonth;
        // The next-month view uses a different listener class, which takes the fragment first and
        // then the code.
        imageViewNextMonth.setOnClickListener(new MonthNavigationClickListener(userStatusFragment, 1));

        userStatusFragment.gridViewStatus = (ExpandableHeightGridView) Utils.castView(Utils.findRequiredView(view, R.id.status_grid_statuses, "field 'gridViewStatus'"), R.id.status_grid_statuses, "field 'gridViewStatus'", ExpandableHeightGridView.class);
        userStatusFragment.scrollView = (NestedScrollView) Utils.castView(Utils.findRequiredView(view, R.id.status_scrollview, "field 'scrollView'"), R.id.status_scrollview, "field 'scrollView'", NestedScrollView.class);

        View cardViewAddStatus = Utils.findRequiredView(view, R.id.cardview_add_status, "field 'cardViewAddStatus' and method 'onClickAddStatus'");
        userStatusFragment.cardViewAddStatus = (CardView) Utils.castView(cardViewAddStatus, R.id.cardview_add_status, "field 'cardViewAddStatus'", CardView.class);
        this.addStatusView = cardViewAddStatus;
        // The add-status card reuses the same View for the fragment field, the held reference and
        // the listener, following the pattern of the month arrows.
        cardViewAddStatus.setOnClickListener(new AddStatusClickListener(userStatusFragment));

        View imageIconHelp = Utils.findRequiredView(view, R.id.image_icon_help, "field 'iconHelp' and method 'showDialogHelp'");
        userStatusFragment.iconHelp = (ImageView) Utils.castView(imageIconHelp, R.id.image_icon_help, "field 'iconHelp'", ImageView.class);
        this.helpView = imageIconHelp;
        // The help icon gets StatusDialogClickListener with code 1, and its label ties it to
        // showDialogHelp.
        imageIconHelp.setOnClickListener(new StatusDialogClickListener(userStatusFragment, 1));
    }

    /**
     * These fields hold the four views that received click listeners, one field per clickable
     * block in the constructor.
     */
    public View previousMonthView;
    public View nextMonthView;
    public View addStatusView;
    public View helpView;

    private UserStatusFragment target;

    @Override
    public void unbind() {
        UserStatusFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.coordinatorLayout = null;
        target.coordinatorLayoutSnackBar = null;
        target.calendarView = null;
        target.titleFragment = null;
        target.toolbar = null;
        target.textViewMonthTitle = null;
        target.imageViewPreviousMonth = null;
        target.imageViewNextMonth = null;
        target.gridViewStatus = null;
        target.scrollView = null;
        target.cardViewAddStatus = null;
        target.iconHelp = null;

        previousMonthView.setOnClickListener(null);
        previousMonthView = null;
        nextMonthView.setOnClickListener(null);
        nextMonthView = null;
        addStatusView.setOnClickListener(null);
        addStatusView = null;
        helpView.setOnClickListener(null);
        helpView = null;
    }
}
