/*
 * Holds the options for an info or error dialog; callers such as NoResourcesFoundTask fill it in
 * and hand it to showInfoDialog. The constructor makes every text field an empty string rather
 * than null and sets iconRes and dialogId to -1. It also starts cancelable and visible as true,
 * severity as INFO, and both actions as null. items and padding are not set there, so they keep
 * null and 0.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.view.View;

import java.util.ArrayList;

public final class ErrorDialogConfig {
    public ArrayList items;
    public boolean cancelable;
    public String cancelLabel;
    public int dialogId;
    public boolean showClose;
    public boolean dismissOnTouch;
    public String positiveLabel;
    public String negativeLabel;
    public int padding;
    public View.OnClickListener positiveAction;
    public View.OnClickListener negativeAction;
    public int iconRes;
    public String title;
    public boolean hideBody;
    public CharSequence message;
    public String subtitle;
    public String footer;
    public boolean loading;
    public com.selrivio.b2b.ui.auxiliary.MessageSeverity severity;
    public String url;
    public boolean visible;

    // Options read by CustomDialogFragment (the confirm dialog with result codes).
    /** Shows the "do not show again" row; its state is stored in Hawk under notShowAgainKey. */
    public boolean showNotShowAnymore = false;
    public String notShowAgainKey = "";
    /** Result codes the dialog reports when its positive or negative button closes it; -1 for none. */
    public int positiveResultCode = -1;
    public int negativeResultCode = -1;
    /** Extra buttons below the message, as AdapterSelection entries. */
    public ArrayList buttonOptions;
    public boolean showNegativeButton = false;
    /** The positive button always shows (with "accept" when no label is given); callers may state it. */
    public boolean showPositiveButton = true;
    /** Styles the positive button in the error colour. */
    public boolean positiveIsError = false;

    public ErrorDialogConfig() {
        this.title = "";
        this.message = "";
        this.subtitle = "";
        this.cancelLabel = "";
        this.iconRes = -1;
        this.positiveLabel = "";
        this.cancelable = true;
        this.dialogId = -1;
        this.negativeLabel = "";
        this.showClose = false;
        this.positiveAction = null;
        this.negativeAction = null;
        this.hideBody = false;
        this.footer = "";
        this.loading = false;
        this.severity = com.selrivio.b2b.ui.auxiliary.MessageSeverity.INFO;
        this.dismissOnTouch = false;
        this.url = "";
        this.visible = true;
    }
}
