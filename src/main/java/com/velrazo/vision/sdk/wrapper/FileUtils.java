/*
 * Works with the app's bundled assets and its external files directory. It decodes asset images,
 * copies an asset out to a real file once, lists the names in two asset folders, and recursively
 * removes a temporary folder. Asset failures are handled in two ways: the lookup methods print the
 * error and return null or an empty array, while the copy rethrows it.
 */
package com.velrazo.vision.sdk.wrapper;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velrazo.vision.sdk.R;

import logging.ErrorLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
  public static final String LOGTAG = "FileUtils";

  /**
   * Returns null when the asset cannot be opened. decodeStream may also return null for data it
   * cannot decode.
   */
  public static Bitmap getBitmapFromAsset(Context context, String filePath) {
    AssetManager assetManager = context.getAssets();
    Bitmap bitmap = null;
    try {
      InputStream istr = assetManager.open(filePath);
      bitmap = BitmapFactory.decodeStream(istr);
      istr.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  public static String loadAssetFile(
      final Context context, final String fileName, final String outputFolder) {
    // fileName serves both as the asset path and as the path under outputFolder, so any subfolders
    // in it are recreated there.
    File outputFile = new File(outputFolder, fileName);
    File outputDir = new File(outputFile.getParent());
    outputDir.mkdirs();
    // An existing file is reused without copying again. The absolute path is returned either way.
    if (!outputFile.isFile()) {
      try {
        InputStream is = context.getAssets().open(fileName);
        FileOutputStream fos = new FileOutputStream(outputFile);
        byte[] buffer = new byte[8192];
        int read;
        while ((read = is.read(buffer)) != -1) {
          fos.write(buffer, 0, read);
        }
        is.close();
        fos.close();
      } catch (Exception e) {
        // On any failure the partial file is removed, so the next call retries the copy. The error
        // is then rethrown unchecked.
        outputFile.delete();
        throw new RuntimeException(e);
      }
    }
    return outputFile.getAbsolutePath();
  }

  public static String[] getLocatorConfigNames(Context context) {
    String[] files = null;
    try {
      files = context.getAssets().list("locator_configs");
    } catch (IOException e) {
      e.printStackTrace();
    }
    // A failed listing yields an empty array instead of null.
    if (files == null) {
      files = new String[] {};
    }
    return files;
  }

  public static String[] getProxyConfigNames(Context context) {
    String[] files = null;
    try {
      files = context.getAssets().list("proxy_configs");
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (files == null) {
      files = new String[] {};
    }
    return files;
  }

  /**
   * Works depth-first, removing children before their parent, because File.delete fails on a
   * non-empty directory. For a plain file, listFiles gives null and the file is deleted directly.
   * The result reports only the top-level delete.
   */
  private static boolean deleteDirectory(File path) {
    File[] files = path.listFiles();
    if (files != null) {
      for (int i = 0; i < files.length; i++) {
        deleteDirectory(files[i]);
      }
    }
    return path.delete();
  }

  public static void deleteTemporalDir(Context context) {
    Resources resources = context.getResources();
    // Builds <external files dir>/<SDK_TMP_DIR string resource> and removes it along with
    // everything inside.
    String cacheDir = context.getExternalFilesDir(null).getAbsolutePath();
    StringBuilder filePathSB =
        ErrorLogger.newBuilder(cacheDir)
            .append(File.separator)
            .append(resources.getString(R.string.SDK_TMP_DIR));

    File file = new File(filePathSB.toString());
    deleteDirectory(file);
  }
}
