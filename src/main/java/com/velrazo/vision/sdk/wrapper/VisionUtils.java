package com.velrazo.vision.sdk.wrapper;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 * Helpers of VisionContext: the camera calibration, and the OCR dictionaries copied from the
 * app's assets into its files folder, where the OCR engine reads them.
 */
public class VisionUtils {
    public static final String TESSDATA_DIR = "tessdata";
    public static final String EUCLIDEAN_OCR_DIR = "euclidean_ocr";

    /**
     * Only the image size is known without a camera: the display's, in portrait; the view angles
     * and focal length stay unset (-1).
     */
    public static CameraCalibration getCameraCalibration(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        CameraCalibration calibration = new CameraCalibration();
        calibration.imageWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        calibration.imageHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        return calibration;
    }

    public static String extractTesseractDictFromAssets(Context context) {
        return extractAssetsDir(context, TESSDATA_DIR);
    }

    public static String extractEuclideanOcrFromAssets(Context context) {
        return extractAssetsDir(context, EUCLIDEAN_OCR_DIR);
    }

    /**
     * Copies each file of the asset folder dir into <files dir>/dir (files already there are
     * kept) and returns the files dir, the parent that the OCR engine is given.
     */
    private static String extractAssetsDir(Context context, String dir) {
        String outputFolder = context.getFilesDir().getAbsolutePath();
        try {
            String[] names = context.getAssets().list(dir);
            File outputDir = new File(outputFolder, dir);
            outputDir.mkdirs();
            for (String name : names != null ? names : new String[0]) {
                File outputFile = new File(outputDir, name);
                if (outputFile.isFile()) {
                    continue;
                }
                try (InputStream in = context.getAssets().open(dir + "/" + name);
                     FileOutputStream out = new FileOutputStream(outputFile)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return outputFolder;
    }
}
