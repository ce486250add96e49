/*
 * Assigns every @BindView field of TermsAndConditionsActivity from a root view, one id at a time,
 * and wires the exit view's click listener. Each lookup goes through ViewFinder.findRequiredView
 * with a description naming the target field. ViewFinder.castView then converts the found View to
 * the field's declared type, given the same id and description. The activity's onCreate and its
 * click listeners use these fields directly, so this constructor must have run against the
 * inflated layout before any of that code does.
 */
package com.selrivio.b2b.application.termsandconditions.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.fragments.ClickDispatchListener;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder{
    /**
     * Holds the untyped exit view, the same instance that receives the click listener in the
     * constructor.
     */
    public final View btnSalir;

    public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target, View source){
        // mView stays a plain View, so it is the only lookup without a castView step. The activity
        // uses it only as the target of its window insets listener.
        target.mView = Utils.findRequiredView(source, R.id.wrapper, "field 'mView'");
        target.toolbar = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.layoutHeader,
                "field 'toolbar'"),
                R.id.layoutHeader, "field 'toolbar'",
                ConstraintLayout.class);
        target.btnSend = (Button) Utils.castView(Utils.findRequiredView(source, R.id.btnSend,
                "field 'btnSend'"),
                R.id.btnSend, "field 'btnSend'",
                Button.class);
        target.fragmentTitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.booking_fragment_title,
                "field 'fragmentTitle'"),
                R.id.booking_fragment_title, "field 'fragmentTitle'",
                TextView.class);
        target.customForm = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.customform,
                "field 'customForm'"),
                R.id.customform, "field 'customForm'",
                LinearLayout.class);
        target.txtTitleTerms = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_title_terms,
                "field 'txtTitleTerms'"),
                R.id.txt_title_terms, "field 'txtTitleTerms'",
                TextView.class);
        target.txtContentTerms = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_content_terms,
                "field 'txtContentTerms'"),
                R.id.txt_content_terms, "field 'txtContentTerms'",
                TextView.class);
        target.btnMarkReadTerms = (Button) Utils.castView(Utils.findRequiredView(source, R.id.btn_mark_read_terms,
                "field 'btnMarkReadTerms'"),
                R.id.btn_mark_read_terms, "field 'btnMarkReadTerms'",
                Button.class);
        target.layoutCheckVelrazo = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layoutchecktermsbookker,
                "field 'layoutCheckVelrazo'"), R.id.layoutchecktermsbookker,
                "field 'layoutCheckVelrazo'", LinearLayout.class);
        target.checkTerms = (CheckBox) Utils.castView(Utils.findRequiredView(source, R.id.checkboxTermsbookker,
                "field 'checkTerms'"), R.id.checkboxTermsbookker,
                "field 'checkTerms'", CheckBox.class);
        target.txtCheckTerms = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txtchecktermsbookker,
                "field 'txtCheckTerms'"), R.id.txtchecktermsbookker,
                "field 'txtCheckTerms'", TextView.class);
        // The exit view is looked up once and reused for both the typed field and the listener.
        // Its description names showdialog as well as the field.
        btnSalir = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnSalir' and method 'showdialog'");
        target.btnSalir = (TextView) Utils.castView(btnSalir, R.id.btn_exit, "field 'btnSalir'",
                TextView.class);
        // The ClickDispatchListener is bound to target, the activity, not to this binding object.
        btnSalir.setOnClickListener(new ClickDispatchListener(3,target));
        target.btnContinue = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.btn_continue,
                "field 'btnContinue'"), R.id.btn_continue, "field 'btnContinue'",
                TextView.class);
        target.layoutButton = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_button,
                "field 'layoutButton'"), R.id.layout_button,
                "field 'layoutButton'", LinearLayout.class);
        target.cardViewTermsVelrazo = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.cardview_terms_velrazo,
                "field 'cardViewTermsVelrazo'"), R.id.cardview_terms_velrazo,
                "field 'cardViewTermsVelrazo'", CardView.class);
        target.cardViewTermsOrg = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.cardview_term_org,
                "field 'cardViewTermsOrg'"), R.id.cardview_term_org,
                "field 'cardViewTermsOrg'", CardView.class);
        target.layoutStateTermVelrazo = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.layout_state_term_velrazo,
                "field 'layoutStateTermVelrazo'"), R.id.layout_state_term_velrazo,
                "field 'layoutStateTermVelrazo'", CardView.class);
        target.layoutStateTermOrg = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.layout_state_term_org,
                "field 'layoutStateTermOrg'"), R.id.layout_state_term_org,
                "field 'layoutStateTermOrg'", CardView.class);
        target.txtStateTermVelrazo = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_state_term_velrazo,
                "field 'txtStateTermVelrazo'"), R.id.txt_state_term_velrazo,
                "field 'txtStateTermVelrazo'", TextView.class);
        target.txtStateTermOrg = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.txt_state_term_org,
                "field 'txtStateTermOrg'"), R.id.txt_state_term_org,
                "field 'txtStateTermOrg'", TextView.class);
        target.layoutTerms = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layoutTerms,
                "field 'layoutTerms'"), R.id.layoutTerms,
                "field 'layoutTerms'", LinearLayout.class);
    }

  @Override
  public void unbind() {
  }
}
