/*
 * Merged app helpers for the organisation's branding. The organisation configuration stores its
 * theme under the Hawk key CUSTOMCOLORS as a TextAttributes (primary, secondary and tertiary
 * colour, app logo, splash image), cached in a. The colour getters fall back to the app's own
 * colours while no theme colour is stored; the styling helpers tint buttons, titles, texts, check
 * boxes and search boxes with them, and the image helpers load backend images through Glide with
 * the session's bearer token.
 */
package android.support.v4.media.session;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

import app.inspect.TextAttributes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.orhanobut.hawk.Hawk;
import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.UserInfo;

public final class d_2 {

    /** The theme in use; null until l() reads it or a new configuration stores one. */
    public static TextAttributes a;

    /** The stored theme, or one of empty strings when the organisation has none. */
    public static TextAttributes l() {
        if (a == null) {
            a = Hawk.get("CUSTOMCOLORS", new TextAttributes());
        }
        return a;
    }

    private static int color(String value, int defaultRes) {
        if (value != null && !value.isEmpty()) {
            try {
                return Color.parseColor(value.startsWith("#") ? value : "#" + value);
            } catch (IllegalArgumentException e) {
                // Not a colour: the app's own colour is used.
            }
        }
        return GlobalApplication.instance.getResources().getColor(defaultRes);
    }

    /** Primary colour: buttons, titles and selections. */
    public static int p() {
        return color(l().firstText, R.color.indigo);
    }

    /** Secondary colour: icons, progress and indicators. */
    public static int q() {
        return color(l().secondText, R.color.indigo);
    }

    /** Tertiary colour: the login screens' buttons. */
    public static int m() {
        return color(l().thirdText, R.color.purple_velrazo);
    }

    /** Whether the organisation has its own colours. */
    public static boolean r() {
        String primary = l().firstText;
        return primary != null && !primary.isEmpty();
    }

    public static boolean s() {
        return r();
    }

    /**
     * Enables or disables an action button. Enabled, it takes color, or the primary colour when
     * color is 0; disabled, it is grey and ignores taps.
     */
    public static void g(View button, boolean enabled, int color) {
        button.setEnabled(enabled);
        button.setClickable(enabled);
        int background = enabled ? (color != 0 ? color : p())
                : GlobalApplication.instance.getResources().getColor(R.color.gris_03);
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(background));
        if (button instanceof TextView) {
            ((TextView) button).setTextColor(Color.WHITE);
        }
    }

    /** Gives a button (asButton) or a bar the primary colour. */
    public static void D(View view, boolean asButton) {
        E(view, p(), asButton);
    }

    /** Gives a button (asButton, with white text) or a bar the colour color. */
    public static void E(View view, int color, boolean asButton) {
        if (asButton) {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.WHITE);
            }
        } else {
            view.setBackgroundColor(color);
        }
    }

    /** A dialog's negative button: no background, primary colour text. */
    public static void z(TextView button) {
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(p());
    }

    /** A title in the primary colour. */
    public static void F(TextView title) {
        title.setTextColor(p());
    }

    /** A highlighted text or link in the secondary colour. */
    public static void B(TextView text) {
        text.setTextColor(q());
    }

    /** A search box underlined in the primary colour. */
    public static void C(View searchBox) {
        ViewCompat.setBackgroundTintList(searchBox, ColorStateList.valueOf(p()));
    }

    /** Tints a check box: checkedColor when checked, uncheckedColor otherwise. */
    public static void x(CompoundButton checkBox, int checkedColor, int uncheckedColor) {
        CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{checkedColor, uncheckedColor}));
    }

    /** A backend image with the session's token, or null for no image. */
    public static GlideUrl o(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        com.selrivio.b2b.application.global.domain.models.AuthToken token = Hawk.get("AUTHTOKEN");
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + (token != null ? token.getToken() : "")).build());
    }

    /** Loads url into imageView, showing placeholder while loading, on failure and for no url. */
    public static void w(ImageView imageView, String url, int placeholder) {
        GlideUrl source = o(url);
        if (source == null) {
            imageView.setImageResource(placeholder);
            return;
        }
        Glide.with(imageView).load(source).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Shows a person's photo, cropped round; without one, a primary-colour circle with the
     * initials of name (or of user's name when name is empty).
     */
    public static void A(ImageView imageView, String image, String name, UserInfo user) {
        if ((name == null || name.isEmpty()) && user != null) {
            name = user.getCompleteName();
        }
        BitmapDrawable initials = initials(imageView, name);
        GlideUrl source = o(image);
        if (source == null) {
            imageView.setImageDrawable(initials);
            return;
        }
        Glide.with(imageView).load(source).circleCrop().placeholder(initials).error(initials).into(imageView);
    }

    private static BitmapDrawable initials(View view, String name) {
        StringBuilder letters = new StringBuilder();
        if (name != null) {
            for (String word : name.trim().split("\\s+")) {
                if (!word.isEmpty() && letters.length() < 2) {
                    letters.append(Character.toUpperCase(word.charAt(0)));
                }
            }
        }
        int size = 96;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(p());
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(letters.toString(), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return new BitmapDrawable(view.getResources(), bitmap);
    }
}
