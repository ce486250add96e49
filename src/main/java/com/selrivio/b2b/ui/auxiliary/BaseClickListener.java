/*
 * Base click listener that drops clicks arriving within debounceMillis of the last accepted click
 * and forwards the rest to performAction. The default window is 1000 ms.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

public abstract class BaseClickListener implements View.OnClickListener {
    public long lastClickTime = 0L;
    public final int debounceMillis;

    public BaseClickListener() {
        this(1000);
    }

    public BaseClickListener(int tolerance) {
        this.debounceMillis = tolerance;
    }

    @Override
    public final void onClick(View v) {
        // elapsedRealtime keeps wall-clock changes from affecting the window; lastClickTime is
        // updated only for accepted clicks.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceMillis) {
            Log.i("CustomClick", "Esperando");
            return;
        }
        Log.i("CustomClick", "Ejecuta");
        lastClickTime = SystemClock.elapsedRealtime();
        performAction(v);
    }

    public abstract void performAction(View v);
}
