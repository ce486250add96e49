/*
 * Decodes a bitmap from a filesystem path on first request and caches it. It needs no Context:
 * getContext always returns null and setContext does nothing. Serialization keeps only the path,
 * so a deserialized instance decodes the file again.
 */
package com.velrazo.vision.sdk.graphics.retrievers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FileBitmapRetriever implements BitmapRetriever, Serializable {

    private Bitmap mBitmap;
    private String mPath;

    public FileBitmapRetriever(String path) {
        mBitmap = null;
        mPath = path;
    }

    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        mPath = (String) ois.readObject();
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(mPath);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public String getId() {
        return mPath;
    }

    @Override
    public Bitmap retrieveBitmap(){
        if (mBitmap==null) {
            FileInputStream bitmapStream = null;
            mBitmap = null;
            try {
                // A missing file raises FileNotFoundException, which is an IOException, so it is
                // caught below and null is returned; the next call retries.
                bitmapStream = new FileInputStream(new File(mPath));
                mBitmap = BitmapFactory.decodeStream(bitmapStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closed in finally so the stream is released whether or not decoding succeeded.
                if (bitmapStream != null) {
                    try {
                        bitmapStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mBitmap;
    }

    @Override
    public void setContext(Context context){
    }

}
