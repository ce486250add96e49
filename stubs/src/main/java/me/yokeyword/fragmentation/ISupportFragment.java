// Stand-in for Fragmentation (me.yokeyword), not served by the registries here: what a screen of the stack answers to.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    /** Result codes, as Activity's. */
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onEnterAnimationEnd(Bundle savedInstanceState);

    boolean isSupportVisible();

    boolean onBackPressedSupport();
}
