/*
 * Posted by ActionDispatcher.onLoadResult when a font request fails: kind 0 hands the failure
 * reason to the request's target when that target is a font callback.
 */
package fonts;

import androidx.core.content.res.ResourcesCompat;

public final class TypefaceFailureTask implements Runnable {
    public final int reason;
    public final int kind;
    public final Object target;

    public TypefaceFailureTask(int reason, int kind, Object target) {
        this.reason = reason;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 0 && target instanceof ResourcesCompat.FontCallback) {
            ((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(reason);
        }
    }
}
