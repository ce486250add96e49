/*
 * Holds one untyped value whose meaning is chosen by a type code: a list for code 2, a tracker for
 * 3, a view for 5 and a bounded key queue for 6. Each method casts value to the form it expects,
 * so a call that does not match the holder's code throws ClassCastException.
 */
package app.calendar

import measurement.AnalyticsTracker
import analytics.Monitor
import analytics.ServiceHost
import analytics.Worker
import android.content.Context
import android.view.View
import animation.ValueSource
import cache.CacheKey
import androidx.core.util.Preconditions
import com.selrivio.b2b.ui.auxiliary.SnackbarManager
import frames.Frame
import logging.ErrorLogger
import java.util.ArrayDeque
import java.util.Arrays
import firmware.DeviceVersion
import services.TimeSource
import util.Symbols

abstract class AbstractTypedHolder(
    @JvmField val type: Int,
    @JvmField var value: Any?
) : MinutePickerListener, ValueSource, ServiceHost {

    abstract fun bindTo(manager: SnackbarManager)

    abstract fun describe(): String

    abstract fun matches(candidate: DeviceVersion): Boolean

    /**
     * Only code 6 sets a value here, a deque that enqueueLimited caps at 20 entries; any other
     * code leaves value null.
     */
    constructor(type: Int) : this(type, null) {
        when (type) {
            6 -> {
                // Reading the field initialises Symbols before the queue is created
                Symbols.chars
                value = ArrayDeque<CacheKey>(20)

            }
        }
    }

    constructor(view: View) : this(5, view) {
    }

    /**
     * Rejects a null tracker after the delegated constructor has already stored it.
     */
    constructor(tracker: AnalyticsTracker?) : this(3, tracker) {
        Preconditions.checkNotNull(tracker)
    }

    override fun monitor(): Monitor {
        throw NullPointerException()
    }

    override fun worker(): Worker {
        throw NullPointerException()
    }

    override fun textHelper(): androidx.emoji2.text.h_2 {
        throw NullPointerException()
    }

    override fun timeSource(): TimeSource {
        throw NullPointerException()
    }

    override fun create(request: LoaderRegistry): ConfirmClickListener {
        return AppEnvironment(1, value as LoaderSource);
    }

    override fun getValues(): List<*> {
        return value as ArrayList<Any?>
    }

    /**
     * The list counts as constant when it is empty or holds exactly one Frame that reports
     * isFixed; two or more entries always give false.
     */
    override fun isConstant(): Boolean {
        val arrayList: ArrayList<*> = this.value as ArrayList<*>
        if (arrayList.isEmpty()) {
            return true
        }
        if (!(arrayList.size == 1) || !((arrayList.get(0) as Frame)
                .isFixed())
        ) {
            return false
        } else {
            return true
        }
    }

    override fun context(): Context {
        throw NullPointerException()
    }

    open fun notSupportedMessage(): String =
        ErrorLogger.concat(value as String?, " is not supported by this YubiKey")

    /**
     * Once the queue holds 20 entries, further keys are dropped without evicting older ones.
     */
    fun enqueueLimited(cacheKey: CacheKey) {
        val queue = value as ArrayDeque<CacheKey>
        if (queue.size < 20) {
            queue.offer(cacheKey)
        }
    }

    /**
     * ensureReady runs on the worker before dispose is called.
     */
    fun disposeWrapped() {
        val worker = (value as AnalyticsTracker).worker
        AnalyticsTracker.ensureReady(worker)
        worker.dispose()
    }

    /**
     * Code 2 prints as values=[...], or as an empty string when its list is empty; other codes use
     * the default text.
     */
    override fun toString(): String {
        when (type) {
            2 -> return StringBuilder().apply {
                val arrayList = value as ArrayList<*>
                if (arrayList.isNotEmpty()) append("values=").append(Arrays.toString(arrayList.toTypedArray()))
            }.toString()
            else -> return super.toString()
        }
    }
}
