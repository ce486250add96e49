/*
 * Decodes a drawable resource through the current Context's Resources. Nothing is cached, so each
 * retrieveBitmap call decodes a new bitmap. The id is the resource number as decimal text. Unlike
 * the asset and file retrievers, this class is not Serializable.
 */
package com.velrazo.vision.sdk.graphics.retrievers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class DrawableRetriever implements BitmapRetriever {

    private int mDrawableIdentifier;
    private Context mContext;

    public DrawableRetriever(int drawableIdentifier, Context context) {
        mDrawableIdentifier = drawableIdentifier;
        mContext = context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String getId() {
        return Integer.toString(mDrawableIdentifier);
    }

    @Override
    public Bitmap retrieveBitmap(){
        return BitmapFactory.decodeResource(mContext.getResources(), mDrawableIdentifier);
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

}
