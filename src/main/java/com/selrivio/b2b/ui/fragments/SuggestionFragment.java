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

/**
 * Form with a title and a description; sending is delegated to FragmentClickListener.
 */
public class SuggestionFragment extends BaseFragment {

    @BindView
    Toolbar toolbar;

    @BindView
    TextView fragmentTitle;

    @BindView
    TextInputEditText titulo;

    @BindView
    TextInputEditText desc;

    @BindView
    Button btnSend;

    @BindView
    View mView;

    @BindView
    CustomTextInputLayout titleLayout;
    @BindView
    CustomTextInputLayout descLayout;
    @BindView
    TextView errorTitleText;
    @BindView
    TextView errorDescText;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_suggestion;
    }

    @Override
    public final void setupView(Bundle arguments) {
        // Caps input at 255 characters for the title and 400 for the description; setFilters
        // replaces any filters already on the field.
        titulo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        desc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        GlobalApplication.setButtonEnabled(btnSend, true);
        GlobalApplication.applyTitleStyle(fragmentTitle);
        // Links each edit text to its wrapping layout so the layout can style it.
        titleLayout.setEditText(titulo);
        descLayout.setEditText(desc);
        // Error labels start hidden and are shown only after validation.
        errorDescText.setVisibility(View.GONE);
        errorTitleText.setVisibility(View.GONE);
        ((MainActivity) getActivity()).hideProgress();
        // The second argument 2 selects this screen's action inside the shared listener.
        btnSend.setOnClickListener(new FragmentClickListener(this, 2));
    }

    @Override
    public final void onEventReceive(EventMessage event) {
        ((MainActivity) getActivity()).hideProgress();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
