/*
 * Receives an external broadcast and writes every extra in its intent to the log at error level.
 * It then forwards the bundle to MessageReceivingService.processNotificationMessage. Any exception
 * is caught and logged.
 */
package com.selrivio.b2b.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;
import java.util.Set;

public class ExternalReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i(" EXTERNALRECEIVER", "R");
        try {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    Set<String> keys = bundle.keySet();
                    Iterator<String> it = keys.iterator();
                    Log.e("REMOVE NOTIFICATION", "Dumping Intent start");
                    while (it.hasNext()) {
                        String key = it.next();
                        Log.e("REMOVE NOTIFICATION", "[" + key + "=" + bundle.get(key) + "]");
                    }
                    Log.e("REMOVE NOTIFICATION", "Dumping Intent end");
                }
                // This runs even when the bundle is null, so the service is still called for an
                // intent without extras.
                MessageReceivingService.processNotificationMessage(context, bundle);
            }
            else Log.e("REMOVE NOTIFICATION", "intent != null");
        }
        catch (Exception e) {
            String data = e.getMessage();
            Log.e("REMOVE NOTIFICATION", "Error: " + data);
        }
    }

}
