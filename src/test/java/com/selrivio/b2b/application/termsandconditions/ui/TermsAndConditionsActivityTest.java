package com.selrivio.b2b.application.termsandconditions.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.selrivio.b2b.R;
import com.selrivio.b2b.Screens;
import com.selrivio.b2b.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BookingServer;

/** The terms screen that MainActivity opens; reading both policies and accepting sends them (updateUserProfile). */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsActivityTest {

    @Test
    public void acceptingThePoliciesStoresThem() throws Exception {
        BookingServer server = Screens.backend();
        try {
            MainActivity main = Screens.signIn();
            // Built from the intent MainActivity started, so the terms screen receives the extras
            // MainActivity put in it.
            Activity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            Screens.settle();
            Screens.click(terms.findViewById(R.id.cardview_terms_velrazo));
            Screens.click(terms.findViewById(R.id.btn_continue));
            Screens.click(terms.findViewById(R.id.cardview_term_org));
            Screens.click(terms.findViewById(R.id.btn_continue));
            Screens.click(terms.findViewById(R.id.checkboxTermsbookker));
            Screens.click(terms.findViewById(R.id.btnSend));
            String me = Screens.api("GET", "/api/v1/users/me/", null);
            assertTrue(me, me.contains("\"acceptedVelrazoPolicy\":true") && me.contains("\"acceptedCustomPolicy\":true"));
            // After the send the terms screen is closing.
            assertTrue(terms.isFinishing());
        } finally {
            server.stop();
        }
    }
}
