/*
 * Specialises the local model manager for poster templates. The asset folder name comes from a
 * string resource, and each model is a single file stored directly in the models folder rather
 * than in its own subfolder. Instances come only from the lazily created singleton that instance()
 * returns.
 */
package com.velrazo.vision.sdk.model.manager;

import android.content.Context;

import com.velrazo.vision.sdk.VelrazoCorpLibrary;
import com.velrazo.vision.sdk.R;
import com.velrazo.vision.sdk.model.Model;
import com.velrazo.vision.sdk.wrapper.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class PosterModelManagerLocal extends LocalModelManager {

    private static final long POSTER_MODEL_ID = 178257225;
    private static final String POSTER_MODEL_FILENAME = "velrazo-template1.model001.xml";
    private static PosterModelManagerLocal INSTANCE = null;

    private Model mPosterModel = null;

    private PosterModelManagerLocal() {
        // Private Constructor will prevent the instantiation of this class directly
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static PosterModelManagerLocal instance() {

        if (INSTANCE == null) {
            INSTANCE = new PosterModelManagerLocal();
        }
        return INSTANCE;
    }

    private void loadPosterModel() {
        String extractedUncompressedPath = FileUtils.loadAssetFile(VelrazoCorpLibrary.getAppContext(), POSTER_MODEL_FILENAME, getModelsDirPath());

        mPosterModel = new Model(POSTER_MODEL_ID);
        mPosterModel.setName(POSTER_MODEL_FILENAME);
        mPosterModel.setPath(extractedUncompressedPath);
    }

    @Override
    public String getModelExtension() {
        return "";
    }

    /**
     * One name serves both as the asset folder to copy from and as the subfolder created under the
     * app's external files dir.
     */
    @Override
    public String getSdkModelsDirname() {
        return VelrazoCorpLibrary.getAppContext().getString(R.string.SDK_POSTER_MODELS_DIR_NAME);
    }

    /**
     * Unlike the base layout, the file sits directly at <models dir>/name and is named exactly
     * like the asset, so a later listing of the models folder yields the same names and they match
     * the assets when duplicates are dropped. The asset is copied only while that file is missing,
     * and the id is name.hashCode().
     */
    @Override
    public Model loadModel(Context context, String name) {
        // Prepare dir
        File file = new File(getModelsDirPath());
        file.mkdirs();

        // Load asset into memory
        File modelFile = new File(getModelsDirPath() + File.separator + name);
        if (!modelFile.isFile()) {
            try (InputStream stream = context.getAssets().open(getSdkModelsDirname() + File.separator + name);
                 FileOutputStream outStream = new FileOutputStream(modelFile)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = stream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, count);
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
}
