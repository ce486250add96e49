/*
 * Path and canvas helpers that share static scratch objects: one PathMeasure, two Paths and a
 * four-float buffer. Overlapping calls would overwrite each other's intermediate state. trimPath
 * cuts a path to a fractional range, shifted by an offset and wrapped around the path's length.
 * getScale measures how a matrix stretches a unit-length diagonal, and getDensity caches the
 * system display density.
 */
package lottie.internal;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.airbnb.lottie.L;

import java.io.Closeable;

public abstract class PathUtils {
    public static final PathMeasure pathMeasure = new PathMeasure();
    public static final Path tempPath = new Path();
    public static final Path dstPath = new Path();
    public static final float[] points = new float[4];
    public static final float halfSqrt2 = (float) (Math.sqrt(2.0d) / 2.0d);
    public static float density = -1.0f;

    public static void trimPath(Path path, float startFraction, float endFraction, float offsetFraction) {
        PathMeasure measure = pathMeasure;
        measure.setPath(path, false);
        float length = measure.getLength();
        // Start 1 with end 0 means no trim, so the path is left as it was.
        if (startFraction == 1.0f && endFraction == 0.0f) {
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        // A path shorter than one unit, or a range covering the whole length within 0.01, is also
        // left unchanged.
        if (!(length < 1.0f) && !(Math.abs(endFraction - startFraction - 1.0f) < 0.01)) {
            float startLength = startFraction * length;
            float endLength = endFraction * length;
            float min = Math.min(startLength, endLength);
            float max = Math.max(startLength, endLength);
            float offset = offsetFraction * length;
            float start = min + offset;
            float end = max + offset;
            // If the offset pushes both ends past the length, both wrap back. For length 100,
            // start 0.2, end 0.5 and offset 0.9 give 110 and 140, which wrap to 10 and 40.
            if (start >= length && end >= length) {
                start = LottieMathUtils.floorMod(start, length);
                end = LottieMathUtils.floorMod(end, length);
            }
            // Negative ends wrap forward into [0, length); floorMod truncates them to whole units
            // first.
            if (start < 0.0f) {
                start = LottieMathUtils.floorMod(start, length);
            }
            if (end < 0.0f) {
                end = LottieMathUtils.floorMod(end, length);
            }
            // Equal ends mean nothing remains, so the caller's path is cleared.
            if (start == end) {
                path.reset();
                L.endSection("applyTrimPathIfNeeded");
                return;
            }
            // A start after the end means the kept range crosses the path's origin. For length
            // 100, start 80 and end 20 become -20..20, and the tail 80..100 is added below.
            if (start >= end) {
                start -= length;
            }
            Path segment = tempPath;
            segment.reset();
            // getSegment clamps its range to [0, length], so only the in-range part is copied
            // here; true begins it with a move.
            measure.getSegment(start, end, segment, true);
            Path extra = dstPath;
            // Add the part that wraps around the path's end.
            if (end > length) {
                extra.reset();
                measure.getSegment(0.0f, end % length, extra, true);
                segment.addPath(extra);
            } else if (start < 0.0f) {
                extra.reset();
                measure.getSegment(start + length, length, extra, true);
                segment.addPath(extra);
            }
            // The caller's path is overwritten with the trimmed result.
            path.set(segment);
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        L.endSection("applyTrimPathIfNeeded");
    }

    /**
     * Null is ignored and checked exceptions from close are swallowed; runtime exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    public static float getDensity() {
        // -1 marks density as not yet read; the first call caches the system value for all later
        // calls.
        if (density == -1.0f) {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            density = displayMetrics.density;
        }
        return density;
    }

    /**
     * Maps (0,0) and (√2/2, √2/2), which are one unit apart, and returns the distance between
     * their images. A uniform scale of 3 gives 3.
     */
    public static float getScale(Matrix matrix) {
        float[] coords = points;
        coords[0] = 0.0f;
        coords[1] = 0.0f;
        float halfRoot = halfSqrt2;
        coords[3] = halfRoot;
        coords[2] = halfRoot;
        matrix.mapPoints(coords);
        return (float) Math.hypot(coords[2] - coords[0], coords[3] - coords[1]);
    }

    public static void saveLayer(Canvas canvas, RectF rectF, Paint paint) {
        canvas.saveLayer(rectF, paint);
        L.endSection("Utils#saveLayer");
    }
}
