/*
 * Attribute sets read from a view's theme: ROBOTO_BOLD_STYLE holds the font family and text style
 * of the bold Roboto text appearance.
 */
package app.style;

public final class StyleAttrs {
    public static final int[] ROBOTO_BOLD_STYLE = {android.R.attr.fontFamily, android.R.attr.textStyle};

    private StyleAttrs() {
    }
}
