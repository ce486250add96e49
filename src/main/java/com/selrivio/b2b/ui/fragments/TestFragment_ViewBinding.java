/*
 * Binds TestFragment's only view, the MaterialButton with id email_sign_in_button, found and cast
 * in one step in the constructor.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.selrivio.b2b.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class TestFragment_ViewBinding implements Unbinder {

    public TestFragment_ViewBinding(TestFragment target, View source) {
        target._loginButton = Utils.findRequiredViewAsType(source, R.id.email_sign_in_button, "field '_loginButton'", MaterialButton.class);
    }


    @Override
    public void unbind() {
    }
}
