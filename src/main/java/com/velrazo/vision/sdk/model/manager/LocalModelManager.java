/*
 * Finds models bundled as app assets and in an app-specific external folder, copies each asset
 * into that folder once, and keeps the resulting Model list in memory with one selected model.
 * getAllModels and getSelectedModels load lazily through loadModelsToMemory, which merges assets
 * with folder entries, sorts them by name and restores the selection whose id was saved in shared
 * preferences. Subclasses supply the folder name and file extension, and may override loadModel to
 * change the on-disk layout.
 */
package com.velrazo.vision.sdk.model.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.velrazo.vision.sdk.VelrazoCorpLibrary;
import com.velrazo.vision.sdk.model.Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public abstract class LocalModelManager implements ModelManager {
    private static final String TAG = "LocalModelManager";
    /**
     * Key under which setSelectedModel stores the chosen model's id and loadModelsToMemory reads
     * it back.
     */
    protected static final String SELECTED_MODEL_ID_KEY = "SELECTED_MODEL_ID_KEY";
    protected static final String GLOBAL_PREFERENCES = "GLOBAL_PREFERENCES";
    /**
     * Null until the first load and cached after it, so assets or files added later appear only
     * after another loadModelsToMemory call.
     */
    protected List<Model> mModelsOnMemory = null;
    protected Model mSelectedModel = null;

    /**
     * Stores one long in the shared GLOBAL_PREFERENCES file; commit writes synchronously, so the
     * value is saved before this returns.
     */
    public static void putSharedPrefLong(String key, long value) {
        Context context = VelrazoCorpLibrary.getAppContext();
        SharedPreferences pref = context.getSharedPreferences(GLOBAL_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putLong(key, value);

        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(GLOBAL_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(key, value);

        editor.commit();
    }

    /**
     * Reads back a long stored by putSharedPrefLong, returning defaultValue when the key was never
     * written.
     */
    public static long readSharedPrefString(String key, long defaultValue) {
        Context context = VelrazoCorpLibrary.getAppContext();
        SharedPreferences pref = context.getSharedPreferences(GLOBAL_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getLong(key, defaultValue);
    }

    public static String readString(Context context, String key, String defaultValue) {
        SharedPreferences pref = context.getSharedPreferences(GLOBAL_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }

    public abstract String getModelExtension();

    public List<String> getAllModelNames() {
        List<String> result = new ArrayList<>();
        List<Model> allModels = getAllModels();
        for (Model model : allModels) {
            result.add(model.getName());
        }
        return result;
    }

    @Override
    public List<Model> getAllModels() {
        if (mModelsOnMemory == null) {
            loadModelsToMemory();
        }
        return mModelsOnMemory;
    }

    @Override
    public List<UUID> getModelIds() {
        return null;
    }

    /**
     * Lists the asset folder named by getSdkModelsDirname; an IOException or a null listing gives
     * an empty array, so callers can loop without a null check.
     */
    public String[] getModelNames(Context context) {
        String[] modelNames = null;
        try {
            modelNames = context.getAssets().list(getSdkModelsDirname());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return modelNames != null ? modelNames : new String[0];
    }

    /**
     * Builds the models folder as a subfolder of the app's external files dir and creates it if
     * missing; a failed creation is only logged and the File is returned anyway.
     */
    public File getModelsDir() {
        Context context = VelrazoCorpLibrary.getAppContext();
        String path = context.getExternalFilesDir("").getAbsolutePath();
        File dir = new File(path + File.separator + getSdkModelsDirname());
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "getModelsDirPath: Cannot create directory " + dir.getAbsolutePath(), null);
        }

        return dir;
    }

    public String getModelsDirPath() {
        return getModelsDir().getAbsolutePath();
    }

    public abstract String getSdkModelsDirname();

    public Model getSelectedModel() {
        return mSelectedModel;
    }

    @Override
    public List<Model> getSelectedModels() {
        // A null selection means nothing has been loaded yet, and loading also picks a selection;
        // the returned list always holds exactly one entry.
        // With no model at all that entry is null and each call loads again.
        if (mSelectedModel == null) {
            loadModelsToMemory();
        }
        List<Model> selectedModels = new ArrayList<>();
        selectedModels.add(mSelectedModel);
        return selectedModels;
    }

    /**
     * Each model gets its own subfolder, so name "abc" with extension ".ext" maps to <models
     * dir>/abc/abc.ext. The asset is copied only while that file is missing, so later calls reuse
     * the copy, and any copy failure surfaces as a RuntimeException. The id is name.hashCode(), so
     * one name always yields one id.
     */
    public Model loadModel(Context context, String name) {
        // Prepare dir
        File modelDir = new File(getModelsDirPath() + File.separator + name);
        modelDir.mkdirs();
        // Load asset into memory
        String filename = name + File.separator + name + getModelExtension();
        File modelFile = new File(getModelsDirPath() + File.separator + filename);
        if (!modelFile.isFile()) {
            try (InputStream stream = context.getAssets().open(getSdkModelsDirname() + File.separator + filename);
                 FileOutputStream outStream = new FileOutputStream(modelFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, read);
                }
            } catch (Exception ex) {
                modelFile.delete();
                throw new RuntimeException(ex);
            }
        }

        Model model = new Model(name.hashCode());
        model.setName(name);
        model.setPath(modelFile.getAbsolutePath());

        return model;
    }

    public void loadModelsToMemory() {
        Context context = VelrazoCorpLibrary.getAppContext();

        // Load assets
        String[] assetNames = getModelNames(context);

        // Load from disk
        String modelsDirPath = getModelsDirPath();
        File modelsDir = new File(modelsDirPath);
        // Entries already in the models folder, whether copied from assets earlier or placed there
        // by the user.
        String[] dirNames = modelsDir.list();
        if (dirNames == null) {
            dirNames = new String[0];
        }

        // Load assets into memory
        List<Model> models = new ArrayList<>();
        // Load asset into memory
        for (String name : assetNames) {
            Model model = loadModel(context, name);
            models.add(model);
        }

        // Load from disk into memory, if user copies files into the models directory
        for (String name : dirNames) {
            try {
                // An asset and a folder entry with the same name produce models with equal id,
                // name and path, so contains rejects the second; an entry with neither its file
                // nor a matching asset makes loadModel throw and is skipped.
                Model model = loadModel(context, name);
                if (!models.contains(model))
                    models.add(model);
            } catch (Exception ex) {
                // ignore
            }
        }

        // Sort by name
        Collections.sort(models);

        // The default selection is the first model by name, which needs at least one model, since
        // get(0) on an empty list throws.
        mModelsOnMemory = models;
        // Tracking current model
        // With no model at all nothing is selected.
        if (!models.isEmpty()) {
            mSelectedModel = models.get(0);
        }

        // Try get cached model by Id
        long cachedModelId = LocalModelManager.readSharedPrefString(SELECTED_MODEL_ID_KEY, 0L);
        // If there is a cached id
        if (cachedModelId != 0) {
            // find corresponding model
            for (Model model : mModelsOnMemory) {
                // A stored id of 0 counts as nothing saved; when no loaded model matches the saved
                // id, the first-by-name default stays selected.
                if (model.getId() == cachedModelId) {
                    mSelectedModel = model;
                    break;
                }
            }
        }
    }

    /**
     * Updates the in-memory choice and saves its id so the next loadModelsToMemory restores it;
     * model must not be null.
     */
    public void setSelectedModel(Model model) {
        mSelectedModel = model;
        this.putSharedPrefLong(SELECTED_MODEL_ID_KEY, model.getId());
    }
}
