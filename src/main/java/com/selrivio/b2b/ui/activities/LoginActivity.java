/*
 * Login screen that prefills and locks the email from a stored AuthType, applies a themed logo,
 * and attaches listeners to the login button, the forgot-password and login-problem texts, the
 * visibility icon and the password field. onCreate uses the view fields right after
 * super.onCreate, styles the widgets and calls initViewListeners before it reads the "AUTHTYPE"
 * entry from Hawk storage. Server errors arrive through handleErrorResponse. For an
 * unsupported-version reply it hands off to VersionErrorRunnable; otherwise it shows the generic
 * dialog through showErrorDialog. runFirstLoginView wipes Hawk storage and returns the user to
 * FirstLoginActivity.
 */
package com.selrivio.b2b.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogData;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;

import com.bumptech.glide.load.model.GlideUrl;

import org.json.JSONObject;

import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.logotipoapp)
    ImageView logotipoApp;

    @BindView(R.id.emailuser)
    EditText emailuser;

    @BindView(R.id.user)
    Spinner user;

    @BindView(R.id.txtterms)
    TextView terms;

    @BindView(R.id.checkboxTerms)
    CheckBox checkboxTerms;

    @BindView(R.id.password)
    EditText _passwordText;

    @BindView(R.id.imageViewVisibility)
    ImageView imageViewPasswordVisibility;

    @BindView(R.id.email_sign_in_button)
    Button _loginButton;

    @BindView(R.id.linknuevacuenta)
    TextView txtNuevaCuenta;

    @BindView(R.id.layoutipserver)
    LinearLayout layoutipserver;

    @BindView(R.id.ipserver)
    EditText ipserver;

    @BindView(R.id.login_progress)
    View mProgressView;

    @BindView(R.id.txtforgotpw)
    TextView txtForgotPw;

    @BindView(R.id.txtversion)
    TextView txtVersion;

    @BindView(R.id.txt_problem_login)
    TextView txtProblemLogin;

    @BindView(R.id.txt_hello)
    TextView txtHello;

    @BindView(R.id.txt_title_email)
    TextView txtTitleEmail;

    @BindView(R.id.layout_image_postercode)
    ConstraintLayout layoutImagePosterCode;

    @BindView(R.id.layout_email_text)
    ConstraintLayout layoutEmailText;

    @BindView(R.id.layout_password_text)
    ConstraintLayout layoutPassword;

    @BindView(R.id.content_container)
    ConstraintLayout content_container;


    public boolean loading = false;
    public static final int DEFAULT_VALUE = 0;
    public ProgressDialogFragment progressDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick
    public void runFirstLoginView(View view) {
        // Hawk.deleteAll removes every stored entry, including "AUTHTYPE". The next onCreate then
        // finds no AuthType, so the email stays editable and no logo is loaded through Glide.
        Hawk.deleteAll();

        Intent intentFirst = new Intent(this, FirstLoginActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a FirstLoginActivity already in the task and
        // drops the activities above it, instead of stacking a new copy. finish then removes this
        // screen as well.
        intentFirst.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intentFirst);
        finish();
    }

    public final void handleErrorResponse(Response response) {

        // All work is skipped once the activity is finishing, so no dialog is shown on a closing
        // screen.
        if (!isFinishing()) {
            try {
                // A response with no error body is dropped silently and neither dialog appears.
                if (response.errorBody() != null) {
                    // The error body is read fully and parsed as JSON. A read failure, malformed
                    // JSON or a missing "message" key all jump to the catch, which shows the same
                    // generic dialog as an unrecognised message.
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    String numberError = jsonObject.getString("message");
                    if (numberError.equals("3021-VERSION_NOT_SUPPORTED")) {//SI LA VERSION NO ESTA SOPORTADA
                        if (!isFinishing()) {
                            runOnUiThread(new VersionErrorRunnable(1, this));
                        }
                    } else {
                        //SI LA VERSION SI ES SOPORTADA
                        String title = getResources().getString(R.string._6000_TITULO);
                        String message = getResources().getString(R.string._6000_DESCRIPCION);
                        showErrorDialog(title, message, "");
                    }
                }
            } catch (Exception e) {
                String title = getResources().getString(R.string._6000_TITULO);
                String message = getResources().getString(R.string._6000_DESCRIPCION);
                showErrorDialog(title, message, "");
            }
        }
    }

    /**
     * Metodo que muestra el dialog de error personalizado
     */
    public final void showErrorDialog(String title, String message, String footer) {
        // Every error dialog is built as non-cancelable, and handleErrorResponse always passes an
        // empty footer. The fragment is shown under the tag "CustomErrorDialogFragment".
        ErrorDialogData errorDialogData = new ErrorDialogData();
        errorDialogData.setTitle(title);
        errorDialogData.setMessage(message);
        errorDialogData.setFooter(footer);
        errorDialogData.setCancelable(false);
        CustomErrorDialogFragment dialogTest = CustomErrorDialogFragment.newInstance(errorDialogData);
        dialogTest.show(getSupportFragmentManager(), "CustomErrorDialogFragment");
    }

    public final void showProgress(boolean b) {
        // The Thread only wraps the runnable. runOnUiThread calls its run method, which runs
        // ProgressRunnable on the UI thread, and no separate thread is ever started.
        runOnUiThread(new Thread(new ProgressRunnable(this, b, 0)));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used immediately after this call, so they must already be set
        // when super.onCreate returns.
        super.onCreate(savedInstanceState);

        //ANIMACION DE TRANSICION DE ENTRADA A LA PANTALLA
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        ViewCompat.setOnApplyWindowInsetsListener(content_container, new WindowInsetsListener(this));
        txtForgotPw.setClickable(true);
        txtVersion.setText("v " + GlobalApplication.getVersion(this));
        GlobalApplication.setEnabledState(_loginButton, true);
        GlobalApplication.styleButton(_loginButton, false, GlobalApplication.getButtonColor(), true);
        txtTitleEmail.setAlpha(0.5F);
        layoutEmailText.setAlpha(0.5F);

        //INICIAMOS EL LISTENER DE LOS OBJETOS DEL LOGIN
        initViewListeners();

        //SETEAMOS EL EMAIL DE AUTHTYPE
        AuthType authType = Hawk.get("AUTHTYPE");
        // When an AuthType is stored, its email is shown and the field is disabled so it cannot be
        // changed. When none is stored, the field stays as the layout left it.
        if (authType != null) {
            String email = authType.getEmail();
            emailuser.setText(email);
            //BLOQUEAR EL EMAIL
            emailuser.setEnabled(false);
        }

        //SETEAMOS LOS LOGOS CORPORATIVOS LOGOTIPO APP
        if (authType != null && authType.getTheme() != null) {
            // The theme logo is used only when its value is non-null and non-empty. toLogoSource
            // turns it into a GlideUrl, which loads with the default logo as placeholder.
            // Otherwise the default logo is loaded directly. When there is no AuthType or no
            // theme, neither branch runs.
            if (authType.getTheme().getLogoApps() != null && !authType.getTheme().getLogoApps().equals("")) {
                //SOBRE ESCRIBIMOS EL LOGO CON EL DEL TEMA
                GlideUrl logoApp = GlobalApplication.toLogoSource(authType.getTheme().getLogoApps());
                Glide.with(this).load(logoApp)
                        .placeholder(R.drawable.logo_velrazo_home)
                        .into(logotipoApp);
            } else {
                //SETEAMOS EL LOGO POR DEFECTO
                Glide.with(this).load(R.drawable.logo_velrazo_home).into(logotipoApp);
            }
        }

    }

    /**
     * Cargar los listener para los objetos
     */
    private void initViewListeners() {
        // This runs before the AuthType is read, so the listeners are in place whatever storage
        // holds. Each listener is given this activity.
        _loginButton.setOnClickListener(new LoginClickListener(this, 0));
        txtForgotPw.setOnClickListener(new ForgotPasswordClickListener(0, this));
        txtProblemLogin.setOnClickListener(new ProblemLoginClickListener(0, this));
        imageViewPasswordVisibility.setOnClickListener(new PasswordVisibilityClickListener(this, 0));
        _passwordText.addTextChangedListener(new PasswordTextWatcher(this));
    }

    @Override
    public final void onPause() {
        // Any exception while hiding the keyboard is swallowed so that super.onPause still runs.
        // Android throws if an activity's onPause skips the super call.
        try {

            // The soft keyboard is hidden only when the password field has focus.
            if (_passwordText.isFocused()) {
                InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMgr.hideSoftInputFromWindow(_passwordText.getWindowToken(), 0);
            }

        } catch (Exception e) {
        }
        super.onPause();
    }
}
