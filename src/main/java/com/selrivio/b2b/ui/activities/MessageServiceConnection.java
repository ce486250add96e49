/*
 * Links MainActivity to the bound notification service. On connect it takes the service from the
 * binder, gives it to the activity, sets isServiceBound and also sets the service's static
 * activity field. On disconnect it only clears isServiceBound.
 */
package com.selrivio.b2b.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.selrivio.b2b.notifications.MessageReceivingService;
import com.selrivio.b2b.notifications.ServiceBinder;

/**
 * app::ServiceConnection
 * Handle connection to the notifications service.
 *
 */

public final class MessageServiceConnection implements ServiceConnection {

    public final MainActivity activity;

    public MessageServiceConnection(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to ServiceBinder without a check, so it must come from that binder
        // type.
        MessageReceivingService messageReceivingService = ((ServiceBinder) service).service;
        MainActivity activity = this.activity;
        activity.messageService = messageReceivingService;
        activity.isServiceBound = true;
        MessageReceivingService.activity = activity;
    }

    @Override
    public final void onServiceDisconnected(ComponentName cn) {
        // Only the flag is cleared; messageService and MessageReceivingService.activity keep their
        // values.
        this.activity.isServiceBound = false;
    }
}
