/*
 * Abstract Drawable that also serves as a Drawable.Callback and receives drawable-update
 * notifications.
 */
package app.icon;

import android.graphics.drawable.Drawable;

public abstract class CallbackDrawable extends Drawable implements Drawable.Callback, AppEnvironment {
    public abstract void onDrawableUpdate(Drawable drawable);
}
