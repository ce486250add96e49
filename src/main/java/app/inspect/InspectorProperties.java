/*
 * Static wrappers around the platform view inspection API. Each map method registers one named
 * property with a PropertyMapper and returns the integer id the mapper assigns, which the caller
 * keeps in order to write that property's value later. Tint and tint-mode properties go through
 * mapObject, auto-size text sizes through mapInt, and autoSizeTextType through mapIntEnum. Two
 * unrelated helpers sit alongside: one builds the exception used when properties are read before
 * mapping, and one turns off status bar contrast enforcement on a window.
 */
package app.inspect;

import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class InspectorProperties {
    public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int attributeId) {
        return mapper.mapInt("autoSizeStepGranularity", attributeId);
    }

    public static int mapButtonTint(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("buttonTint", attributeId);
    }

    public static int mapButtonTintMode(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("buttonTintMode", attributeId);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("checkMarkTint", attributeId);
    }

    /**
     * This is the only mapper with a fixed attribute: it always uses the platform baselineAligned
     * attribute id rather than one given by the caller.
     */
    public static int mapBaselineAligned(PropertyMapper mapper) {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapBackgroundTint(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("backgroundTint", attributeId);
    }

    /**
     * intFunction turns each stored int into the enum name the inspector shows.
     */
    public static int mapAutoSizeTextType(PropertyMapper mapper, int attributeId,
                                          IntFunction intFunction) {
        return mapper.mapIntEnum("autoSizeTextType", attributeId, intFunction);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * Passing false lets the system skip enforcing contrast behind a translucent status bar.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("backgroundTintMode", attributeId);
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("checkMarkTintMode", attributeId);
    }

    public static int mapTint(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("tint", attributeId);
    }

    public static int mapTintMode(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("tintMode", attributeId);
    }

    public static int mapDrawableTint(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("drawableTint", attributeId);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("drawableTintMode", attributeId);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int attributeId) {
        return mapper.mapInt("autoSizeMaxTextSize", attributeId);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int attributeId) {
        return mapper.mapInt("autoSizeMinTextSize", attributeId);
    }
}
