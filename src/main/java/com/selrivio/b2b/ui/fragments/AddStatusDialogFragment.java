/*
 * Shows a dialog where the user picks a working status from the organization's stored list and
 * either single days or a period on a calendar, then sends them to the booking API as status
 * exceptions. onViewCreated builds the API client, fills the spinner, sets up the shared
 * WorkingStatusCalendar in single-day mode and preselects the date given to newInstance. The
 * period switch changes mode and clears the selection. Accept needs a complete selection, asks for
 * confirmation when a chosen day already has an entry of event type 1, then calls submitStatus.
 * Closing reports to the target fragment through onActivityResult.
 */
package com.selrivio.b2b.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import android.support.v4.media.session.d_2;
import app.dispatch.ApiClientFactory;
import api.client.BookingApi;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.edituseruorkstatusevent.request.NewUserWorkingStatusException;
import com.selrivio.b2b.data.models.getuserjobstatusevent.response.WorkingStatus;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBookingComparator;
import com.selrivio.b2b.data.models.getuserworkingstatuses.response.UserWorkingStatus;
import com.selrivio.b2b.data.models.getuserworkingstatuses.response.UserWorkingStatuses;
import com.selrivio.b2b.ui.auxiliary.CalendarDisplayMode;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.SwitchPlus;
import com.selrivio.b2b.ui.auxiliary.UserWorkingStatusInformation;
import com.selrivio.b2b.ui.auxiliary.WorkingStatusCalendar;
import com.selrivio.b2b.ui.auxiliary.WorkingStatusEntry2;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import androidx.fragment.app.DialogFragment;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import com.kizitonwose.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Iterator;

public class AddStatusDialogFragment extends DialogFragment {
	//region BINDING
	@BindView(R.id.custom_dialog_add_status_title) TextView title;
	@BindView(R.id.custom_dialog_add_status_spinner_type) CustomMaterialSpinner spinnerStatus;
	@BindView(R.id.custom_dialog_add_status_switch_select_period) SwitchPlus switchSelectPeriod;
	@BindView(R.id.custom_dialog_add_status_calendarView) CalendarView calendarView;
	@BindView(R.id.custom_dialog_add_status_txv_month_name) TextView textViewMonthTitle;
	@BindView(R.id.custom_dialog_add_status_img_previous_month) ImageView imageViewPreviousMonth;
	@BindView(R.id.custom_dialog_add_status_img_next_month) ImageView imageViewNextMonth;
	@BindView(R.id.btn_save) Button buttonAccept;
	@BindView(R.id.custom_dialog_status_img_close) ImageView buttonCancel;
	@BindView(R.id.custom_dialog_add_status_scrollview) NestedScrollView scrollView;

	/**
	 * API client, created fresh in every onViewCreated and used by submitStatus to send the
	 * request.
	 */
	public BookingApi service;
	/**
	 * Shared calendar state (mode, selected days, period bounds); kept across view recreation
	 * while non-null and cleared by dismiss so the next onViewCreated builds a new one.
	 */
	public WorkingStatusCalendar calendarManager;
	public UserWorkingStatusInformation workingStatusInfo;
	/**
	 * List backing the spinner adapter, so a spinner position indexes straight into it in
	 * submitStatus; stays null when no organization statuses are stored.
	 */
	public ArrayList<UserWorkingStatus> statuses;
	/**
	 * Decides the result code sent to the target fragment in onDismiss: RESULT_OK when true,
	 * RESULT_CANCELED otherwise.
	 */
	public boolean dataChanged = false;

	public AddStatusDialogFragment() {
		// Empty constructor is required for DialogFragment
	}

	/**
	 * Packs the date into separate year, month and day ints; a null date leaves the bundle empty,
	 * and because Bundle.getInt returns 0 for absent keys, onViewCreated then preselects nothing.
	 */
	public static AddStatusDialogFragment newInstance(LocalDate calendarDate) {
		AddStatusDialogFragment frag = new AddStatusDialogFragment();
		Bundle args = new Bundle();
		if (calendarDate != null) {
			args.putInt("ARG_SELECTED_DATE_YEAR", calendarDate.getYear());
			args.putInt("ARG_SELECTED_DATE_MONTH", calendarDate.getMonthValue());
			args.putInt("ARG_SELECTED_DATE_DAY", calendarDate.getDayOfMonth());
		}

		// Arguments are always set, even when empty, so onViewCreated takes its dismiss branch
		// only for instances made without this factory and given no arguments.
		frag.setArguments(args);
		return frag;

	}

	//region LIFECYCLE
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.custom_dialog_add_status, container);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		service = ApiClientFactory.create();
		this.workingStatusInfo = (UserWorkingStatusInformation) com.orhanobut.hawk.Hawk.get("USER_WORKING_STATUS_INFO");

		// Form
		d_2.F(title);

		// Button
		d_2.D(buttonAccept, true);
		// Accept starts disabled and is enabled only by a later updateAcceptButton(true), such as
		// the one after the preselection below.
		updateAcceptButton(false);

		//Other items
		UserWorkingStatuses organizationWorkingStatuses = (UserWorkingStatuses) com.orhanobut.hawk.Hawk.get("USER_ORGANIZATION_WORKING_STATUSES");

		// Without stored organization statuses the spinner gets no adapter and statuses stays
		// null.
		if (organizationWorkingStatuses!=null){
			statuses = (ArrayList<UserWorkingStatus>) organizationWorkingStatuses.getUserWorkingStatuses();
			ArrayAdapter<UserWorkingStatus> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, statuses);
			adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
			spinnerStatus.setAdapter(adapter);

		}

		// An existing manager is reused so its state survives view recreation; dismiss nulls it to
		// force a fresh one.
		if (calendarManager == null) {
			calendarManager = new WorkingStatusCalendar(this, calendarView, workingStatusInfo, null, true);
		}

		calendarManager.monthTitle = textViewMonthTitle;
		calendarManager.displayMode = CalendarDisplayMode.CALENDAR_SELECT_DAY_MODE;
		calendarManager.setupCalendar();

		if (this.getArguments() != null) {
			// Preselects only when all three parts are non-zero, because a missing key reads as 0;
			// for example a bundle from newInstance(null) skips this block.
			if (getArguments() != null && getArguments().getInt("ARG_SELECTED_DATE_YEAR") != 0 && getArguments().getInt("ARG_SELECTED_DATE_MONTH") != 0 && getArguments().getInt("ARG_SELECTED_DATE_DAY") != 0) {
				LocalDate calendarDate = LocalDate.of(getArguments().getInt("ARG_SELECTED_DATE_YEAR"), getArguments().getInt("ARG_SELECTED_DATE_MONTH"), getArguments().getInt("ARG_SELECTED_DATE_DAY"));

				// Toggle the preselected day in the calendar
				WorkingStatusCalendar calendar = calendarManager;
				Fragment calendarFragment = calendar.fragment;
				ArrayList<LocalDate> selectedDays = calendar.selectedDays;
				CalendarView calendarWidget = calendar.calendarView;
				// Toggles the date: an already selected date is removed, otherwise it is added and
				// the list is re-sorted with SupervisedBookingComparator so selectedDays stays
				// ordered.
				if (selectedDays.contains(calendarDate)) {
					selectedDays.remove(calendarDate);
				} else {
					selectedDays.add(calendarDate);
					selectedDays.sort(new SupervisedBookingComparator(1));
				}
				calendarWidget.notifyDateChanged(calendarDate);
				calendarWidget.announceForAccessibility(calendarFragment.getResources().getString(R.string.selected));
				// Accept is enabled here only when the manager's fragment is an
				// AddStatusDialogFragment.
				if (calendarFragment instanceof AddStatusDialogFragment) {
					((AddStatusDialogFragment) calendarFragment).updateAcceptButton(true);
				}
			}
		} else {
			dismiss();
		}
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		//Notify fragment that dialog has been closed.
		Intent intent = new Intent();
		// Request code 3000 identifies this dialog to the target; the target fragment must be set
		// before showing, since it is dereferenced without a null check.
		getTargetFragment().onActivityResult(3000, dataChanged ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		// Clearing after super.dismiss forces a new WorkingStatusCalendar the next time the view
		// is created.
		calendarManager = null;
	}
	//endregion

	//region EVENTS
	@OnCheckedChanged
	public void onSwitchChange(CompoundButton buttonView, boolean isChecked) {

		// Switch on selects periods, off selects single days.
		if (isChecked) {
			calendarManager.displayMode = CalendarDisplayMode.CALENDAR_SELECT_PERIOD_MODE;
		} else {
			calendarManager.displayMode = CalendarDisplayMode.CALENDAR_SELECT_DAY_MODE;
		}

		// Clear the current selection and refresh the days that were selected
		WorkingStatusCalendar calendar = calendarManager;
		ArrayList<LocalDate> selectedDays = calendar.selectedDays;
		if (selectedDays != null) {
			// The selected days are copied first because the list is emptied before each former
			// day is passed to calendarView.o0.
			ArrayList<LocalDate> previousDays = new ArrayList<>();
			previousDays.addAll(selectedDays);
			selectedDays.clear();
			for (LocalDate day : previousDays) {
				calendar.calendarView.notifyDateChanged(day);
			}
		}
		// refreshRange gets the old period bounds before they are nulled; swapping these steps
		// would pass nulls. Accept stays disabled until a new selection is made.
		calendar.refreshDates(calendar.periodStart, calendar.periodEnd, calendar.getDatesBetween());
		calendar.periodStart = null;
		calendar.periodEnd = null;
		updateAcceptButton(false);
	}

	@OnClick
	public void onButtonCancelClicked() {
		dismiss();
	}
	@OnClick
	public void onButtonAcceptClicked() {

		boolean isOverwrite = false;

		// Both selection ends must be non-null; otherwise UiTask(3, this) runs on the UI thread
		// and nothing is submitted. The Thread only serves as the Runnable and is never started.
		if(calendarManager.getSelectionStart()!=null && calendarManager.getSelectionEnd()!=null){
		 ArrayList<LocalDate> selectedDays = calendarManager.selectedDays;
		 LocalDate selectedDay;
		 Iterator<LocalDate> dateIterator = selectedDays.iterator();
		 // Stops at the first selected day holding an entry with eventType 1, through the inner
		 // break and the outer condition; for days 3 and 4 where only day 4 has such an entry,
		 // isOverwrite is set while checking day 4.
		 while (dateIterator.hasNext() && isOverwrite==false) {
			selectedDay = dateIterator.next();
			ArrayList<WorkingStatusEntry2> dayStatuses = calendarManager.getStatusesForDay(selectedDay);
			Iterator<WorkingStatusEntry2> statusesIterator = dayStatuses.iterator();
			while (statusesIterator.hasNext()) {
				WorkingStatusEntry2 status = statusesIterator.next();
				if(status.eventType == 1){
					isOverwrite = true;
					break;
				} 
			}
		 }
		} else {
			getActivity().runOnUiThread((new Thread(new UiTask(3, this))));
			return;
		}
      
        // An overwrite asks for confirmation through a CustomDialogFragment targeted at this
        // dialog with request code 0; otherwise the status is submitted at once.
        if (isOverwrite) {
			ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
			dialogConfig.title = getString(R.string.overwrite_state_dialog_title);
			dialogConfig.message = getString(R.string.overwrite_state_dialog_description);
			dialogConfig.positiveLabel = getResources().getString(R.string.save);
			dialogConfig.positiveResultCode = 8000;
			dialogConfig.cancelable = true;

			CustomDialogFragment overwriteProfilesDialog = new CustomDialogFragment();
			overwriteProfilesDialog.dialogOptions = dialogConfig;
			overwriteProfilesDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppCompatAlertDialogStyle);
			overwriteProfilesDialog.setTargetFragment(AddStatusDialogFragment.this, 0);
			overwriteProfilesDialog.show(getFragmentManager(), "CustomDialogFragment");
      } else {
          submitStatus();
      }
	}

	@OnClick
	public void onPreviousMonthClicked() {
		// The month title is read after navigateToMonth returns and announced from the arrow that
		// was pressed.
		calendarManager.navigateToMonth(-1);
		imageViewPreviousMonth.announceForAccessibility(textViewMonthTitle.getText().toString());
	}

	@OnClick
	public void onNextMonthClicked() {
		calendarManager.navigateToMonth(1);
		imageViewNextMonth.announceForAccessibility(textViewMonthTitle.getText().toString());
	}
	//endregion

	//region HELPERS
	public final void updateAcceptButton(boolean update) {
		// Enabled and clickable are always set together; the disabled look uses the gris_03
		// colour.
		buttonAccept.setEnabled(update);
		buttonAccept.setClickable(update);
		if (update) {
			d_2.D(buttonAccept, true);
		} else {
			d_2.E(buttonAccept, getResources().getColor(R.color.gris_03), true);
		}
	}

	public final void submitStatus() {

		// Assumes both selection ends are non-null, as onButtonAcceptClicked checks, since format
		// is called on each straight away.
		LocalDate startDate = calendarManager.getSelectionStart();
		startDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
		LocalDate endDate = calendarManager.getSelectionEnd();
		endDate.format(DateTimeFormatter.ISO_LOCAL_DATE);

			WorkingStatusCalendar calendar = calendarManager;
			getString(R.string.synchronizing);
			// The target fragment shows loading before the request is queued.
			setLoading(true);
			AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
			// The spinner position indexes statuses directly, so statuses must be the list given
			// to the adapter; without stored statuses nothing is sent.
			UserWorkingStatus status = statuses != null ? statuses.get(spinnerStatus.getSelectedItemPosition()) : null;
			if (status == null) {
				setLoading(false);
			}
			if (status != null && calendar != null){
				ArrayList<LocalDate> selectedDays = calendar.selectedDays;
				com.selrivio.b2b.data.models.edituseruorkstatusevent.request.UserWorkingStatus userWorkingStatus = new com.selrivio.b2b.data.models.edituseruorkstatusevent.request.UserWorkingStatus();
				ArrayList<NewUserWorkingStatusException> newUsersWorkingStatusExceptions = new ArrayList();
				NewUserWorkingStatusException newUserWorkingStatusException=null;
				String statusId;
				String startDateString;
				String endDateString;
				
				
				// Day mode with a non-empty selection sends one exception per selected day,
				// starting and ending on that day; period mode, or an empty day list, sends a
				// single exception from selection start to end. For example days 3 and 5 give
				// ranges 3–3 and 5–5, while a period from 3 to 5 gives one range 3–5.
				if(calendar.displayMode == CalendarDisplayMode.CALENDAR_SELECT_DAY_MODE && selectedDays != null && selectedDays.size()>0) {
				Iterator<LocalDate> dateIterator = selectedDays.iterator();
					while (dateIterator.hasNext()) {
						LocalDate day = dateIterator.next();
						
						statusId= status.getId();
						startDateString = day.format(DateTimeFormatter.ISO_LOCAL_DATE);
						endDateString = day.format(DateTimeFormatter.ISO_LOCAL_DATE);
						
						new com.selrivio.b2b.data.models.edituseruorkstatusevent.request.UserWorkingStatus();
						newUserWorkingStatusException = new NewUserWorkingStatusException();
						WorkingStatus wStatus = new WorkingStatus();
						wStatus.setId(statusId);
						newUserWorkingStatusException.setWorkingStatus(wStatus);
						newUserWorkingStatusException.setStartDate(startDateString);
						newUserWorkingStatusException.setEndDate(endDateString);
						newUsersWorkingStatusExceptions.add(newUserWorkingStatusException);
					}
				} else{
					statusId= status.getId();
					startDateString = calendar.getSelectionStart().format(DateTimeFormatter.ISO_LOCAL_DATE);
					endDateString = calendar.getSelectionEnd().format(DateTimeFormatter.ISO_LOCAL_DATE);
					
					new com.selrivio.b2b.data.models.edituseruorkstatusevent.request.UserWorkingStatus();
					newUserWorkingStatusException = new NewUserWorkingStatusException();
					WorkingStatus wStatus = new WorkingStatus();
					wStatus.setId(statusId);
					newUserWorkingStatusException.setWorkingStatus(wStatus);
					newUserWorkingStatusException.setStartDate(startDateString);
					newUserWorkingStatusException.setEndDate(endDateString);
					newUsersWorkingStatusExceptions.add(newUserWorkingStatusException);
				} 
				// All exceptions go in one request, sent asynchronously with a Bearer token from
				// storage and a fixed client identifier; ResourceInfoCallback(this, 1) handles the
				// response.
				userWorkingStatus.setNewUserWorkingStatusExceptions(newUsersWorkingStatusExceptions);
			 	service.updateWorkingStatus("Bearer " + authToken.getToken(), "ANDROID/3.11.7", userWorkingStatus)
						.enqueue(new ResourceInfoCallback(this, 1));

			 }	
		}

	public final void showErrorDialog(String title, String message, String errorMessage) {

		ErrorDialogConfig errorConfig = new ErrorDialogConfig();
		errorConfig.title = title;
		errorConfig.message = message;
		// The detailed error text becomes the subtitle, and the negative action is a
		// ShowMoreClickListener on this dialog.
		errorConfig.subtitle = errorMessage;
		errorConfig.cancelable = true; // set cancelable
		errorConfig.negativeAction = new ShowMoreClickListener(this, 0);

		CustomErrorDialogFragment errorDialog = CustomErrorDialogFragment.newInstance(errorConfig);
		errorDialog.show(getFragmentManager(), "CustomErrorDialogFragment");
	}

	public final void setLoading(boolean loading) {
		// Does nothing unless the target fragment is a UserStatusFragment; the second showLoading
		// argument is always false here.
		if (getTargetFragment() != null && getTargetFragment() instanceof UserStatusFragment) {
			((UserStatusFragment) getTargetFragment()).showLoadingView(loading, false);
		}
	}
	//endregion
}
