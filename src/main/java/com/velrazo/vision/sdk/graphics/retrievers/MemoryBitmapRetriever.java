/*
 * Holds a bitmap given through setBitmap and returns it as is, with no decoding and no caching
 * logic. The Context is only stored for getContext and is not used to produce the bitmap. The id
 * comes from setId.
 */
package com.velrazo.vision.sdk.graphics.retrievers;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Serializable;

public class MemoryBitmapRetriever implements BitmapRetriever, Serializable {

    private Bitmap mBitmap;
    private String mId;
    private Context mContext;

    public MemoryBitmapRetriever() {
        mBitmap = null;
        mContext = null;
        mId = "";
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public Bitmap retrieveBitmap(){
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    public void setId(String id) {
        mId = id;
    }

}
