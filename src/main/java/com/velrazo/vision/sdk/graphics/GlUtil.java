package com.velrazo.vision.sdk.graphics;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;

/*
 * OpenGL ES 2 helpers of the camera renderer; all but the matrix and corner maths run on the GL
 * thread.
 */
public class GlUtil {
    private static final String LOGTAG = "GlUtil";

    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e(LOGTAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /** An external (OES) texture for a SurfaceTexture to write camera images into. */
    public static int createOESTex() {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, tex[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        checkGlError("createOESTex");
        return tex[0];
    }

    public static float[] createIdentityMtx() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        return m;
    }

    /** Reads the bound framebuffer's pixels (bottom row first) into an upright bitmap. */
    public static Bitmap createBitmapFromGLSurface(int x, int y, int w, int h) {
        int[] pixels = new int[w * h];
        int[] upright = new int[w * h];
        IntBuffer buffer = IntBuffer.wrap(pixels);
        buffer.position(0);
        GLES20.glReadPixels(x, y, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int p = pixels[row * w + col];
                // RGBA bytes read as a little-endian int are ABGR: swap red and blue for ARGB.
                upright[(h - row - 1) * w + col] = (p & 0xff00ff00) | ((p << 16) & 0x00ff0000) | ((p >> 16) & 0xff);
            }
        }
        return Bitmap.createBitmap(upright, w, h, Bitmap.Config.ARGB_8888);
    }

    public static void saveBitmapToFolder(Bitmap bitmap, String filename) {
        File file = new File(filename);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(LOGTAG, "saveBitmapToFolder: " + e.getMessage());
        }
    }

    /**
     * Corners (x, y of bottom left, bottom right, top left, top right) of a quad that fills a
     * surface with the camera image, keeping its aspect ratio and cropping what overflows; with
     * swapOfSize the camera image is taken rotated a quarter turn (width and height swapped).
     */
    public static float[] generateCorners(int cameraWidth, int cameraHeight, int surfaceWidth, int surfaceHeight, boolean swapOfSize) {
        float camW = swapOfSize ? cameraHeight : cameraWidth;
        float camH = swapOfSize ? cameraWidth : cameraHeight;
        float sx = 1f;
        float sy = 1f;
        if (camW > 0 && camH > 0 && surfaceWidth > 0 && surfaceHeight > 0) {
            float camRatio = camW / camH;
            float surfaceRatio = (float) surfaceWidth / (float) surfaceHeight;
            if (camRatio > surfaceRatio) {
                sx = camRatio / surfaceRatio;
            } else {
                sy = surfaceRatio / camRatio;
            }
        }
        return new float[] {-sx, -sy, sx, -sy, -sx, sy, sx, sy};
    }
}
