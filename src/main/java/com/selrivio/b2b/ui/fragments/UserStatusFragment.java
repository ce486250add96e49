/*
 * Shows a monthly working-status calendar with a legend grid, month navigation, a help dialog and,
 * when the organisation allows it, a card that opens a dialog for adding a status. updateCalendar
 * reads the status info and organisation modules from Hawk storage and creates one
 * WorkingStatusCalendar, or refreshes the existing one. When the add dialog returns OK,
 * onActivityResult records a pending result and asks MainActivity to fetch the auth config. A
 * later event makes onEventReceive redraw the calendar, show the matching snackbar and clear the
 * pending result. addStatusOpen keeps a second add dialog from opening while one is up.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import base.BaseFragment;
import butterknife.BindView;
import butterknife.OnClick;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.ExpandableHeightGridView;
import com.selrivio.b2b.ui.auxiliary.UserWorkingStatusInformation;
import com.selrivio.b2b.ui.auxiliary.WorkingStatusCalendar;
import com.kizitonwose.calendarview.CalendarView;
import com.orhanobut.hawk.Hawk;

import app.holder.ActionEvent;
import app.util.BookingUtils;

import java.text.DecimalFormat;

public class UserStatusFragment extends BaseFragment {

    /**
     * Re-read from the USER_WORKING_STATUS_INFO key on every updateCalendar call and passed into
     * the calendar adapter.
     */
    public UserWorkingStatusInformation workingStatusInfo;
    public DialogHolder statusHelper;
    /**
     * Created once with the view references; later refreshes only replace its data and edit flag.
     */
    public WorkingStatusCalendar calendarAdapter;
    /**
     * The last add dialog opened; while it is non-null, event 8000 is routed to it instead of
     * redrawing.
     */
    public  AddStatusDialogFragment addStatusDialog = null;
    /**
     * -1 means nothing pending. An OK result for request 3000 sets 4001 and for 3001 sets 4002;
     * onEventReceive turns these into snack_status_updated and status_deleted messages and then
     * resets the value.
     */
    public int pendingResultCode = - 1;
    /**
     * Follows the organisation's usersCanEditWorkingStatus flag each time updateCalendar runs.
     */
    public boolean canEditStatus = true;
    /**
     * Set when the add dialog opens; cleared only by a result for request 3000, whether OK or not.
     */
    public boolean addStatusOpen = false;

    @BindView(R.id.coordinatorLayoutSnackBar)
    CoordinatorLayout coordinatorLayoutSnackBar;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.textViewMonthTitle)
    TextView textViewMonthTitle;
    @BindView(R.id.imageViewPreviousMonth)
    ImageView imageViewPreviousMonth;
    @BindView(R.id.imageViewNextMonth)
    ImageView imageViewNextMonth;
    @BindView(R.id.gridViewStatus)
    ExpandableHeightGridView gridViewStatus;
    @BindView(R.id.settings_title)
    TextView titleFragment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.icon_help)
    ImageView iconHelp;
    @BindView(R.id.card_view_add_status)
    CardView cardViewAddStatus;
    @BindView(R.id.status_scroll)
    NestedScrollView scrollView;

    /**
     * Shows the loading view, then sends the delete with a header built directly from the stored
     * token; a token must be stored or getToken() throws. The response goes to RequestCallback2
     * with the value 5.
     */
    public final void deleteStatus(String id){
        showLoadingView(true, false);
        AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");

        logger.deleteWorkingStatus(
            new StringBuilder("Bearer ").append(authToken.getToken()).toString(), "ANDROID/3.11.7", id
        ).enqueue(new RequestCallback2(this, 5));
    }

    /**
     * Reapplies the header styling and rereads storage on every call, so it also serves as the
     * refresh after a change.
     */
    public final void updateCalendar(){
        android.support.v4.media.session.d_2.F(titleFragment);

        iconHelp.setColorFilter(android.support.v4.media.session.d_2.p());
        cardViewAddStatus.setCardBackgroundColor(android.support.v4.media.session.d_2.p());
        workingStatusInfo = (UserWorkingStatusInformation) Hawk.get("USER_WORKING_STATUS_INFO");
        gridViewStatus.setClickable(false);

        String helpText = getContext().getResources().getString(R.string.status_description);
        DecimalFormat decimalFormat = BookingUtils.decimalFormat;
        ModulesOrganization modulesOrganization = (ModulesOrganization) Hawk.get("MODULES_ORGANIZATION");
        // Editing is allowed only when the modules object exists and its flag is non-null and
        // true; a missing module or a null flag hides the add card.
        if(modulesOrganization!=null && modulesOrganization.getUsersCanEditWorkingStatus()!=null && modulesOrganization.getUsersCanEditWorkingStatus()){
            cardViewAddStatus.setVisibility(View.VISIBLE);
            canEditStatus=true;
            helpText += getContext().getResources().getString(R.string.status_description_add_version);
        }else{
            cardViewAddStatus.setVisibility(View.GONE);
            canEditStatus=false;
        }

        // The adapter keeps its original view references; on later calls only the status data and
        // edit flag are replaced before setup runs again.
        if (calendarAdapter == null) {
            calendarAdapter = new WorkingStatusCalendar(this, calendarView, workingStatusInfo, gridViewStatus,canEditStatus);
        } else {
            calendarAdapter.workingStatusInfo = workingStatusInfo;
            calendarAdapter.selectable = canEditStatus;
        }
        // The month title view is assigned on every call, before setupCalendar runs.
        calendarAdapter.monthTitle = textViewMonthTitle;
        calendarAdapter.setupCalendar();
        // The calendar's content description is copied from the month title text after setup has
        // run.
        calendarAdapter.calendarView.setContentDescription(textViewMonthTitle.getText());
        gridViewStatus.setExpanded(true);
    }

    /**
     * Example: request 3000 with RESULT_OK sets pending to 4001, clears addStatusOpen and triggers
     * fetchAuthConfig; request 3001 with OK sets 4002 and leaves addStatusOpen alone. A non-OK
     * result only clears addStatusOpen for 3000 and keeps any pending value.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data){
        if(resultCode == android.app.Activity.RESULT_OK){
            if(requestCode == 3000)
                pendingResultCode = 4001;
            else if(requestCode == 3001)
                pendingResultCode = 4002;

            if(requestCode == 3000)
                addStatusOpen = false;

            ((MainActivity) getActivity()).fetchAuthConfig();
        }else{
            if(requestCode == 3000)
                addStatusOpen = false;
        }
    }

    @OnClick(R.id.card_view_add_status)
    public void onClickAddStatus(){
        // The guard stops a double tap from stacking two add dialogs.
        if(!addStatusOpen) {
            addStatusOpen = true;
            addStatusDialog = AddStatusDialogFragment.newInstance(null);
            // Setting this fragment as target lets the dialog route its result back to
            // onActivityResult.
            addStatusDialog.setTargetFragment(this, 0);
            addStatusDialog.show(getFragmentManager(), "ADD_STATUS_DIALOG_FRAGMENT");
        }
    }
    @Override
    public final void onEventReceive(ActionEvent event){
        // Event 8000 with a dialog present submits the dialog's form; any other event, or 8000
        // with no dialog, redraws the calendar and reports the pending result.
        if(event.id== 8000 && addStatusDialog!=null){
            if(event.id== 8000){
                addStatusDialog.submitStatus();
            } else{
                addStatusDialog.onButtonCancelClicked();
            }
        }
        else {
            updateCalendar();
            String message = "";
            switch(pendingResultCode){
                case 4001:
                    message = getResources().getString(R.string.snack_status_updated);

                    break;
                case 4002:
                    message = getResources().getString(R.string.status_deleted);
                    break;
            }
            // With no pending result the message stays empty and no snackbar appears; resetting to
            // -1 makes each result announced only once.
            if(!message.equals("")){
                GlobalApplication.showSnackbar(coordinatorLayoutSnackBar, message);
            }
            pendingResultCode = -1;
        }
    }

    @OnClick(R.id.imageViewNextMonth)
    public void onNextMonthClicked(){
        // Moves the calendar forward one month, then announces the month title text for screen
        // readers.
        calendarAdapter.navigateToMonth(1);
        imageViewNextMonth.announceForAccessibility(textViewMonthTitle.getText().toString());
    }

    @OnClick(R.id.imageViewPreviousMonth)
    public void onPreviousMonthClicked(){
        // Moves the calendar back one month and announces the month title text through the
        // next-month view.
        calendarAdapter.navigateToMonth(-1);
        imageViewNextMonth.announceForAccessibility(textViewMonthTitle.getText().toString());
    }

    @Override
    public final void onResume(){
        super.onResume();
        // Sends a focus accessibility event from the main coordinator each time the fragment
        // resumes.
        this.coordinatorLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

    }

    @Override
    public final int getLayoutId(){
        return R.layout.fragment_status;
    }

    @Override
    public final void initView(Bundle container){
        // The first draw uses the same path as later refreshes.
        updateCalendar();
    }

    @OnClick(R.id.icon_help)
    public void showDialogHelp(){
        // The help dialog reuses the error dialog config, with only a title, message and positive
        // label, and is shown through the UI-thread helper.
        ErrorDialogConfig errorDialogHolder = new ErrorDialogConfig();
        errorDialogHolder.title = getResources().getString(R.string.my_states_help_title);
        errorDialogHolder.message = getResources().getString(R.string.my_states_help_description);
        errorDialogHolder.positiveLabel = getResources().getString(R.string.understand);
        showDialogOnUiThread(errorDialogHolder);
    }

}
