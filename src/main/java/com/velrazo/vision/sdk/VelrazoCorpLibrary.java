package com.velrazo.vision.sdk;

import android.app.ActivityThread;
import android.content.Context;

/*
 * The vision SDK's access to the application context: the SDK's model managers read their
 * resources, preferences and folders through it without being handed a Context.
 */
public class VelrazoCorpLibrary {
    public static Context getAppContext() {
        return ActivityThread.currentApplication();
    }
}
