/*
 * Shows a dialog fragment with a title, a rich-text editor and a row of formatting buttons, filled
 * from the public text and html fields. onCreateDialog attaches a show listener to the dialog.
 * onCreateView then inflates the layout, looks up every view, copies text into the title and html
 * into the editor, styles the editor and gives each button a click listener built with this
 * fragment. setupAccessibility adds a labelled accessibility action to each button.
 * announceSelection and tintButton are helpers that speak or tint a button's state for any caller
 * holding the fragment.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import com.selrivio.b2b.ui.adapters.EmptyStateRunnable;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.ActionClickListener;
import com.selrivio.b2b.ui.activities.ActionClickListener2;
import com.selrivio.b2b.ui.activities.ActivityClickListener;
import com.selrivio.b2b.ui.activities.MainActivityClickListener2;
import com.selrivio.b2b.ui.activities.ViewActionClickListener;
import com.selrivio.b2b.ui.adapters.DialogActionClickListener;
import com.selrivio.b2b.ui.adapters.DismissDialogListener;
import com.selrivio.b2b.ui.auxiliary.DialogActionListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import jp.wasabeef.richeditor.RichEditor;

public class TextAreaFragment extends BottomSheetDialogFragment {

    public TextView titleView;
    public TextView saveView;

    public RichEditor editor;
    public ImageButton boldButton;
    public ImageButton italicButton;
    public ImageButton underlineButton;
    public ImageButton numberListButton;
    public ImageButton bulletListButton;
    public ImageButton linkButton;
    public ImageButton heading2Button;

    /**
     * Both strings must be set before onCreateView runs, because that is the only place they are
     * copied into the views. The empty defaults keep setText and setHtml from getting null unless
     * a caller assigns null.
     */
    public String text = "";
    public String html = "";


    public EmptyStateRunnable emptyStateRunnable;

    /** Receives the editor's HTML when the save label is clicked (ViewActionClickListener kind 3). */
    public StringCallback callback;

    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;
    public boolean flagG;

    public TextAreaFragment() {
        flagA=false;
        flagB=false;
        flagC=false;
        flagD=false;
        flagE=false;
        flagF=false;
        flagG=false;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass builds the dialog, and the cast requires it to be an m_2. The show
        // listener receives this fragment.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new FullHeightSheetShowListener(this));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        View view = inflater.inflate(com.selrivio.b2b.R.layout.fragment_textarea, container, false);

        titleView = (TextView) view.findViewById(com.selrivio.b2b.R.id.features_titulo);
        saveView = (TextView) view.findViewById(com.selrivio.b2b.R.id.txt_save);
        editor = (RichEditor) view.findViewById(R.id.html_editor);

        heading2Button = (ImageButton) view.findViewById(com.selrivio.b2b.R.id.action_heading2);
        boldButton = (ImageButton) view.findViewById(R.id.action_bold);
        italicButton = (ImageButton) view.findViewById(R.id.action_italic);
        underlineButton = (ImageButton) view.findViewById(com.selrivio.b2b.R.id.action_underline);
        numberListButton = (ImageButton) view.findViewById(com.selrivio.b2b.R.id.action_insert_numbers);
        bulletListButton = (ImageButton) view.findViewById(com.selrivio.b2b.R.id.action_insert_bullets);
        linkButton = (ImageButton) view.findViewById(com.selrivio.b2b.R.id.action_insert_link);


        // The fields are copied only here, so changing text or html afterwards does not update the
        // title or the editor.
        titleView.setText(text);
        editor.setHtml(html);

        // The save label takes its colour from d_2.p(), the same colour tintButton gives a button
        // that is not pressed.
        saveView.setTextColor(android.support.v4.media.session.d_2.p());
        android.support.v4.media.session.d_2.F(titleView);
        saveView.setOnClickListener(new ViewActionClickListener(3, this));

        // The editor uses font size 14, the gris_01 text colour and 10 pixels of padding on each
        // side. invalidate makes it redraw with these settings.
        editor.setEditorFontSize(14);
        editor.setEditorFontColor(getResources().getColor(com.selrivio.b2b.R.color.gris_01));
        editor.setPadding(10, 10, 10, 10);
        editor.invalidate();

        // Each formatting button gets its own listener object, constructed with this fragment,
        // which gives it access to the editor and the other public views.
        boldButton.setOnClickListener(new DialogActionClickListener(2, this));

        italicButton.setOnClickListener(new MainActivityClickListener2(2, this));

        underlineButton.setOnClickListener(new DialogActionListener(2, this));

        heading2Button.setOnClickListener(new DismissDialogListener(3, this));

        bulletListButton.setOnClickListener(new ActionClickListener2(2, this));

        numberListButton.setOnClickListener(new ActivityClickListener(1, this));

        // The link button is hidden but still gets a click listener and, in setupAccessibility, an
        // accessibility action, so making it visible needs no further wiring.
        linkButton.setVisibility(View.GONE);
        linkButton.setOnClickListener(new ActionClickListener(2, this));

        // Must run after every button has been looked up; calling it earlier would pass null
        // buttons.
        setupAccessibility();
        return view;
    }

    /**
     * Replaces the click accessibility action of each formatting button with a spoken label.
     */
    private void setupAccessibility() {
        // Each call pairs a button with d_2.e, a label from string resources and a handler built
        // with this fragment.
        ViewCompat.replaceAccessibilityAction(boldButton, AccessibilityActionCompat.ACTION_CLICK, getResources().getString(com.selrivio.b2b.R.string.bold_button), new ad.b_2(this));

        ViewCompat.replaceAccessibilityAction(italicButton, AccessibilityActionCompat.ACTION_CLICK, getResources().getString(com.selrivio.b2b.R.string.italic_button), new AssignContactHolder2(0, this));

        ViewCompat.replaceAccessibilityAction(heading2Button, AccessibilityActionCompat.ACTION_CLICK, getResources().getString(com.selrivio.b2b.R.string.title_button), new AttendeeClickListener(this));

        ViewCompat.replaceAccessibilityAction(underlineButton, AccessibilityActionCompat.ACTION_CLICK, getResources().getString(R.string.underline_button), new androidx.credentials.playservices.a_2(this));

        ViewCompat.replaceAccessibilityAction(numberListButton, AccessibilityActionCompat.ACTION_CLICK, getResources().getString(com.selrivio.b2b.R.string.num_list_button), new AttendeeViewHolder(this));

        ViewCompat.replaceAccessibilityAction(bulletListButton, AccessibilityActionCompat.ACTION_CLICK, getResources().getString(R.string.list_button), new IncidentFragmentCallback(this));

        ViewCompat.replaceAccessibilityAction(linkButton, AccessibilityActionCompat.ACTION_CLICK, getResources().getString(com.selrivio.b2b.R.string.insert_link_button), new EventPurgeCallback(this));
    }


    /**
     * Speaks the deselected string when enabled is true and the selected string when it is false.
     * The announcement goes through the given view, so it is read in that view's context.
     */
    public final void announceSelection(View view, boolean enabled) {
        String selection;

        if (enabled) {
            selection = getResources().getString(com.selrivio.b2b.R.string.deselected);
        } else {
            selection = getResources().getString(com.selrivio.b2b.R.string.selected);
        }
        view.announceForAccessibility(selection);
    }

    /**
     * Static, so any fragment can supply the resources. Pressed buttons get the gris_01 filter;
     * other buttons get the d_2.p() colour shared with the save label. invalidate makes the new
     * filter show at once.
     */
    public static void tintButton(TextAreaFragment fragment, ImageButton buttonForTinting, boolean isPressed) {
        if (isPressed) {
            buttonForTinting.setColorFilter(fragment.getResources().getColor(com.selrivio.b2b.R.color.gris_01));
        } else {
            buttonForTinting.setColorFilter(android.support.v4.media.session.d_2.p());
        }
        buttonForTinting.invalidate();
    }
}
