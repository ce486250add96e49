/*
 * Describes one shortcut entry: a display name, an icon resource id, and optional extra action
 * text with its own click listener. Flags mark whether that extra action is enabled and whether
 * the shortcut shows a notification. Both constructors set the extra action text to an empty
 * string, so it is null only if setAdditionalAction passes null, while the listener stays null
 * until setAdditionalActionOnClickListener is called. The enabled flag starts true and only
 * changes through its setter.
 */
package com.selrivio.b2b.data.models.localmodels;

import android.view.View;

import androidx.annotation.Keep;

@Keep
public class Shortcut {

    private int ImageResource;
    private String name;
    private String additionalAction;
    private View.OnClickListener onClickListenerAdditionalAction;
    /**
     * Defaults to true; neither constructor changes it.
     */
    private boolean additionalActionEnabled = true;
    private boolean hasNotification = false;

    public int getImageResource() {
        return ImageResource;
    }

    public String getName() {
        return name;
    }

    public String getAdditionalAction() {
        return additionalAction;
    }

    public View.OnClickListener getOnClickListenerAdditionalAction() {
        return onClickListenerAdditionalAction;
    }

    public boolean isAdditionalActionEnabled() {
        return additionalActionEnabled;
    }

    public boolean isHasNotification() {
        return hasNotification;
    }

    public void setAdditionalAction(String additionalAction) {
        this.additionalAction = additionalAction;
    }

    public void setAdditionalActionEnabled(boolean additionalActionEnabled) {
        this.additionalActionEnabled = additionalActionEnabled;
    }

    public void setAdditionalActionOnClickListener(View.OnClickListener onClickListenerAdditionalAction) {

        this.onClickListenerAdditionalAction = onClickListenerAdditionalAction;
    }

    public void setImageResource(int imageResource) {
        ImageResource = imageResource;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Constructor
     * @param name Name to show on the widget
     * @param ImageResource Icon for this widget
     */
    public Shortcut(String name, int ImageResource) {
        this.name = name;
        this.ImageResource = ImageResource;
        // Repeats the field default so this constructor always yields a shortcut without a
        // notification mark.
        this.hasNotification = false;
        // Empty rather than null, so callers can read the extra action text without a null check
        // unless a setter replaces it.
        this.additionalAction = "";
    }

    /**
     * Constructor
     * @param name Name to show on the widget
     * @param ImageResource Icon for this widget
     * @param hasNotification flag that specifies if this shortcut have notifications to show
     */
    public Shortcut(String name, int ImageResource, boolean hasNotification) {
        this.name = name;
        this.ImageResource = ImageResource;
        // Unlike the two-argument constructor, the notification mark is taken from the caller.
        this.hasNotification = hasNotification;
        this.additionalAction = "";
    }

}
