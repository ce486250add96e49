package com.velrazo.vision.sdk.graphics;

import android.content.Context;
import android.graphics.Bitmap;

import com.velrazo.vision.sdk.graphics.retrievers.AssetsBitmapRetriever;
import com.velrazo.vision.sdk.graphics.retrievers.BitmapRetriever;
import com.velrazo.vision.sdk.graphics.retrievers.MemoryBitmapRetriever;

/*
 * One image of a Figure, from the app's assets or from memory, drawn at the given scale.
 */
public class FigureLayer {
    public float scale = 1.0f;
    private final BitmapRetriever mRetriever;

    public FigureLayer(String assetPath, Context context) {
        mRetriever = new AssetsBitmapRetriever(assetPath, context);
    }

    public FigureLayer(Bitmap bitmap) {
        MemoryBitmapRetriever retriever = new MemoryBitmapRetriever();
        retriever.setBitmap(bitmap);
        mRetriever = retriever;
    }

    public Bitmap getBitmap() {
        return mRetriever.retrieveBitmap();
    }
}
