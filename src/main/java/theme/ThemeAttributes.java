/*
 * Attribute set that the booking screens read from a button's theme before tinting its icon:
 * STYLED_ATTRS holds the theme's primary and on-primary colours.
 */
package theme;

public final class ThemeAttributes {
    public static final int[] STYLED_ATTRS = {android.R.attr.colorPrimary, android.R.attr.textColorPrimaryInverse};

    private ThemeAttributes() {
    }
}
