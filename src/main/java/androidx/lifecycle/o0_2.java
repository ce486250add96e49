/*
 * Groups small stateless callbacks into one class, with the int d selecting only which value zza
 * returns. The static instances cover kinds 8 to 15, each bound to one zza branch. The other
 * methods ignore d: they answer a class check, map a Status to an exception, build a
 * ConcurrentHashMap for Gson, read a time of day, feed a byte buffer to a media retriever, and
 * size a card's padding.
 */
package androidx.lifecycle;

import android.media.MediaMetadataRetriever;

import androidx.cardview.widget.CardView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.measurement.k8;
import com.google.android.gms.internal.measurement.n9;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.y9;
import com.google.android.gms.internal.measurement.yb_2;
import com.google.gson.internal.ObjectConstructor;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

import org.threeten.bp.LocalTime;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;

public final class o0_2 implements k8, ObjectConstructor, media.RetrieverInitializer, TemporalQuery, measurement.FlagSupplier, StatusExceptionMapper {

    public final int d;

    public o0_2(int kind) {
        this.d = kind;
    }

    /**
     * Kinds 8 to 14 each have their own zza case, and kind 15 takes the default branch.
     */
    public static final o0_2 e = new o0_2(8);
    public static final o0_2 k_3 = new o0_2(9);
    public static final o0_2 n = new o0_2(10);
    public static final o0_2 p = new o0_2(11);
    public static final o0_2 q = new o0_2(12);
    public static final o0_2 r = new o0_2(13);
    public static final o0_2 t = new o0_2(14);
    public static final o0_2 x = new o0_2(15);

    @Override
    public boolean a(Class cls) {
        return false;
    }

    @Override
    public Exception getException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }

    @Override
    public t8_2 b(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    /**
     * Applies the maximum elevation to the card background and updates the card's padding.
     */
    public void c(cardholder.CardHolder holder, float maxElevation) {
        cardview.CardDrawable drawable = (cardview.CardDrawable) holder.background;
        CardView cardView = (CardView) holder.cardView;

        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();

        // The drawable is changed only when the elevation or either flag differs, so repeated
        // calls with equal values skip updateBounds and the redraw.
        if (maxElevation != drawable.maxShadowSize || drawable.useCompatPadding != useCompatPadding
                || drawable.preventCornerOverlap != preventCornerOverlap) {

            drawable.maxShadowSize = maxElevation;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }

        if (cardView.getUseCompatPadding()) {
            drawable = (cardview.CardDrawable) holder.background;
            float elevation = drawable.maxShadowSize;
            float radius = drawable.radius;
            boolean preventOverlap = cardView.getPreventCornerOverlap();

            // Padding values are rounded up, so 3.2 becomes 4, and applied equally left and right
            // and equally top and bottom; without compat padding all four sides are zero.
            int hPadding = (int) Math.ceil(cardview.CardShadow.horizontalPadding(elevation, radius, preventOverlap));
            int vPadding = (int) Math.ceil(cardview.CardShadow.verticalPadding(elevation, radius, preventOverlap));
            holder.setPadding(hPadding, vPadding, hPadding, vPadding);
        } else {
            holder.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public Object construct() {
        // Returns a new map on every call, so no two constructed objects share state.
        return new ConcurrentHashMap();
    }

    @Override
    public Object queryFrom(TemporalAccessor accessor) {
        ChronoField field = ChronoField.NANO_OF_DAY;
        // Returns null instead of throwing when the accessor does not support NANO_OF_DAY.
        if (accessor.isSupported(field)) {
            return LocalTime.ofNanoOfDay(accessor.getLong(field));
        }
        return null;
    }

    @Override
    public void h(MediaMetadataRetriever mediaMetadataRetriever, Object buffer) {
        // buffer must be a ByteBuffer; any other type makes the cast throw ClassCastException.
        mediaMetadataRetriever.setDataSource(new media.ByteBufferMediaSource((ByteBuffer) buffer));
    }

    @Override
    public Object zza() {
        switch (this.d) {
            case 8:
                n9.e.get();
                return (String) p9_2.e.b();
            case 9:
                n9.e.get();
                return (Long) p9_2.U.b();
            case 10:
                n9.e.get();
                return (Long) p9_2.E.b();
            case 11:
                n9.e.get();
                // Cases 11 and 13 narrow a Long to int, so out-of-range values wrap: 4294967297
                // becomes 1.
                return (int) ((Long) p9_2.t.b()).longValue();
            case 12:
                n9.e.get();
                return (Long) p9_2.d0.b();
            case 13:
                n9.e.get();
                return (int) ((Long) p9_2.r0.b()).longValue();
            case 14:
                // Kind 14 and the default branch read Boolean values directly, without the
                // n9.e.get() call that the other cases make first.
                return (Boolean) yb_2.a.b();
            default:
                return (Boolean) y9.b.b();
        }
    }
}
