/*
 * Shows up to two privacy-policy sections and lets the user tick their acceptance checkboxes
 * before sending the result to the profile endpoint. onCreate reads the read-only extra and the
 * Hawk-cached organization modules and user info, and sets showOrgTerms and showVelrazoTerms. It
 * then renders each visible section's HTML text with clickable links. Checkbox changes recompute
 * canSend through updateSendButtonState, and updateProfile builds a UserProfile holding only the
 * visible flags and enqueues it with UpdateProfileCallback. Back and the exit button finish the
 * screen in read-only mode, and otherwise show the dialog from showPolicyAcceptanceDialog.
 */
package com.selrivio.b2b.ui.activities;

import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getauthtoken.response.AuthToken;
import com.selrivio.b2b.data.models.updateuserprofile.request.UserProfile;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogData;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;

/**
 * Screen where the user reviews and accepts the organization and Velrazo privacy policies. When
 * launched with the disable-checks extra it is read-only: the checkboxes and send button are
 * hidden, and back or exit simply closes it.
 */
public class TermsAndConditionsActivity extends BaseActivity {

    /**
     * Passed as the flags argument of hideSoftInputFromWindow; 0 requests no special hide
     * behaviour.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * This flag and showOrgTerms are set once in onCreate. updateSendButtonState reads them to
     * choose which checkboxes must be ticked, and updateProfile reads them to choose which
     * acceptance flags go into the request.
     */
    public boolean showVelrazoTerms = false;
    public boolean showOrgTerms = false;
    /**
     * Written only by updateSendButtonState, so it stays false until a checkbox changes.
     */
    public boolean canSend = false;
    public boolean disableChecks = false;
    /**
     * Overwritten in onCreate from the Hawk key CHANGESPOLITICS. It decides whether the welcome
     * dialog appears and which message the acceptance dialog uses.
     */
    public boolean policiesChanged = true;
    public ProgressDialogFragment progressDialog;
    /**
     * Root wrapper view, used both for the insets listener and as the window token source when
     * hiding the keyboard.
     */
    @BindView
    View mView;
    @BindView
    RelativeLayout customForm;
    @BindView
    Toolbar toolbar;
    @BindView
    Button btnSend;
    @BindView
    TextView fragmentTitle;
    @BindView
    TextView btnSalir;
    @BindView
    TextView customTextOrgtml;
    @BindView
    TextView customTextVelrazoHtml;
    @BindView
    LinearLayout layoutCheckOrg;
    @BindView
    CheckBox checkOrg;
    @BindView
    LinearLayout layoutCheckVelrazo;
    @BindView
    CheckBox checkVelrazo;
    @BindView
    TextView txtiTiuloTextoOrg;
    @BindView
    TextView txtiTiuloTextoVelrazo;
    @BindView
    TextView txtCheckTermsOrg;

    @Override
    public final int getLayoutResource() {
        return R.layout.fragment_termsandconditions;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h0.r0_2.u(mView, new InsetsListener());
        GlobalApplication.applyButtonStyle(btnSend, true);
        GlobalApplication.applyTitleStyle(fragmentTitle);
        GlobalApplication.applyMenuButtonStyle(btnSalir);

        // The extra defaults to false, so a plain launch opens the interactive accept mode.
        disableChecks = getIntent().getBooleanExtra("OPENTEMNS_DISABLE_CHECKS", false);

        // Every section starts hidden, so nothing is shown when the user info or the policy config
        // is missing and the block below is skipped.
        txtiTiuloTextoOrg.setVisibility(View.GONE);
        customTextOrgtml.setVisibility(View.GONE);
        txtiTiuloTextoVelrazo.setVisibility(View.GONE);
        customTextVelrazoHtml.setVisibility(View.GONE);
        layoutCheckVelrazo.setVisibility(View.GONE);
        layoutCheckOrg.setVisibility(View.GONE);

        ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        UserInfo userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("USERINFO", null);
        if (userInfo != null && modulesOrganization.getPrivacyPolicyConfig() != null) {

            // Example: with the policy already accepted and disableChecks false, the section is
            // hidden. With disableChecks true the same user sees the text for reference. The
            // section is also hidden whenever the organization's privacy-policy flag is off.
            if ((userInfo.getAcceptedCustomPolicy() && !disableChecks) || !modulesOrganization.getPrivacyPolicyConfig().getPrivacyPolicy()) {
                showOrgTerms = false;
                customTextOrgtml.setVisibility(View.GONE);
                customTextOrgtml.setVisibility(View.GONE);
                layoutCheckOrg.setVisibility(View.GONE);

            } else {
                showOrgTerms = true;
                txtiTiuloTextoOrg.setVisibility(View.VISIBLE);
                txtCheckTermsOrg.setText(getResources().getString(R.string.aceptarpoliticaorganizacioin));
                checkOrg.setContentDescription(txtCheckTermsOrg.getText());
                customTextOrgtml.setVisibility(View.VISIBLE);
                String strHtmlText = modulesOrganization.getPrivacyPolicyConfig().getPrivacyPolicyText();
                setHtmlTextWithLinks(customTextOrgtml, strHtmlText);
                // In interactive mode this branch is reached only when the policy was not yet
                // accepted, so the box starts unticked. In read-only mode it mirrors the stored
                // acceptance.
                checkOrg.setChecked(userInfo.getAcceptedCustomPolicy());
                if (disableChecks) {
                    layoutCheckOrg.setVisibility(View.GONE);
                } else {
                    layoutCheckOrg.setVisibility(View.VISIBLE);
                }
            }
            // The Velrazo section is skipped if the user already accepted it (outside read-only
            // mode) or if there is no policy text to display.
            if ((userInfo.getAcceptedVelrazoPolicy() && !disableChecks) || modulesOrganization.getVelrazoPrivacyPolicy().getPrivacyPolicyText() == null) {
                showVelrazoTerms = false;
                txtiTiuloTextoVelrazo.setVisibility(View.GONE);
                customTextVelrazoHtml.setVisibility(View.GONE);
                layoutCheckVelrazo.setVisibility(View.GONE);

            } else {
                showVelrazoTerms = true;
                txtiTiuloTextoVelrazo.setVisibility(View.VISIBLE);
                customTextVelrazoHtml.setVisibility(View.VISIBLE);
                String strHtmlText = modulesOrganization.getVelrazoPrivacyPolicy().getPrivacyPolicyText();
                setHtmlTextWithLinks(customTextVelrazoHtml, strHtmlText);
                // Same reasoning as the organization checkbox: it starts unticked in interactive
                // mode and mirrors the stored value in read-only mode.
                checkVelrazo.setChecked(userInfo.getAcceptedVelrazoPolicy());
                if (disableChecks) {
                    layoutCheckVelrazo.setVisibility(View.GONE);
                } else {
                    layoutCheckVelrazo.setVisibility(View.VISIBLE);
                }
            }

            if (!disableChecks) {
                btnSend.setVisibility(View.VISIBLE);
                // Send starts disabled and is enabled only by updateSendButtonState once the
                // required boxes are ticked.
                GlobalApplication.setButtonState(btnSend, false, 0, false);
            } else {
                btnSend.setVisibility(View.GONE);
            }
        }
        // The default of true means a missing key counts as changed policies and triggers the
        // welcome dialog.
        policiesChanged = (Boolean) com.orhanobut.hawk.Hawk.get("CHANGESPOLITICS", true);
        // The welcome dialog appears only in interactive mode and offers a single action with no
        // back button.
        if (policiesChanged && !disableChecks) {
            ErrorDialogData model = new ErrorDialogData();
            model.message = getResources().getString(R.string.textopoliticasbienvenida);
            model.title = getResources().getString(R.string.titulopoliticasbienvenida);
            model.actionButtonText = getResources().getString(R.string.btnirapoliticadeprivacidad);
            model.showBackButton = false;
            showErrorDialog(model);
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }


    /**
     * Bound to the exit text through MenuClickListener. In interactive mode the user cannot leave
     * directly and gets the acceptance dialog instead.
     */
    @OnClick
    public void showdialog() {

        if (disableChecks) {
            finish();
            return;
        }

        showPolicyAcceptanceDialog();
    }


    /**
     * Both checkbox callbacks ignore their arguments and recompute from the current state of both
     * boxes.
     */
    @OnCheckedChanged
    public void onCheckTermsOrg(CompoundButton button, boolean checked) {
        updateSendButtonState();
    }

    @OnCheckedChanged
    public void onCheckTermsVelrazo(CompoundButton button, boolean checked) {
        updateSendButtonState();
    }

    /**
     * Every visible checkbox must be ticked. Example: with both sections shown and only the
     * organization box ticked, canSend is false. With neither section shown it is false as well.
     */
    public final void updateSendButtonState() {
        if (showOrgTerms && showVelrazoTerms) {
            canSend = checkVelrazo.isChecked() && checkOrg.isChecked();
        } else if (showOrgTerms && !showVelrazoTerms) {
            canSend = checkOrg.isChecked();
        } else if (!showOrgTerms && showVelrazoTerms) {
            canSend = checkVelrazo.isChecked();
        } else {
            canSend = false;
        }
        GlobalApplication.setButtonState(btnSend, canSend, 0, false);
    }

    /**
     * Click handler of the send button. In interactive mode, pressing it before all required boxes
     * are ticked shows the acceptance dialog and sends nothing.
     */
    @OnClick
    public void updateProfile() {
        if (!canSend && !disableChecks) {
            showPolicyAcceptanceDialog();
            return;
        }
        showProgress(true);
        Boolean canBeSearched = (Boolean) com.orhanobut.hawk.Hawk.get("PREFERENCES_CANBESEARCHED_ENABLED", true);
        AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
        final UserProfile profile = new UserProfile();

        // Flags are set only for visible sections, so the fields for hidden sections are left
        // untouched on the request object.
        if (showVelrazoTerms) {
            profile.setAcceptedVelrazoPolicy(checkVelrazo.isChecked());
        }
        if (showOrgTerms) {
            profile.setAcceptedCustomPolicy(checkOrg.isChecked());
        }

        // The bearer header is built from the cached AuthToken, and the response is handled by
        // UpdateProfileCallback, which holds this activity.
        apiService.updateUserProfile("Bearer " + authToken.getToken(), "ANDROID/3.11.6.2", profile)
                .enqueue(new UpdateProfileCallback(this));
    }

    /**
     * Hides the soft keyboard using the root view's window token.
     */
    public void onClickBtnSend(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), DEFAULT_STATE);
    }

    /**
     * Parses the HTML into a mutable copy so its link spans can be swapped. Each URLSpan is
     * replaced by a UrlClickSpan over the same range with the same flags. LinkMovementMethod is
     * required for the clickable spans to receive touch events.
     */
    public final void setHtmlTextWithLinks(TextView textView, String htmlText) {
        Spanned spannedText = Html.fromHtml(htmlText);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannedText);
        int length = spannedText.length();
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, length, URLSpan.class);
        // Replace each URL span with a span whose clicks this activity handles
        for (URLSpan urlSpan : urlSpans) {
            // Start, end and flags are read before removeSpan, because a removed span no longer
            // reports a position.
            int begin = spannableStringBuilder.getSpanStart(urlSpan);
            int end = spannableStringBuilder.getSpanEnd(urlSpan);
            int flags = spannableStringBuilder.getSpanFlags(urlSpan);
            UrlClickSpan myClickableSpan = new UrlClickSpan(this, urlSpan);
            spannableStringBuilder.setSpan(myClickableSpan, begin, end, flags);
            spannableStringBuilder.removeSpan(urlSpan);
        }
        textView.setText(spannableStringBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * On the main thread the dialog is shown directly; from any other thread the work is posted to
     * the UI thread through DialogRunnable.
     */
    public final void showErrorDialog(final ErrorDialogData model) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            try {
                CustomErrorDialogFragment dialogFragment = CustomErrorDialogFragment.newInstance(model);
                View.OnClickListener listener = model.actionListener;
                if (listener != null) {
                    // A non-null actionListener from the model is assigned onto the created
                    // fragment's dialogData before showing.
                    dialogFragment.dialogData.actionListener = listener;
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                // show throws IllegalStateException once the activity's state has been saved; in
                // that case the dialog is silently dropped.
                dialogFragment.show(fragmentManager, "CustomDialogFragment");
            } catch (IllegalStateException x) {
                // empty
            }
        } else {
            // runOnUiThread calls the Thread's run method on the UI thread, so no separate thread
            // is started.
            runOnUiThread(new Thread(new DialogRunnable(this, 1, model)));
        }
    }

    /**
     * The message depends on policiesChanged. The back button only closes the dialog, while the
     * action button is handled by ActionClickListener built with 1 and this activity.
     */
    public final void showPolicyAcceptanceDialog() {
        ErrorDialogData model1 = new ErrorDialogData();
        model1.title = getResources().getString(R.string.app_name);
        if (policiesChanged) {
            model1.message = getResources().getString(R.string.avisoaceptacionpoiliticas);
        } else {
            model1.message = getResources().getString(R.string.avisorepeticionaceptacionpoiliticas);
        }
        model1.backButtonText = getResources().getString(R.string.volver);
        model1.showBackButton = true;
        model1.actionButtonText = getResources().getString(R.string.salirdebookker);
        model1.actionListener = new ActionClickListener(1, this);
        showErrorDialog(model1);
    }

    /**
     * Unlike showErrorDialog, this has no thread check and does not catch IllegalStateException,
     * so it must be called on the main thread before the state is saved.
     */
    public final void showMessageDialog(String title, String message, String buttonText) {
        ErrorDialogData model2 = new ErrorDialogData();
        model2.title = title;
        model2.message = message;
        model2.buttonText = buttonText;
        model2.showBackButton = false;
        model2.buttonListener = new MessageButtonListener();
        CustomErrorDialogFragment.newInstance(model2).show(getSupportFragmentManager(), "CustomDialogFragment");
    }


    /**
     * The show/hide request is posted to the UI thread, so it can be called from a network
     * callback thread.
     */
    public final void showProgress(final boolean show) {
        runOnUiThread(new Thread(new ProgressRunnable(this, show, 1)));
    }

    /**
     * In interactive mode super is not called, so back never closes the screen without going
     * through the acceptance dialog.
     */
    @Override
    public final void onBackPressed() {
        if (disableChecks) {
            finish();
            return;
        }

        showPolicyAcceptanceDialog();
    }
}
