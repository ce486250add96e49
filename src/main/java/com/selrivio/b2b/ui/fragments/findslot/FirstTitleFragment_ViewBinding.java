/*
 * Assigns every view field of FirstTitleFragment from a root view by resource id, so the fields
 * that initView and setupEditor use are set before those methods run. Each lookup passes the id, a
 * description naming the target field and the expected class. titleLayout is looked up and typed
 * in one call; the other fields are found first and then cast.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import jp.wasabeef.richeditor.RichEditor;

public class FirstTitleFragment_ViewBinding implements Unbinder {

    /**
     * Expects the root view inflated from fragment_first_title. The direct field writes work
     * because the fields are package-private and both classes share a package.
     */
    public FirstTitleFragment_ViewBinding(FirstTitleFragment firstTitleFragment, View view) {
        // Single-call form of the find-then-cast pattern used below, giving the same kind of field
        // assignment.
        firstTitleFragment.titleLayout = Utils.findRequiredViewAsType(view, R.id.spacebooking_title_layout, "field 'titleLayout'", CustomTextInputLayout.class);
        // titulo maps to titulofirstfragment, the view that initView later attaches to
        // titleLayout.
        firstTitleFragment.titulo = Utils.castView(Utils.findRequiredView(view, R.id.titulofirstfragment, "field 'titulo'"), R.id.titulofirstfragment, "field 'titulo'", TextInputEditText.class);
        firstTitleFragment.importancia = Utils.castView(Utils.findRequiredView(view, R.id.spinnerimportancia, "field 'importancia'"), R.id.spinnerimportancia, "field 'importancia'", CustomMaterialSpinner.class);
        firstTitleFragment.btnNext = Utils.castView(Utils.findRequiredView(view, R.id.btnNext, "field 'btnNext'"), R.id.btnNext, "field 'btnNext'", Button.class);

        // The editor and its seven buttons are bound even when initView later hides
        // descriptionLayout, so their ids must exist in the layout in every configuration.
        firstTitleFragment.htmlEditor = Utils.castView(Utils.findRequiredView(view, R.id.html_editor, "field 'htmlEditor'"), R.id.html_editor, "field 'htmlEditor'", RichEditor.class);
        firstTitleFragment.buttonBold = Utils.castView(Utils.findRequiredView(view, R.id.action_bold, "field 'buttonBold'"), R.id.action_bold, "field 'buttonBold'", ImageButton.class);
        firstTitleFragment.buttonHeading2 = Utils.castView(Utils.findRequiredView(view, R.id.action_heading2, "field 'buttonHeading2'"), R.id.action_heading2, "field 'buttonHeading2'", ImageButton.class);
        firstTitleFragment.buttonItalic = Utils.castView(Utils.findRequiredView(view, R.id.action_italic, "field 'buttonItalic'"), R.id.action_italic, "field 'buttonItalic'", ImageButton.class);
        firstTitleFragment.buttonUnderline = Utils.castView(Utils.findRequiredView(view, R.id.action_underline, "field 'buttonUnderline'"), R.id.action_underline, "field 'buttonUnderline'", ImageButton.class);
        firstTitleFragment.buttonInsertNumbers = Utils.castView(Utils.findRequiredView(view, R.id.action_insert_numbers, "field 'buttonInsertNumbers'"), R.id.action_insert_numbers, "field 'buttonInsertNumbers'", ImageButton.class);
        firstTitleFragment.buttonInsertBullets = Utils.castView(Utils.findRequiredView(view, R.id.action_insert_bullets, "field 'buttonInsertBullets'"), R.id.action_insert_bullets, "field 'buttonInsertBullets'", ImageButton.class);
        firstTitleFragment.buttonInsertLink = Utils.castView(Utils.findRequiredView(view, R.id.action_insert_link, "field 'buttonInsertLink'"), R.id.action_insert_link, "field 'buttonInsertLink'", ImageButton.class);
        // This is the container that initView hides when body processing is off under a Microsoft
        // config.
        firstTitleFragment.descriptionLayout = Utils.castView(Utils.findRequiredView(view, R.id.descriptionLayout, "field 'descriptionLayout'"), R.id.descriptionLayout, "field 'descriptionLayout'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
