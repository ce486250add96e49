/*
 * Presents a two-field suggestion form with length limits and a send button. setupView caps both
 * inputs, enables and styles the controls, links each input to its layout and hides both error
 * labels. It then attaches a click listener built with this fragment and the value 2, and the send
 * handling lives in that listener. Any incoming event only dismisses the host's loading indicator.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import android.view.accessibility.AccessibilityEvent;

import a3.EventMessage;
import m3.BaseFragment;

public class SuggestionFragment extends BaseFragment {

    @BindView(R.id.booking_fragment_toolbar)
    Toolbar toolbar;

    @BindView(R.id.booking_fragment_title)
    TextView fragmentTitle;

    @BindView(R.id.suggestion_title_text)
    TextInputEditText titulo;

    @BindView(R.id.suggestion_description_text)
    TextInputEditText desc;

    @BindView(R.id.btnSend)
    Button btnSend;

    @BindView(R.id.wrapper)
    View mView;

    @BindView(R.id.suggestion_title_layout)
    CustomTextInputLayout titleLayout;
    @BindView(R.id.suggestion_description_layout)
    CustomTextInputLayout descLayout;
    @BindView(R.id.suggestion_error_title_text)
    TextView errorTitleText;
    @BindView(R.id.suggestion_error_desc_text)
    TextView errorDescText;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_suggestion;
    }

    @Override
    public final void setupView(Bundle arguments) {
        // LengthFilter trims input that would exceed the limit, so pasting 300 characters into the
        // title keeps the first 255. The description allows 400.
        titulo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        desc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        GlobalApplication.setButtonEnabled(btnSend, true);
        GlobalApplication.applyTitleStyle(fragmentTitle);
        titleLayout.setEditText(titulo);
        descLayout.setEditText(desc);
        errorDescText.setVisibility(View.GONE);
        errorTitleText.setVisibility(View.GONE);
        ((MainActivity) getActivity()).dismissLoading();
        btnSend.setOnClickListener(new FragmentClickListener(this, 2));
    }

    @Override
    public final void onEventReceive(EventMessage event) {
        ((MainActivity) getActivity()).dismissLoading();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeated on every resume, so returning here re-announces the wrapper to accessibility
        // services.
        mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
