// Stand-in for Fragmentation (me.yokeyword), not served by the registries here: a screen that starts, pops and hands results to other screens.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment implements ISupportFragment {
    private final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);
    protected FragmentActivity _mActivity;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
            supportDelegate.onAttach(_mActivity);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        // No enter animation is played, so the enter ends here.
        onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInitIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyInitIfShown();
        }
    }

    /** The first time the screen is shown, onLazyInitView runs. */
    private void lazyInitIfShown() {
        Fragment parent = getParentFragment();
        if (!lazyInitDone && isAdded() && !isHidden() && (parent == null || !parent.isHidden())) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        supportDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public boolean isSupportVisible() {
        return supportDelegate.isSupportVisible();
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        supportDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Adds the screen in this screen's container, above it, in this screen's back stack. */
    public void start(ISupportFragment toFragment) {
        supportDelegate.start(toFragment, 0, false);
    }

    /** As start; when the screen is popped, its result reaches onFragmentResult of this one. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        supportDelegate.start(toFragment, requestCode, true);
    }

    public void pop() {
        SupportFragmentDelegate.pop(getParentFragmentManager());
    }

    public void popChild() {
        SupportFragmentDelegate.pop(getChildFragmentManager());
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportFragmentDelegate.popTo(getChildFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    /** Adds the first screen of this screen's own container (a tab's root screen). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragmentDelegate.loadRoot(getChildFragmentManager(), containerId, 0, toFragment);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportFragmentDelegate.find(getChildFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopChildFragment() {
        return SupportFragmentDelegate.top(getChildFragmentManager());
    }

    public void hideSoftInput() {
        supportDelegate.hideSoftInput();
    }
}
