/*
 * A Paint subclass whose mode constructor turns on flag value 1 (Paint.ANTI_ALIAS_FLAG) and
 * installs a Porter-Duff transfer mode, and which ignores text locale changes.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public final class PorterPaint extends Paint {

    public PorterPaint(PorterDuff.Mode mode) {
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * The empty body means setting text locales never changes this paint.
     */
    @Override
    public final void setTextLocales(LocaleList localeList) {
    }

    public PorterPaint() {
    }

    public PorterPaint(int flags) {
        super(flags);
    }
}
