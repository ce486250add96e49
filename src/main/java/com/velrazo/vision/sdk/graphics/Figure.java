package com.velrazo.vision.sdk.graphics;

import java.util.ArrayList;
import java.util.List;

/*
 * What the AR renderer draws over a detected model: image layers, keyed by the model's id
 * (GraphicsWrapper.pushFigure / removeFigure).
 */
public class Figure {
    private final long mModelId;
    private final List<FigureLayer> mLayers = new ArrayList<>();

    public Figure(long modelId) {
        mModelId = modelId;
    }

    public long getModelId() {
        return mModelId;
    }

    public void addLayer(FigureLayer layer) {
        mLayers.add(layer);
    }
}
