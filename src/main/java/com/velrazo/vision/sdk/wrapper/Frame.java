/*
 * Holds an RGBA image as one int per pixel in a heap IntBuffer that is w*h long. With
 * loadImageByJava set, the first constructor reads pixels from the current read framebuffer
 * through glReadPixels. drawBufferToTexture later uploads the buffer, including any edits made
 * through data(), into the given texture. Both steps make GL calls, so they need a current GL
 * context on the calling thread.
 */
package com.velrazo.vision.sdk.wrapper;

import android.opengl.GLES20;

import com.velrazo.vision.sdk.graphics.GlUtil;

import java.nio.IntBuffer;

public class Frame {
  public IntBuffer buffer;
  public int w;
  public int h;
  private boolean loadImageByJava;
  private int mFboTexId;

  public Frame(int width, int height, int texId, boolean loadImageByJava) {
    this.mFboTexId = texId;
    this.w = width;
    this.h = height;
    this.loadImageByJava = loadImageByJava;
    if (loadImageByJava) {
      buffer = IntBuffer.allocate(width * height);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
      GLES20.glReadPixels(
          0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
    }
  }

  /**
   * This constructor leaves loadImageByJava false, so drawBufferToTexture does nothing for such
   * frames.
   */
  public Frame(int width, int height) {
    w = width;
    h = height;
    buffer = IntBuffer.allocate(width * height);
  }

  public int[] data() {
    // Returns the buffer's backing array itself, so writes to it change what gets uploaded.
    return buffer.array();
  }

  public void drawBufferToTexture() {
    if (loadImageByJava) {
      // Checked before and after the upload, so an earlier GL error is reported separately from
      // one raised by glTexImage2D.
      GlUtil.checkGlError("Frame::drawBufferToTexture");
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFboTexId);
      GLES20.glTexImage2D(
          GLES20.GL_TEXTURE_2D,
          0,
          GLES20.GL_RGBA,
          w,
          h,
          0,
          GLES20.GL_RGBA,
          GLES20.GL_UNSIGNED_BYTE,
          buffer);
      GlUtil.checkGlError("Frame::drawBufferToTexture");
    }
  }
}
