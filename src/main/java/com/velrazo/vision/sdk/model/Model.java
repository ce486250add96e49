/*
 * Holds one model's identity and payload: id, name, local file path, raw bytes, vision position,
 * detected corners and a preview source. Equality and hash cover id, bytes, position, path and
 * name, but not corners or preview, so managers can drop duplicates with List.contains. Ordering
 * uses the name alone, which the managers' sort relies on.
 */
package com.velrazo.vision.sdk.model;

import com.velrazo.vision.sdk.graphics.retrievers.BitmapRetriever;
import com.velrazo.vision.sdk.wrapper.Corners;

import java.util.Arrays;
import java.util.Date;

public class Model implements Comparable<Model> {

    protected Corners mDetectedCorners = new Corners();
    protected byte[] mData = null;
    protected long mId;
    protected String mLocalPath = null;
    protected String mName = null;
    protected BitmapRetriever mPreview;
    protected float[] mVisionPosition = null;

    /**
     * With no explicit id the creation time in milliseconds is used, so two models made in the
     * same millisecond share an id.
     */
    public Model() {
        this.mId = new Date().getTime();
    }

    /**
     * Managers pass name.hashCode() here, which is stable for a given name, so an id saved earlier
     * finds the same model on a later load.
     */
    public Model(long id) {
        this.mId = id;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another)
            return true;
        if (another == null || getClass() != another.getClass())
            return false;

        Model that = (Model) another;

        if (mId != that.mId)
            return false;
        if (!Arrays.equals(mData, that.mData))
            return false;
        if (!Arrays.equals(mVisionPosition, that.mVisionPosition))
            return false;
        if (!mLocalPath.equals(that.mLocalPath))
            return false;
        if (!mName.equals(that.mName))
            return false;

        return true;
    }

    public byte[] getData() {
        return this.mData;
    }

    public Corners getDetectedCorners() {
        return mDetectedCorners;
    }

    public long getId() {
        return this.mId;
    }

    public String getName() {
        return this.mName;
    }

    public String getPath() {
        return this.mLocalPath;
    }

    public BitmapRetriever getPreview() {
        return mPreview;
    }

    public float[] getVisionPosition() {
        return this.mVisionPosition;
    }

    @Override
    public int hashCode() {
        // Adds the hashes of exactly the fields equals compares, so equal models always hash
        // alike; the long id is added before the cast to int.
        int result = (int) (mLocalPath.hashCode() + mId);
        result = mName.hashCode() + result;
        result = Arrays.hashCode(mData) + result;
        result = Arrays.hashCode(mVisionPosition) + result;
        return result;
    }

    public void setData(byte[] data) {
        this.mData = data;
    }

    public void setDetectedCorners(Corners corners) {
        mDetectedCorners = corners;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPath(String path) {
        this.mLocalPath = path;
    }

    public void setPreview(BitmapRetriever bitmapRetriever) {
        mPreview = bitmapRetriever;
    }

    public void setVisionPosition(float[] visionPosition) {
        this.mVisionPosition = visionPosition;
    }

    /**
     * Compares names only, so two models with the same name sort as equal even when equals tells
     * them apart by id or path.
     */
    @Override
    public int compareTo(Model another) {
        return mName.compareTo(another.mName);
    }
}
