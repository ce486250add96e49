/*
 * Gathers several small factory and query behaviours behind one class whose constructor-fixed kind
 * chooses what the shared overrides return, so each preset instance acts as a separate strategy.
 * The companion adds helpers for tab indicators: getViewRect measures a tab, and
 * alignDrawableBetween uses it to move a drawable's horizontal edges between two tabs.
 * getCredentialAsync suspends the caller while it picks a credential handler by SDK level and
 * hands it the request, cancellation signal and callback. getFlagValue reads one typed flag value
 * per preset kind, from 12 through 19.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.credentials.provider

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.view.View
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.datastore.preferences.protobuf.g_2
import androidx.fragment.app.v_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.animation.AnimationUtils as Interpolation
import app.calendar.DelegatingLoader
import app.calendar.LoaderRegistry
import app.calendar.Loader as ResourceLoader
import app.calendar.LoaderFactory as ResourceLoaderFactory
import com.google.android.gms.internal.measurement.kb_2
import com.google.android.gms.internal.measurement.lb_2
import com.google.android.gms.internal.measurement.mb_2
import com.google.android.gms.internal.measurement.n9
import com.google.android.gms.internal.measurement.p9_2
import com.google.android.gms.internal.measurement.t9_2
import com.google.android.gms.internal.measurement.u9_2
import com.google.android.gms.internal.measurement.v9_2
import com.google.android.material.tabs.TabLayout
import credential.CallbackExecutor
import credential.CredentialHandler
import credential.CredentialRequest
import credential.FrameworkCredentialHandler
import credential.SignalCancelHandler
import discovery.ComponentProvider
import factories.InstanceFactory as ObjectFactory
import flags.FlagPreset
import app.measurement.FlagRegistry
import java.util.ArrayList
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import measurement.FlagSupplier as ValueSource
import com.google.android.material.tabs.TabLayout.TabView as TabItemView
import org.threeten.bp.temporal.TemporalAccessor as DateAccessor
import org.threeten.bp.temporal.TemporalQueries as DateQueries
import org.threeten.bp.temporal.TemporalQuery as DateQuery
import org.threeten.bp.LocalDate as DateValue
import org.threeten.bp.ZoneOffset as FixedResourceHost
import org.threeten.bp.ZoneId as ResourceHost
import com.google.android.material.internal.ViewUtils as DisplayUnits

class ProviderDescriptor : g_2, ViewModelProvider.Factory, ResourceLoaderFactory, ObjectFactory, DateQuery<Any?>, ValueSource, FlagPreset {

    // Selects which behaviour the shared methods perform.
    @JvmField
    val kind: Int

    /**
     * The array and animator are ignored; every object built this way gets kind 10.
     */
    constructor(intValues: IntArray, animator: ValueAnimator) : this(10)

    constructor(kind: Int) { this.kind = kind }

    /**
     * Copies length bytes starting at offset into a new array; a negative length fails when the
     * array is allocated, and an out-of-range window fails in System.arraycopy.
     */
    override fun a(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    /**
     * Needs a public or accessible no-argument constructor; the three reflective lookup failures
     * are wrapped in a RuntimeException naming the class, while an exception thrown inside the
     * constructor arrives as InvocationTargetException and propagates unwrapped.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            return modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    override fun create(): Any = ArrayList<Any>()

    /**
     * Kind 7 converts the accessor to a DateValue; every other kind returns the queried
     * ResourceHost, treating both a missing host and a FixedResourceHost as null.
     */
    override fun queryFrom(accessor: DateAccessor): Any? = when (kind) {
        7 -> DateValue.from(accessor)
        else -> {
            val host = accessor.query(DateQueries.zoneId()) as ResourceHost?
            if (host == null || host is FixedResourceHost) null else host
        }
    }

    override fun build(registry: LoaderRegistry): ResourceLoader =
        DelegatingLoader(1, registry.create(Uri::class.java, AssetFileDescriptor::class.java))

    /**
     * Only the left and right edges are lerped between the two tab rects by fraction; top and
     * bottom keep the drawable's current bounds, so vertical placement must already be set.
     */
    fun alignDrawableBetween(layout: TabLayout, startView: View?, endView: View?, fraction: Float, drawable: Drawable) {
        val startRect = getViewRect(layout, startView)
        val endRect = getViewRect(layout, endView)
        drawable.setBounds(
            Interpolation.lerp(startRect.left.toInt(), endRect.left.toInt(), fraction),
            drawable.bounds.top,
            Interpolation.lerp(startRect.right.toInt(), endRect.right.toInt(), fraction),
            drawable.bounds.bottom,
        )
    }

    companion object {
        @JvmStatic
        fun getViewRect(layout: TabLayout, view: View?): RectF {
            // A missing view yields an empty rect at the origin, so lerping toward it pulls that
            // edge toward zero.
            if (view == null) {
                return RectF()
            }
            // When the layout flag S is false and the view is a TabItemView, the rect hugs the tab
            // content, centred in the tab, instead of spanning the whole view.
            if (!layout.isTabIndicatorFullWidth && view is TabItemView) {
                val l = view as TabItemView
                val contentWidth = l.getContentWidth()
                val contentHeight = l.getContentHeight()
                val minWidth = DisplayUnits.dpToPx(l.getContext(), 24).toInt()
                // Enforces a 24dp minimum width; for example, with left 100, right 300, top 0,
                // bottom 48, content 40 by 20 and 24dp equal to 48px, width is 48, the centre is
                // (200, 24), and the rect spans 176 to 224 horizontally and 14 to 34 vertically.
                val width = if (contentWidth < minWidth) minWidth else contentWidth
                val left = l.getLeft()
                // Integer division rounds every midpoint and half-size down before conversion to
                // float.
                val centerX = (l.getRight() + left) / 2
                val top = l.getTop()
                val centerY = (l.getBottom() + top) / 2
                val halfWidth = width / 2
                val rectTop = centerY - contentHeight / 2
                val rectBottom = centerY + contentHeight / 2
                return RectF(
                    (centerX - halfWidth).toFloat(),
                    rectTop.toFloat(),
                    (halfWidth + centerX).toFloat(),
                    rectBottom.toFloat(),
                )
            }
            return RectF(
                view.left.toFloat(),
                view.top.toFloat(),
                view.right.toFloat(),
                view.bottom.toFloat(),
            )
        }

        @JvmField
        var instance: ProviderDescriptor? = null
        /**
         * Each preset fixes the kind that getFlagValue switches on; these instances are shared and
         * hold no other state.
         */
        @JvmField
        val booleanFlags: ProviderDescriptor = ProviderDescriptor(12)
        @JvmField
        val longFlagAsInt: ProviderDescriptor = ProviderDescriptor(13)
        @JvmField
        val longFlagAsIntSecond: ProviderDescriptor = ProviderDescriptor(14)
        @JvmField
        val longFlag: ProviderDescriptor = ProviderDescriptor(15)
        @JvmField
        val stringFlag: ProviderDescriptor = ProviderDescriptor(16)
        @JvmField
        val intFlagAsInt: ProviderDescriptor = ProviderDescriptor(17)
        @JvmField
        val booleanFlagTwo: ProviderDescriptor = ProviderDescriptor(18)
        @JvmField
        val intFlagAsIntTwo: ProviderDescriptor = ProviderDescriptor(19)

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
        suspend fun getCredentialAsync(context: Context, request: CredentialRequest): Any = suspendCancellableCoroutine { cont ->
            val signal = CancellationSignal()
            // Registered before any handler is chosen, tying the signal later passed to
            // onGetCredential to this coroutine's cancellation through SignalCancelHandler.
            cont.invokeOnCancellation(SignalCancelHandler(signal))
            val callback = v_2(11, cont)
            val resultHolder = CallbackExecutor()
            val provider = ComponentProvider(context)
            val sdk = Build.VERSION.SDK_INT
            var handler: CredentialHandler? = null
            // On SDK 34 and above the framework handler is preferred when the device reports it
            // available, otherwise the component provider's handler is looked up; SDK 33 and below
            // only consult the provider, and the two branches together cover every SDK value.
            if (sdk >= 34) {
                val frameworkHandler = FrameworkCredentialHandler(context)
                if (frameworkHandler.isAvailableOnDevice()) {
                    handler = frameworkHandler
                }
                if (handler == null) {
                    handler = provider.findHandler()
                }
            } else if (sdk <= 33) {
                handler = provider.findHandler()
            }
            // With no handler, a configuration exception goes to the callback and the block
            // returns early, so onGetCredential is never called.
            if (handler == null) {
                callback.d(
                    GetCredentialProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"),
                )
                return@suspendCancellableCoroutine
            }
            handler.onGetCredential(context, request, signal, resultHolder, callback)
        }
    }

    /**
     * Kinds 12 and 18 return Booleans, 15 a Long and 16 a String, while 13, 14, 17 and every other
     * kind, including 19, return a Long narrowed by toInt, which keeps only its low 32 bits.
     */
    override fun zza(): Any? = when (kind) {
        12 -> {
            val d = t9_2.e.d
            val kVar = d.d as u9_2
            v9_2.b.b() as Boolean
        }
        13 -> {
            val flagList = FlagRegistry.flags
            n9.e.get()
            (p9_2.q0.b() as Long).toInt()
        }
        14 -> {
            val flagList = FlagRegistry.flags
            n9.e.get()
            (p9_2.O.b() as Long).toInt()
        }
        15 -> {
            val flagList = FlagRegistry.flags
            n9.e.get()
            p9_2.F.b() as Long
        }
        16 -> {
            val flagList = FlagRegistry.flags
            n9.e.get()
            p9_2.g.b() as String
        }
        17 -> {
            val flagList = FlagRegistry.flags
            n9.e.get()
            (p9_2.v.b() as Long).toInt()
        }
        18 -> {
            val flagList = FlagRegistry.flags
            val d = kb_2.e.d
            val kVar = d.d as lb_2
            val b = mb_2.a.b() as Boolean
            b
        }
        else -> {
            val flagList = FlagRegistry.flags
            n9.e.get()
            (p9_2.n0.b() as Long).toInt()
        }
    }
}
