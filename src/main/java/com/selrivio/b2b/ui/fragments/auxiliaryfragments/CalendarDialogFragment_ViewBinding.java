/*
 * Connects a calendar dialog's fields to views in an inflated layout. The constructor looks up
 * each required view by resource ID, casts it to the expected type and stores it on the target
 * fragment. Three of those views also get click listeners built around the target: the
 * previous-month arrow, the next-month arrow and the save text. The binding keeps each of those
 * three views in its own public field. All lookups run once, in a fixed order, when the binding is
 * built from the fragment and its root view.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.kizitonwose.calendarview.CalendarView;
import butterknife.internal.Utils;

public class CalendarDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the same view that was assigned to the fragment's previous-month field, so the binding
   * keeps its own reference to each view it gave a listener.
   */
  public final View previousMonthView;

  public final View nextMonthView;

  public final View acceptView;

  /**
   * Every lookup is marked required, and the quoted string names the fragment field, and for
   * clickable views also the handler, that the view belongs to.
   */
  public CalendarDialogFragment_ViewBinding(final CalendarDialogFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_custom_dialog_calendar_title, "field 'title'", TextView.class);
    target.calendarView = Utils.castView(Utils.findRequiredView(source, R.id.custom_dialog_calendar_calendarView, "field 'calendarView'"), R.id.custom_dialog_calendar_calendarView, "field 'calendarView'", CalendarView.class);
    target.textViewMonthTitle = Utils.castView(Utils.findRequiredView(source, R.id.custom_dialog_add_status_txv_month_name, "field 'textViewMonthTitle'"), R.id.custom_dialog_add_status_txv_month_name, "field 'textViewMonthTitle'", TextView.class);
    // One local is reused for each clickable view: it is cast into the fragment field, copied into
    // this binding's field, then given its listener, so these three steps must stay together for
    // each view.
    View view;
    view = Utils.findRequiredView(source, R.id.custom_dialog_calendar_img_previous_month, "field 'imageViewPreviousMonth' and method 'onPreviousMonthClicked'");
    target.imageViewPreviousMonth = Utils.castView(view, R.id.custom_dialog_calendar_img_previous_month, "field 'imageViewPreviousMonth'", ImageView.class);
    previousMonthView = view;
    view.setOnClickListener(new com.selrivio.b2b.ui.fragments.FragmentClickListener4(target, 2));
    view = Utils.findRequiredView(source, R.id.custom_dialog_calendar_img_next_month, "field 'imageViewNextMonth' and method 'onNextMonthClicked'");
    target.imageViewNextMonth = Utils.castView(view, R.id.custom_dialog_calendar_img_next_month, "field 'imageViewNextMonth'", ImageView.class);
    nextMonthView = view;
    view.setOnClickListener(new NextMonthClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_custom_dialog_calendar_save, "field 'buttonAccept' and method 'onButtonAcceptClicked'");
    target.buttonAccept = Utils.castView(view, R.id.txt_custom_dialog_calendar_save, "field 'buttonAccept'", TextView.class);
    acceptView = view;
    view.setOnClickListener(new AcceptClickListener(target));
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.custom_dialog_add_status_scrollview, "field 'scrollView'"), R.id.custom_dialog_add_status_scrollview, "field 'scrollView'", NestedScrollView.class);
  }

    @Override
    public void unbind() {
    }
}
