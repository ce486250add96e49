/*
 * Decodes a bitmap from the app's assets at a relative path on first request and caches it.
 * Serialization keeps only the path. After deserialization, setContext must be called before
 * retrieveBitmap, and the bitmap is decoded again.
 */
package com.velrazo.vision.sdk.graphics.retrievers;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AssetsBitmapRetriever implements BitmapRetriever, Serializable {

    private Bitmap mBitmap;
    private String mPath;
    private Context mContext;

    public AssetsBitmapRetriever(String path, Context context) {
        mBitmap = null;
        mPath = path;
        mContext = context;
    }

    /**
     * Only the path is restored; mBitmap and mContext keep their default null.
     */
    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        mPath = (String) ois.readObject();
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(mPath);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String getId() {
        return mPath;
    }

    /**
     * On an IOException, or when decodeStream returns null, the cache stays null and null is
     * returned; the next call tries again.
     */
    @Override
    public Bitmap retrieveBitmap(){
        if (mBitmap==null) {
            AssetManager assetManager = mContext.getAssets();
            mBitmap = null;
            InputStream bitmapStream = null;
            try {
                bitmapStream = assetManager.open(mPath);
                mBitmap = BitmapFactory.decodeStream(bitmapStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bitmapStream != null) {
                    try {
                        // Closing in finally releases the stream even when opening succeeded but
                        // decoding failed.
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
    public void setContext(Context context) {
        mContext = context;
    }

}
