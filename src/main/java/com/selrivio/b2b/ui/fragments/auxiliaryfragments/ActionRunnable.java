/*
 * Runs one of several unrelated UI actions, chosen by the kind passed to the constructor, against
 * a target whose type depends on that kind. run() casts target to the class that matches kind, so
 * a kind and target that disagree throw ClassCastException when the runnable runs. Kinds 0 and 1
 * wrap their work in try/catch and log failures; the other kinds let exceptions reach whoever runs
 * the runnable. Some branches hand this runnable itself to new listeners, and those listeners
 * reach the target through it.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.util.Log;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.selrivio.b2b.ui.auxiliary.CheckoutClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.MultiActionClickListener;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingPagerAdapter;

import s7.d6_2;
import s7.r3;
import s7.v1_2;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 6 each have a case; any other value, including a
     * negative one, falls to the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class that the chosen kind casts to.
     */
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;

        switch(kind) {
            case 0:
                CalendarDialogFragment calendarFragment = (CalendarDialogFragment)target;

                try {
                    // Nothing is shown when the hosting activity is finishing. A null activity
                    // throws NullPointerException here, and the catch below logs it.
                    if (!calendarFragment.getActivity().isFinishing()) {
                        ErrorDialogConfig config = new ErrorDialogConfig();
                        config.message = calendarFragment.getString(R.string.status_no_date_selected);
                        CustomDialogFragment dialogFragment = new CustomDialogFragment();
                        // The dialog carries the no-date-selected message, uses style 1 with the
                        // AppCompat alert theme, and has the calendar fragment as its target
                        // fragment with request code 0.
                        dialogFragment.dialogOptions = config;
                        dialogFragment.setStyle(1, R.style.AppCompatAlertDialogStyle);
                        dialogFragment.setTargetFragment(calendarFragment, 0);
                        dialogFragment.show(calendarFragment.getFragmentManager(), "CustomDialogFragment");
                    }
                    break;
                } catch (Exception e) {
                    Log.e("CalendarDialogFragment", e.getLocalizedMessage());
                    break;
                }
            case 1:
                try {
                    ContactFragment contactFragment = (ContactFragment)target;
                    // getContext() returns null once the fragment is detached; the resulting
                    // exception is caught and logged instead of crashing.
                    contactFragment.showSnackbar(contactFragment.getContext().getResources().getString(R.string.snack_user_removed_favourites));
                    break;
                } catch (Exception e) {
                    Log.e("ContactFragment", e.getLocalizedMessage());
                    break;
                }
            case 2:
                SupervisedBookingFragmentParent parent = (SupervisedBookingFragmentParent)target;
                parent.getActivity();
                ViewPager viewPager = parent.viewPager;
                FragmentManager childFragmentManager = parent.getChildFragmentManager();
                // The pager gets a new adapter backed by the child fragment manager, so its pages
                // are nested under the parent fragment. It then returns to the stored
                // currentPosition.
                viewPager.setAdapter(new SupervisedBookingPagerAdapter(parent, childFragmentManager));
                parent.viewPager.setCurrentItem(parent.currentPage);
                // The scroll bar, nested scrolling and paging are all turned off after the
                // position is restored.
                parent.viewPager.setHorizontalScrollBarEnabled(false);
                parent.viewPager.setNestedScrollingEnabled(false);
                parent.viewPager.setPagingEnabled(false);
                break;
            case 3:
                FirstLoginActivity firstLoginActivity = (FirstLoginActivity)target;
                firstLoginActivity.showDefaultError();
                break;
            case 4:
                LoginActivity loginActivity = (LoginActivity)target;

                // Builds a dialog from the new-version layout with an update button and an exit
                // button. The exit button's text uses the error colour.
                DialogHolder dialog = new DialogHolder(loginActivity);
                dialog.setContentView(R.layout.fragment_bottom_dialog_new_version);
                Button updateButton = (Button) dialog.findViewById(R.id.btn_update);
                Button exitButton = (Button) dialog.findViewById(R.id.btn_exit);
                android.support.v4.media.session.d_2.D(updateButton, true);
                android.support.v4.media.session.d_2.z(exitButton);
                exitButton.setTextColor(GlobalApplication.instance.getResources().getColor(R.color.error));
                // Both click listeners and the dismiss listener receive this runnable rather than
                // the activity, so they reach the LoginActivity through target. The update
                // listener also receives the dialog.
                MultiActionClickListener updateListener = new MultiActionClickListener(this, 3, dialog);
                CheckoutClickListener exitListener = new CheckoutClickListener(4, this);
                updateButton.setOnClickListener(updateListener);
                exitButton.setOnClickListener(exitListener);
                dialog.setOnDismissListener(new j3.b_2(this));
                dialog.show();
                break;
            case 5:
                v1_2 host = (v1_2)target;
                // Reads the host's x and B fields, runs the static checks on config and then
                // config.p(). Work continues only when config.K() returns 1.
                d6_2 config = host.x;
                r3 manager = host.B;
                v1_2.j(config);
                config.p();
                if (config.K() == 1L) {
                    // Calls c() on manager.B when one exists, then starts a new thread for a task
                    // built with manager, so that work runs off the calling thread.
                    v1_2.k(manager);
                    manager.p();
                    s7.q_2 pending = manager.B;
                    if (pending != null) {
                        pending.c();
                    }
                    v1_2.k(manager);
                    androidx.fragment.app.z_2 task = new androidx.fragment.app.z_2(6, manager);
                    (new Thread(task)).start();
                } else {
                    // When the K() check fails, nothing is started and the not-eligible message
                    // goes to logger.y.
                    s7.x0_2 logger = host.q;
                    v1_2.l(logger);
                    logger.y.a("registerTrigger called but app not eligible");
                }
                break;
            case 6:
                u6.a0_2 source = (u6.a0_2)target;

                // Posts a new event built with the value 4 to the source's k field and does
                // nothing else.
                com.google.android.gms.common.ConnectionResult event = new com.google.android.gms.common.ConnectionResult(4);
                source.k.a(event);
                break;
            default:
                // Every kind outside 0 to 6 lands here. It treats target as a
                // TermsAndConditionsActivity and shows the forbidden dialog with an
                // ActionClickListener that wraps this runnable.
                ActionClickListener listener = new ActionClickListener(2, this);
                GlobalApplication.showForbiddenDialog((TermsAndConditionsActivity) target, listener);
        }

    }
}
