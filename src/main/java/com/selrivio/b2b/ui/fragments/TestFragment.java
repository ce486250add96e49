/*
 * A minimal fragment that shows fragment_test and ignores every ActionEvent. On initialization it
 * passes its login button to d_2.D with true and then enables it.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.google.android.material.button.MaterialButton;

import android.support.v4.media.session.d_2;
import app.holder.ActionEvent;
import base.BaseFragment;

public class TestFragment extends BaseFragment {

    @BindView(R.id.email_sign_in_button)
    MaterialButton _loginButton;

    @Override
    public final void onEventReceive(ActionEvent event) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public final void initView(Bundle instangeState) {
        d_2.D(_loginButton, true);
        // Runs after the helper call, so the button ends up enabled either way.
        _loginButton.setEnabled(true);
    }
}
