/*
 * Handles a tap on a cession's cancel control by building an ErrorDialogConfig and showing it
 * through the adapter's host fragment. A cession can have a non-empty recurrent id that it shares
 * with at least one other entry in the adapter's items. Such a cession gets a dialog with three
 * choices: cancel only this cession (CessionActionClickListener kind 0), cancel the whole
 * recurrence (CancelAllClickListener, added as an extra DialogOption), or exit. Any other cession
 * gets a two-button dialog whose positive action is CessionRemoveClickListener. Both
 * single-cession paths end in the adapter's fetchCessions or fetchFixedCessions, chosen by whether
 * the cession is a CessionParking.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.AdapterSelection;

import java.util.ArrayList;

import base.BaseFragment;
import app.booking.BookingSlot;

public final class CessionCancelClickListener implements View.OnClickListener
{
    /**
     * The adapter whose items are searched for the recurrence and whose host fragment shows the
     * dialog.
     */
    public final BookingRecurrentAdapter adapter;
    public final BookingSlot cession;

    public CessionCancelClickListener(BookingRecurrentAdapter myCessionsAdapter, BookingSlot cession)
    {
        this.adapter = myCessionsAdapter;
        this.cession = cession;
    }

    @Override
    public final void onClick(View v)
    {
        BookingRecurrentAdapter myCessionsAdapter;
        com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig errorDialogConfig;
        BookingSlot cession2;
        com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig errorDialogConfig2;
        View.OnClickListener cessionActionClickListener;
        String str;
        String str2;
        BaseFragment baseFragment;
        CancelAllClickListener cancelAllClickListener;
        myCessionsAdapter = adapter;
        baseFragment = myCessionsAdapter.fragment;
        cession2 = cession;
        // A null or empty recurrent id goes straight to the single-cession dialog below.
        if (cession2.getRecurrentId() != null && !cession2.getRecurrentId().equals(""))
        {
            ArrayList<BookingSlot> allCessions;
            int cessionsInRow;
            allCessions = myCessionsAdapter.items;
            cessionsInRow = 0;
            // Only offer cancelling the whole recurrence when more than one cession shares it
            for (BookingSlot cession : allCessions)
            {
                // The count includes the tapped cession itself when it is in items, so a count of
                // 2 means at least one sibling exists. The loop stops there because only "more
                // than one" matters. Example: if three entries share id R, the loop breaks after
                // the second match.
                if (cession.getRecurrentId() != null && cession.getRecurrentId().equals(cession2.getRecurrentId()))
                {
                    cessionsInRow++;
                    if (cessionsInRow > 1)
                    {
                        break;
                    }
                }
            }
            if (cessionsInRow > 1)
            {
                str = baseFragment.getResources().getString( R.string.cession_cancel_recurrence_question_title);
                str2 = baseFragment.getResources().getString(  R.string.cession_cancel_recurrence_question_description);
                errorDialogConfig = new com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig();
                errorDialogConfig2 = errorDialogConfig;
                errorDialogConfig2.title = str;
                errorDialogConfig2.message = str2;
                errorDialogConfig2.positiveLabel =  baseFragment.getResources().getString( R.string.cession_cancel_recurrence_button_only_cession);
                // The "only this cession" button does the same fetch dispatch as
                // CessionRemoveClickListener.
                cessionActionClickListener = new com.selrivio.b2b.ui.adapters.CessionActionClickListener(CessionCancelClickListener.this.adapter, 0, CessionCancelClickListener.this.cession);
                errorDialogConfig2.positiveAction = cessionActionClickListener;
                errorDialogConfig2.cancelable = true;
                errorDialogConfig2.negativeLabel =  baseFragment.getResources().getString( R.string.exit);
                str2 =  baseFragment.getResources().getString( R.string.cession_cancel_recurrence_button_all_cessions);
                cancelAllClickListener = new CancelAllClickListener(myCessionsAdapter, cession2);
                AdapterSelection cancelAllOption = new AdapterSelection();
                cancelAllOption.adapter = cancelAllClickListener;
                cancelAllOption.label = str2;
                // A fresh config may have no options list, so the list is created on demand before
                // the cancel-all option is appended.
                if (errorDialogConfig2.items == null)
                {
                    errorDialogConfig2.items = new ArrayList<>();
                }
                errorDialogConfig2.items.add(cancelAllOption);
                baseFragment.showDialogOnUiThread(errorDialogConfig2);
                // Returning here keeps the single-cession dialog below from also being shown.
                return;
            }
        }
        str = baseFragment.getResources().getString( R.string.cession_cancel_question_title);
        str2 = baseFragment.getResources().getString( R.string.cession_cancel_question_description);
        errorDialogConfig = new com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig();
        errorDialogConfig2 = errorDialogConfig;
        errorDialogConfig2.title = str;
        errorDialogConfig2.message = str2;
        errorDialogConfig2.positiveLabel =  baseFragment.getResources().getString( R.string.anular);
        cessionActionClickListener = new com.selrivio.b2b.ui.adapters.CessionRemoveClickListener(myCessionsAdapter, cession2);
        errorDialogConfig2.positiveAction = cessionActionClickListener;
        errorDialogConfig2.cancelable = true;
        errorDialogConfig2.negativeLabel =  baseFragment.getResources().getString( R.string.back);
        baseFragment.showDialogOnUiThread(errorDialogConfig2);
    }
}
