package com.selrivio.b2b;

import com.selrivio.b2b.ui.activities.MainActivity;

/** Test support of the profile and feedback tests: signs in and closes the start chain's error dialog, if one shows. */
public final class ProfileSignIn {
    private ProfileSignIn() {
    }

    public static MainActivity signIn() throws Exception {
        MainActivity main = Screens.signIn();
        if (Screens.dialog() != null) {
            Screens.dialog().dismiss();
            Screens.settle();
        }
        return main;
    }
}
