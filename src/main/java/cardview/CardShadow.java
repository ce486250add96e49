/*
 * Padding that a card's shadow needs around its content: the shadow size, plus the part of the
 * corner radius that the content would overlap when corner overlap is prevented. Vertical shadows
 * are half as long again.
 */
package cardview;

public abstract class CardShadow {
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean preventCornerOverlap) {
        if (preventCornerOverlap) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean preventCornerOverlap) {
        if (preventCornerOverlap) {
            return (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * 1.5f;
    }
}
