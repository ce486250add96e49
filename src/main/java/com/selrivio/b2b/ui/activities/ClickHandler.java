/*
 * One click listener serving several screens: kind picks the action, and target is the object it
 * acts on, cast to the type that action needs. Kind 0 validates an email and sends a
 * password-reset request, 1 opens the parking calendar, 2 hands an event to the fragment's
 * activity-scoped bus, and 3 requests free fixed workstations for a supervised booking. Any other
 * kind submits terms-and-conditions acceptance. Requests are enqueued, so their results arrive
 * later in the callbacks passed here.
 */
package com.selrivio.b2b.ui.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.global.domain.models.UserProfile;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;
import com.selrivio.b2b.ui.fragments.findslot.SecondAttendeesFragment;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.NoWorkstationDialogRunnable;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;

import api.ApiServiceHolder;
import base.BaseFragment;
import app.calendar.MultiCallback;
import app.holder.ActionEvent;
import logging.ErrorLogger;
import app.concurrency.QueueViewModelFactory;
import terms.TermsCallback;
import app.terms.TermsViewModel;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import retrofit2.Call;

public final class ClickHandler extends BaseClickListener {
    /**
     * Selects the branch in performAction; any value other than 0 to 3 falls to the terms branch.
     */
    public final int kind;
    /**
     * Must match kind: a ResetPasswordActivity, ParkingBookingController, SecondAttendeesFragment,
     * NoWorkstationDialogRunnable or TermsAndConditionsActivity. Otherwise the cast in
     * performAction throws.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void performAction(View view) {
        switch(kind) {
            case 0:
                ResetPasswordActivity activity = (ResetPasswordActivity) target;

                activity.emailField.setError(null);
                String email = activity.emailField.getText().toString().trim();

                activity.emailField.setText(email);

                if (activity.emailField.getText().toString().isEmpty()) {
                    activity.emailField.setError(activity.getResources().getString(R.string.emailnovalido));
                } else {
                    activity.emailField.setError(null);
                    boolean cancel = false;
                    View focusView = null;
                    // Check for an empty email address.
                    if (TextUtils.isEmpty(email)) {
                        focusView = activity.emailField;
                        cancel = true;
                    }
                    if (cancel) {
                        // There was an error; focus the field with the error.
                        focusView.requestFocus();
                    } else {
                        View view2 = activity.emailField;
                        if (view2 != null) {
                            // The keyboard is hidden before the progress dialog appears, and the
                            // reset request is then enqueued with the trimmed address.
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                        }
                        activity.showProgress(true);
                        Call<?> call = activity.session.requestPasswordReset(email);
                        call.enqueue(new androidx.fragment.app.f0_2(3, activity));
                    }
                }
                break;
            case 1:
                ((ParkingBookingController) target).showCalendar(false);
                break;
            case 2:
                // An ActionEvent with code 3 is given to d of the bus object that
                // EventBusActivityScope returns for this fragment's activity.
                EventBusActivityScope.getDefault(((SecondAttendeesFragment) target).getActivity()).post(new ActionEvent(3));
                break;
            case 3:
                NoWorkstationDialogRunnable self = (NoWorkstationDialogRunnable) target;
                BaseFragment parentFragment = self.parent;
                // The URL template keeps its {buildingId}, {floorId} and {subcategoryId}
                // placeholders. It is passed to buildFreeSlotUrl together with the date, times,
                // lists and options held by the dialog runnable.
                String fixedSlotPath = SupervisedBookingFragmentParent.buildBookingUrl("/api/v1/users/me/buildings/{buildingId}/floors/{floorId}/fixedWorkstations/subcategories/{subcategoryId}/free?", self.date, self.startTime,
                        self.endTime, self.resourceList, self.contactList, self.randomSelection, self.capacity);
                // AUTHTOKEN must be present: a null token makes getToken() throw before the
                // request is built.
                AuthToken at = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                parentFragment.showLoadingView(true, false);
                Call<?> supervisedBookingsFreeCall = parentFragment.logger.getFreeWorkstations("Bearer " + at.getToken(),
                        "ANDROID/3.11.7", fixedSlotPath);
                // The free-workstation reply goes to a MultiCallback built with 5 and the parent
                // fragment.
                supervisedBookingsFreeCall.enqueue(new MultiCallback(5, parentFragment));
                break;
            default:
                TermsAndConditionsActivity tooltipActivity = (TermsAndConditionsActivity) target;
                // Nothing is sent until sendEnabled is set on the activity.
                if (tooltipActivity.sendEnabled) {
                    TermsViewModel viewModel = tooltipActivity.viewModel;
                    boolean hasVelrazoPolicy = tooltipActivity.hasVelrazoPolicy;
                    boolean hasOrgPolicy = tooltipActivity.hasOrgPolicy;
                    boolean acceptedVelrazoPolicy = tooltipActivity.acceptedVelrazoPolicy;
                    boolean acceptedOrgPolicy = tooltipActivity.acceptedOrgPolicy;
                    viewModel.loading.setValue(Boolean.TRUE);
                    QueueViewModelFactory repository = viewModel.repository;
                    Object localData = ((androidx.fragment.app.f0_2) repository.first).e;
                    AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    UserProfile profile = new UserProfile();
                    // Only send the policies that apply to this user
                    if (hasVelrazoPolicy) {
                        profile.setAcceptedVelrazoPolicy(acceptedVelrazoPolicy);
                    }
                    if (hasOrgPolicy) {
                        profile.setAcceptedCustomPolicy(acceptedOrgPolicy);
                    }
                    ApiServiceHolder apiServiceHolder = (ApiServiceHolder) repository.second;
                    String authorization = ErrorLogger.appendToken(token, new StringBuilder("Bearer "));
                    // The profile update is enqueued with a Bearer header built by
                    // ErrorLogger.appendToken. TermsCallback receives both has-policy flags for
                    // handling the reply.
                    apiServiceHolder.service.updateUserProfile(authorization, "ANDROID/3.11.7", profile)
                            .enqueue(new TermsCallback(viewModel, hasOrgPolicy, hasVelrazoPolicy));
                }
                break;
        }
    }
}
