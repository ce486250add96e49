// Stand-in for Fragmentation (me.yokeyword), not served by the registries here: moves screens through the FragmentManager for SupportFragment and SupportActivity.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Carries out screen moves for SupportFragment and SupportActivity as plain FragmentManager
 * transactions, using each screen's class name as both its tag and its back stack name, which find
 * and popTo rely on. start adds the new screen over the caller in the caller's container and hides
 * the caller, and loadRoot adds a group and hides all but one. Commits and pops hand any
 * IllegalStateException to Fragmentation.handle. A startForResult result travels through the
 * request-code argument and the target fragment, and is posted to the starter once the started
 * screen is destroyed while being removed.
 */
public class SupportFragmentDelegate {
    /** Argument key of a screen started for a result; its value is the request code. */
    static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";

    private final Fragment fragment;
    private FragmentActivity activity;
    int resultCode = ISupportFragment.RESULT_CANCELED;
    Bundle resultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.fragment = (Fragment) support;
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    // ---- what a screen does with its own stack ----

    void start(ISupportFragment to, int requestCode, boolean forResult) {
        Fragment target = (Fragment) to;
        if (forResult) {
            Bundle args = target.getArguments();
            if (args == null) {
                args = new Bundle();
                target.setArguments(args);
            }
            args.putInt(ARG_REQUEST_CODE, requestCode);
            target.setTargetFragment(fragment, requestCode);
        }
        FragmentManager fm = fragment.getParentFragmentManager();
        String tag = target.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction()
                .add(fragment.getId(), target, tag)
                .hide(fragment)
                .addToBackStack(tag);
        commit(ft);
    }

    void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    /** Called as the screen is destroyed: a screen that was popped hands its result to the screen that started it. */
    void onDestroy() {
        Bundle args = fragment.getArguments();
        if (!fragment.isRemoving() || args == null || !args.containsKey(ARG_REQUEST_CODE)) {
            return;
        }
        final Fragment starter = fragment.getTargetFragment();
        if (!(starter instanceof ISupportFragment)) {
            return;
        }
        final int requestCode = args.getInt(ARG_REQUEST_CODE);
        final int code = resultCode;
        final Bundle data = resultData;
        // Delivered once the pop has finished, so that the starter may start or pop screens itself.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (starter.isAdded()) {
                    ((ISupportFragment) starter).onFragmentResult(requestCode, code, data);
                }
            }
        });
    }

    boolean isSupportVisible() {
        if (!fragment.isAdded() || fragment.isHidden() || !fragment.isResumed()) {
            return false;
        }
        Fragment parent = fragment.getParentFragment();
        return parent == null || (!parent.isHidden() && parent.isResumed());
    }

    void hideSoftInput() {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        View view = fragment.getView();
        if (activity != null && activity.getCurrentFocus() != null) {
            view = activity.getCurrentFocus();
        }
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---- shared by the activity and the screens ----

    static void loadRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.addToBackStack(((Fragment) fragments[showPosition]).getClass().getName());
        commit(ft);
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null) {
            ft.hide((Fragment) hide);
        }
        commit(ft);
    }

    static void pop(FragmentManager fm) {
        try {
            fm.popBackStack();
        } catch (IllegalStateException e) {
            Fragmentation.handle(e);
        }
    }

    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget) {
        try {
            fm.popBackStack(target.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } catch (IllegalStateException e) {
            Fragmentation.handle(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> type) {
        Fragment f = fm.findFragmentByTag(type.getName());
        return type.isInstance(f) ? (T) f : null;
    }

    /** The screen added last to fm, or null. */
    static ISupportFragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    /** Hands a back press to the shown screens of fm, the deepest first; true once one takes it. */
    static boolean dispatchBack(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) {
                return dispatchBack(f.getChildFragmentManager()) || ((ISupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }

    private static void commit(FragmentTransaction ft) {
        try {
            ft.commit();
        } catch (IllegalStateException e) {
            Fragmentation.handle(e);
        }
    }
}
