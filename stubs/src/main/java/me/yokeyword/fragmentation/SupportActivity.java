// Stand-in for Fragmentation (me.yokeyword), not served by the registries here: the activity that holds the stack of screens.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class SupportActivity extends AppCompatActivity {

    /** Back goes to the shown screens first, then to onBackPressedSupport. */
    @Override
    public void onBackPressed() {
        if (!SupportFragmentDelegate.dispatchBack(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /** Pops the top screen, or leaves when only the root is left. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragmentDelegate.loadRoot(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    /** Adds every screen to the container and shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportFragmentDelegate.loadRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportFragmentDelegate.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    public void pop() {
        SupportFragmentDelegate.pop(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragmentDelegate.find(getSupportFragmentManager(), fragmentClass);
    }
}
