/*
 * Hands out one process-wide ModelManager, created on first call as the PosterModelManagerLocal
 * singleton and returned unchanged on every later call.
 */
package com.velrazo.vision.sdk.model.manager;

import com.velrazo.vision.sdk.VelrazoCorpLibrary;
import com.velrazo.vision.sdk.R;

public class ModelManagerFactory {
    private static ModelManager MODEL_MANAGER = null;

    public static ModelManager makeModelManager() {
        if(MODEL_MANAGER == null) {
            VelrazoCorpLibrary.getAppContext().getResources().getBoolean(R.bool.USE_LOCAL_MODEL_MANAGER);
            MODEL_MANAGER = PosterModelManagerLocal.instance();
        }
        return MODEL_MANAGER;
    }
}
