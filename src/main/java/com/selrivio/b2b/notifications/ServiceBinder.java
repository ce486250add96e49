/*
 * Binder that hands clients bound to MessageReceivingService the service instance it was created
 * with.
 */
package com.selrivio.b2b.notifications;

import android.os.Binder;

public final class ServiceBinder extends Binder {

    public final MessageReceivingService service;

    public ServiceBinder(final MessageReceivingService service) {
        this.service = service;
    }
}
