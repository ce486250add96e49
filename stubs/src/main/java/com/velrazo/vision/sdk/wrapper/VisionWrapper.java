/*
 * STAND-IN for the vision SDK's native detection and OCR engine (an on-device library that no
 * package here serves). It keeps what the app hands it (the VisionContext, the posters pushed,
 * the chosen OCR engine, OCR on or off, the camera frame size). In front of its camera stands the
 * poster whose code the system property vision.poster names (e.g. -Dvision.poster=WS-1; none when
 * unset): while the engine runs and a poster model has been pushed, each frame detects that model,
 * and with OCR on it reads the poster's words (the code's parts between the "-"), which the app
 * joins back into the code as it does for a real detection.
 */
package com.velrazo.vision.sdk.wrapper;

import com.velrazo.vision.sdk.camera.Size;
import com.velrazo.vision.sdk.model.Model;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VisionWrapper {
    private static VisionContext sContext = new VisionContext();
    private static final Map<Long, String> sPosters = new LinkedHashMap<>();
    private static final List<String> sDetectedWords = new ArrayList<>();
    private static Model sDetectedModel = null;
    private static boolean sInitialized = false;
    private static boolean sUseTesseract = true;
    private static boolean sOcrInitialized = false;
    private static boolean sOcrOn = false;
    private static int sFrameWidth = -1;
    private static int sFrameHeight = -1;

    public static VisionContext getContext() {
        return sContext;
    }

    public static void setContext(VisionContext context) {
        sContext = context;
    }

    /** Whether the OCR engine in use is Tesseract (the default) rather than the Velrazo one. */
    public static boolean withTesseract() {
        return sUseTesseract;
    }

    public static void initWrapper() {
        sInitialized = true;
    }

    public static void finishWrapper() {
        sInitialized = false;
        sOcrInitialized = false;
        sOcrOn = false;
        sPosters.clear();
        sDetectedWords.clear();
        sDetectedModel = null;
    }

    public static void pushPoster(String path, long modelId) {
        sPosters.put(modelId, path);
    }

    /** True when a pushed poster's trained dictionary file is present. */
    public static boolean hasDictionaryTraining() {
        for (String path : sPosters.values()) {
            if (path != null && new File(path).isFile()) {
                return true;
            }
        }
        return false;
    }

    public static void switchToVelrazoOCR() {
        sUseTesseract = false;
    }

    public static void switchToTesseractOCR() {
        sUseTesseract = true;
    }

    public static void initializeOCR() {
        sOcrInitialized = true;
        sOcrOn = true;
    }

    public static void turnOnOCR() {
        sOcrOn = true;
    }

    public static void turnOffOCR() {
        sOcrOn = false;
    }

    public static void setCameraFrameSize(int width, int height) {
        sFrameWidth = width;
        sFrameHeight = height;
    }

    /** Frames are processed at the camera frame size. */
    public static Size getInternalProcessingSize() {
        return new Size(sFrameWidth, sFrameHeight);
    }

    /** Detects the pushed poster model when a poster stands in front of the camera (vision.poster), and reads its words with OCR on. */
    public static boolean processFrame(Frame frame) {
        sDetectedWords.clear();
        sDetectedModel = null;
        String poster = System.getProperty("vision.poster", "");
        if (!sInitialized || sPosters.isEmpty() || poster.isEmpty()) {
            return false;
        }
        sDetectedModel = new Model(sPosters.keySet().iterator().next());
        if (sOcrOn) {
            sDetectedWords.addAll(Arrays.asList(poster.split("-")));
        }
        return true;
    }

    public static long getDetectedModelId() {
        return sDetectedModel != null ? sDetectedModel.getId() : -1L;
    }

    public static Model getDetectedModelAtPoint(float x, float y) {
        return sDetectedModel;
    }

    public static List<String> getDetectedWords() {
        return new ArrayList<>(sDetectedWords);
    }

    /** Height over width of the detected poster (an A-size sheet); 0 when none is detected. */
    public static float getDetectedModelAspectRatio() {
        return sDetectedModel != null ? 1.414f : 0f;
    }
}
