/*
 * Builds the first step of a find-slot form: a title field, an importance spinner, a next button
 * and, depending on configuration, a rich-text description editor with formatting buttons.
 * initView fills the spinner and decides whether setupEditor runs. setupEditor gives each
 * formatting button one click listener and one accessibility announce listener, and each listener
 * holds this fragment. Those listener classes share the public *Active flags: click listeners flip
 * a flag and recolour the button through updateButtonColor, while announce listeners read the flag
 * through announceState. getHtml, getTitulo and getImportancia expose the entered values.
 */
package com.selrivio.b2b.ui.fragments.findslot;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.CheckoutClickListener;
import com.selrivio.b2b.ui.auxiliary.CustomMaterialSpinner;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.holder.ActionEvent;
import app.util.BookingUtils;
import base.BaseFragment;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import jp.wasabeef.richeditor.RichEditor;

public class FirstTitleFragment extends BaseFragment {

    @BindView(R.id.spacebooking_title_layout)
    CustomTextInputLayout titleLayout;
    @BindView(R.id.titulofirstfragment)
    TextInputEditText titulo;
    @BindView(R.id.spinnerimportancia)
    CustomMaterialSpinner importancia;
    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.html_editor)
    RichEditor htmlEditor;
    @BindView(R.id.action_bold)
    ImageButton buttonBold;
    @BindView(R.id.action_heading2)
    ImageButton buttonHeading2;
    @BindView(R.id.action_italic)
    ImageButton buttonItalic;
    @BindView(R.id.action_underline)
    ImageButton buttonUnderline;
    @BindView(R.id.action_insert_numbers)
    ImageButton buttonInsertNumbers;
    @BindView(R.id.action_insert_bullets)
    ImageButton buttonInsertBullets;
    @BindView(R.id.action_insert_link)
    ImageButton buttonInsertLink;
    @BindView(R.id.descriptionLayout)
    LinearLayout descriptionLayout;

    /**
     * Per-button toggle flags, all false at start. Only the matching click listener flips them,
     * and nothing here reads them back from the editor.
     */
    public boolean boldActive = false;
    public boolean headingActive = false;
    public boolean italicActive = false;
    public boolean underlineActive = false;
    public boolean numbersActive = false;
    public boolean bulletsActive = false;
    public boolean linkActive = false;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_first_title;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {

        // Spinner options come from the valuesfindslot array resource, in resource order.
        String[] stringArray = getResources().getStringArray(R.array.valuesfindslot);
        android.support.v4.media.session.d_2.D(btnNext, true);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item, stringArray);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        importancia.setAdapter(adapter);
        // Preselects index 1, the second entry, so the array must hold at least two values.
        importancia.setSelection(1);

        btnNext.setOnClickListener(new CheckoutClickListener(2, this));

        // Both views were bound by FirstTitleFragment_ViewBinding before initView runs, so neither
        // field is unset here.
        titleLayout.setEditText(titulo);

        // Only one case hides the description: a Microsoft config with body processing disabled.
        // Example: hasMicrosoftConfig true and isProcessEventBodyEnabled false gives GONE;
        // true/true, or no Microsoft config at all, runs setupEditor.
        if (BookingUtils.hasMicrosoftConfig() ){
            if(BookingUtils.isProcessEventBodyEnabled()){
                setupEditor();
            }else{
                descriptionLayout.setVisibility(View.GONE);
            }
        }else{
            setupEditor();
        }

    }

    public final void setupEditor() {
        int editorTextSize = 14;
        htmlEditor.setEditorFontSize(editorTextSize);
        int color = getResources().getColor(R.color.gris_01);
        htmlEditor.setEditorFontColor(color);

        // View.setPadding takes pixels, so this is 10 px on every side, not density-scaled.
        int setPadding = 10;
        htmlEditor.setPadding(setPadding, setPadding, setPadding, setPadding);
        htmlEditor.invalidate();


        // Each listener keeps this fragment and changes its fields directly, so the buttons and
        // flags it touches must already exist.
        buttonBold.setOnClickListener(new BoldClickListener(this));
        buttonItalic.setOnClickListener(new ItalicClickListener(this));
        buttonUnderline.setOnClickListener(new UnderlineClickListener(this));
        buttonHeading2.setOnClickListener(new HeadingClickListener(this));
        buttonInsertBullets.setOnClickListener(new BulletsClickListener(this));
        buttonInsertNumbers.setOnClickListener(new NumbersClickListener(this));
        // The link button is hidden yet still gets both listeners, so showing it again is enough
        // to make it work.
        buttonInsertLink.setVisibility(View.GONE);
        buttonInsertLink.setOnClickListener(new LinkClickListener(this));

        /*
          Set AccessibilityListener for editor buttons
         */
        ViewCompat.replaceAccessibilityAction(buttonBold, AccessibilityActionCompat.ACTION_CLICK,
                getResources().getString(R.string.bold_button), new BoldAnnounceListener(this));

        ViewCompat.replaceAccessibilityAction(buttonItalic, AccessibilityActionCompat.ACTION_CLICK,
                getResources().getString(R.string.italic_button), new ItalicAnnounceListener(this));

        ViewCompat.replaceAccessibilityAction(buttonHeading2, AccessibilityActionCompat.ACTION_CLICK,
                getResources().getString(R.string.title_button), new HeadingAnnounceListener(this));

        ViewCompat.replaceAccessibilityAction(buttonUnderline, AccessibilityActionCompat.ACTION_CLICK,
                getResources().getString(R.string.underline_button), new UnderlineAnnounceListener(this));

        ViewCompat.replaceAccessibilityAction(buttonInsertNumbers, AccessibilityActionCompat.ACTION_CLICK,
                getResources().getString(R.string.num_list_button), new NumbersAnnounceListener(this));

        ViewCompat.replaceAccessibilityAction(buttonInsertBullets, AccessibilityActionCompat.ACTION_CLICK,
                getResources().getString(R.string.list_button), new BulletsAnnounceListener(this));

        ViewCompat.replaceAccessibilityAction(buttonInsertLink, AccessibilityActionCompat.ACTION_CLICK,
                getResources().getString(R.string.insert_link_button), new LinkAnnounceListener(this));

    }



    @Override
    public final void onEventReceive(ActionEvent e) {

    }

    /**
     * Picks the tint from the state before the click flips it. Example: the first bold click
     * passes false, so the button turns title_blue and boldActive becomes true; the next click
     * passes true and the button turns gris_01.
     */
    public static void updateButtonColor(FirstTitleFragment fragment, ImageButton button, boolean isActive){
        if(isActive){
            button.setColorFilter(fragment.getResources().getColor(R.color.gris_01));
        }else{
            button.setColorFilter(fragment.getResources().getColor(R.color.title_blue));
        }
        button.invalidate();
    }

    /**
     * Speaks the deselected string when the flag is true and selected when it is false, using the
     * flag as it stands at the moment of the call.
     */
    public final void announceState(View view, boolean isActive){
        if(isActive){
            view.announceForAccessibility(getResources().getString(R.string.deselected));
        }else{
            view.announceForAccessibility(getResources().getString(R.string.selected));
        }
    }

    public final String getHtml() {
        return htmlEditor.getHtml();
    }

    public final String getTitulo() {
        return titulo.getText().toString();
    }

    /**
     * Returns the spinner itself, not its selection, so callers read the chosen value from it.
     */
    public final CustomMaterialSpinner getImportancia() {
        return importancia;
    }

    @Override
    public final void onPause() {
        // Hides the soft keyboard only when the title holds focus; any exception here is ignored
        // so that super.onPause() still runs.
        try{
            if (titulo.isFocused()) {
                final InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(titulo.getWindowToken(), 0);
            }
        }catch (Exception e){
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sends a focus accessibility event from the parent fragment's view after resuming, which
        // needs a parent fragment whose view exists.
        getParentFragment().getView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
