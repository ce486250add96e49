/*
 * Combines several unrelated callback and helper roles in one class, with an integer kind and an
 * untyped target fixed at construction. Each method casts target to the type it needs, so only the
 * methods that match what was passed in can run without a ClassCastException. The roles are
 * RecyclerView position bookkeeping, delivery of permission results to fragments, a flow built
 * from a suspend block, unsigned reads from a ByteBuffer, lazy loading of flag overrides from a
 * text file, login-client creation callbacks, and Retrofit callbacks whose branch depends on
 * whether kind is 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivio.b2b.R
import com.selrivio.b2b.application.GlobalApplication
import com.selrivio.b2b.data.models.getbuildingholidaycalendars.GetBuildingHolidayCalendarsResponse
import com.selrivio.b2b.ui.activities.MainActivity
import com.selrivio.b2b.ui.adapters.BookingRecurrentAdapter
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController
import com.selrivio.b2b.ui.fragments.InfoFixedResourceFragment
import com.selrivio.b2b.ui.utils.ErrorCode
import java.io.EOFException as EndOfFileException
import com.google.android.gms.internal.measurement.j6_2
import com.google.android.gms.internal.measurement.m6_2
import com.google.android.gms.internal.measurement.p6_2
import com.google.android.gms.internal.measurement.w6_2
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

import app.auth2.FirstLoginViewModel
import app.util.BookingUtils
import org.threeten.bp.LocalDate as CalendarDate
import androidx.collection.ArrayMap as CompactMap
import kotlinx.coroutines.flow.internal.SafeCollector as SafeValueCollector
import common.EmptyValue
import common.OptionalValue
import common.PresentValue
import java.util.function.Supplier as ValueSupplier
import org.threeten.bp.format.DecimalStyle as DateFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder as DateFormatterBuilder
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import kotlinx.coroutines.flow.Flow as ValueFlow
import logging.ErrorLogger
import options.FlagOptions
import picker.CheckedChangeListener
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import androidx.recyclerview.widget.RecyclerView.LayoutParams as ItemLayoutParams
import recycler.UpdateOperation
import androidx.recyclerview.widget.RecyclerView.Recycler as ViewRecycler
import selection.IndexListener
import service.ServiceClickListener

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.SocketTimeoutException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

import kotlin.coroutines.coroutineContext

/**
 * Only onFailure, onResponse and toString read kind. Every other method depends only on what
 * target holds, and the constructors' kind values have no effect on those methods.
 */
class TaggedDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) :
    androidx.activity.result.ActivityResultCallback<Any?>, Callback<Any>, ValueSupplier<Any?>, ServiceClickListener,
    IPublicClientApplication.ISingleAccountApplicationCreatedListener, ValueFlow<Any?>, IndexListener {

    /**
     * Kind 13 stores an empty ArrayDeque as target. Every other kind stores a FlagOptions with
     * enabled set to true, strict set to false and extra set to null.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            13 -> ArrayDeque<Any?>()
            else -> {
                val options = FlagOptions()
                options.enabled = true
                options.strict = false
                options.extra = null
                DispatchConfig()
                options
            }
        }
    )

    /**
     * Kind 8 keeps a suspend block as target, and collect later runs that block against each
     * collector.
     */
    constructor(block: suspend ValueCollector<Any?>.() -> Unit) : this(8, block)

    /**
     * Sets the order on the caller's buffer object itself, so other code that reads the same
     * buffer sees big-endian order too. The reads in this class take one byte at a time.
     */
    constructor(buffer: ByteBuffer) : this(6, buffer) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Forwards positionStart and itemCount to a different method on the RecyclerView's C member
     * for command 1, 2, 4 or 8. Any other command value is silently ignored.
     */
    fun dispatchUpdate(op: UpdateOperation) {
        val recyclerView = target as RecyclerView?
        when (op.command) {
            1 -> recyclerView!!.layoutManager!!.onItemsAdded(recyclerView, op.positionStart, op.itemCount)
            2 -> recyclerView!!.layoutManager!!.onItemsRemoved(recyclerView, op.positionStart, op.itemCount)
            4 -> recyclerView!!.layoutManager!!.onItemsUpdated(recyclerView, op.positionStart, op.itemCount)
            8 -> recyclerView!!.layoutManager!!.onItemsMoved(recyclerView, op.positionStart, op.itemCount, 1)
        }
    }

    /**
     * Builds two parallel arrays from the result map in its iteration order: the keys become the
     * permissions, true becomes 0 and false becomes -1. For example, {CAMERA=true, LOCATION=false}
     * gives grantResults [0, -1]. Both arrays come from the same map, so their indices line up.
     */
    override fun onActivityResult(result: Any?) {
        val map = result as Map<String, Boolean>
        val manager = target as FragmentManager
        val permissions: Array<String> = map.keys.toTypedArray()
        val values = ArrayList(map.values)
        val grantResults = IntArray(values.size)
        for (i in values.indices) {
            grantResults[i] = if (values[i]) 0 else -1
        }
        // Takes the oldest pending request entry off the manager's queue. If nothing was queued,
        // the result is logged and dropped. Once taken, the entry stays removed even if the
        // fragment lookup below fails, so each result uses up at most one request.
        val requestInfo = manager.mLaunchedFragments.pollFirst()
        if (requestInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who: String = requestInfo.mWho
        val requestCode: Int = requestInfo.mRequestCode
        // Looks up the fragment by the string stored in the request entry. If that fragment is
        // gone, the result is dropped with a warning instead of being delivered.
        val fragment: Fragment? = manager.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
            return
        }
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Forwards the index to the CheckedChangeListener held in target; notifyCleared below forwards
     * to the same listener.
     */
    override fun notifyIndex(index: Int) {
        (target as CheckedChangeListener).notifyIndex(index)
    }

    /**
     * Wraps the downstream collector together with the caller's coroutine context before running
     * the stored block. The finally block releases the wrapper's intercepted state even when the
     * block throws or is cancelled.
     */
    override suspend fun collect(collector: ValueCollector<Any?>) {
        val safeCollector = SafeValueCollector(collector, coroutineContext)
        try {
            (target as suspend ValueCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override fun notifyCleared() {
        (target as CheckedChangeListener).notifyCleared()
    }

    /**
     * Reads two bytes, high byte first. For example, bytes 0x12 then 0x34 give (0x12 shl 8) or
     * 0x34 = 0x1234 = 4660. The infix shl and or have equal precedence and are evaluated left to
     * right.
     */
    override fun readUnsignedShort(): Int {
        return readUnsignedByte().toInt() shl 8 or readUnsignedByte().toInt()
    }

    /**
     * Masking with 255 turns a signed byte such as -1 into 255, so the result is always in the
     * range 0 to 255. An exhausted buffer throws EndOfFileException instead of letting get() fail
     * with an underflow.
     */
    override fun readUnsignedByte(): Short {
        val buffer = target as ByteBuffer?
        val remaining: Int = buffer!!.remaining()
        if (remaining < 1) {
            throw EndOfFileException()
        }
        return (buffer.get().toInt() and 255).toShort()
    }

    /**
     * Lazily builds an optional that holds overrides parsed from a file and caches it in m6_2.b,
     * using double-checked locking. The unsynchronized read returns a cached value right away, and
     * the locked block reads the field again before building. An empty result is cached as well,
     * so the file is not looked up again while the field stays set.
     */
    override fun get(): Any? {
        val sharedState = w6_2.f
        val context: Context = target as Context
        val cachedHolder = m6_2.b
        if (cachedHolder != null) {
            return cachedHolder
        }
        synchronized(m6_2::class.java) {
            var holder: OptionalValue<*>? = m6_2.b
            if (holder == null) {
                val type = Build.TYPE
                val tags = Build.TAGS
                val lookup = p6_2.a
                // Only eng or userdebug builds whose tags include dev-keys or test-keys go on to
                // look for the file. Every other build gets an empty result without touching
                // storage.
                if (!"eng".equals(type) && !"userdebug".equals(type) || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
                    holder = EmptyValue.INSTANCE
                } else {
                    // Looks for the file under device-protected storage; a context that is already
                    // device-protected is used as it is.
                    val storageContext: Context =
                        if (!context.isDeviceProtectedStorage) context.createDeviceProtectedStorageContext() else context
                    // Allows disk reads and writes for this thread during the lookup. The policy
                    // saved here is restored in finally on every path, including when parsing
                    // throws.
                    val threadPolicy: StrictMode.ThreadPolicy = StrictMode.allowThreadDiskReads()
                    try {
                        StrictMode.allowThreadDiskWrites()
                        val overridesFile: File? = try {
                            // If getDir throws a RuntimeException, the error is logged and handled
                            // the same way as a missing file, which yields an empty result.
                            File(storageContext.getDir("phenotype_hermetic", 0), "overrides.txt")
                        } catch (e: RuntimeException) {
                            Log.e("HermeticFileOverrides", "no data dir", e)
                            null
                        }
                        val overrides: OptionalValue<*> =
                            if (overridesFile != null && overridesFile.exists()) PresentValue(overridesFile) else EmptyValue.INSTANCE
                        if (!overrides.isPresent()) {
                            holder = EmptyValue.INSTANCE
                        } else {
                            val hermeticFileOverrides = overrides.value() as File
                            // Failures while opening or reading the file are rethrown as
                            // RuntimeException. In that case get() throws, m6_2.b stays unset, and
                            // a later call tries again.
                            val bufferedReader: BufferedReader = try {
                                BufferedReader(InputStreamReader(FileInputStream(hermeticFileOverrides)))
                            } catch (e4: IOException) {
                                throw RuntimeException(e4)
                            }
                            val parsed = try {
                                bufferedReader.use { reader ->
                                    val overridesByNamespace = CompactMap<String, CompactMap<String, String>>()
                                    // Decoded values are shared between equal raw values
                                    val decodedValues = HashMap<String, String>()
                                    while (true) {
                                        val line = reader.readLine() ?: break
                                        // Each line must hold a namespace, a flag name and a value
                                        // separated by spaces. The limit of 3 keeps any further
                                        // spaces inside the value, so "ns f a b" gives the value
                                        // "a b". Blank lines and lines with fewer parts are logged
                                        // and skipped.
                                        val parts = line.split(" ", limit = 3)
                                        if (parts.size != 3) {
                                            Log.e(
                                                "HermeticFileOverrides",
                                                StringBuilder(line.length + 9).append("Invalid: ").append(line).toString()
                                            )
                                            continue
                                        }
                                        // The flag name and value are URI-decoded, but the
                                        // namespace is used as written, so "%20" in a namespace
                                        // stays literal.
                                        val namespace = String(parts[0].toCharArray())
                                        val flagName = Uri.decode(String(parts[1].toCharArray()))
                                        var value = decodedValues[parts[2]]
                                        if (value == null) {
                                            val rawValue = String(parts[2].toCharArray())
                                            val decoded: String = Uri.decode(rawValue)
                                            // A decoded value is cached only if it is shorter than
                                            // 1024 characters or if decoding returned the same
                                            // string object. A long value that actually changed
                                            // when decoded is therefore decoded again each time it
                                            // appears.
                                            if (decoded.length < 1024 || decoded === rawValue) {
                                                decodedValues[rawValue] = decoded
                                            }
                                            value = decoded
                                        }
                                        // Creates the map for a namespace when one of its lines
                                        // first appears, then adds the flag to it.
                                        var flags = overridesByNamespace.getOrDefault(namespace, null)
                                        if (flags == null) {
                                            flags = CompactMap()
                                            overridesByNamespace.put(namespace, flags)
                                        }
                                        flags.put(flagName, value)
                                    }
                                    val path = hermeticFileOverrides.toString()
                                    val packageName = storageContext.packageName
                                    Log.w(
                                        "HermeticFileOverrides",
                                        StringBuilder(path.length + 28 + packageName.toString().length)
                                            .append("Parsed ").append(path)
                                            .append(" for Android package ").append(packageName).toString()
                                    )
                                    // The nested map, namespace to flag name to value, is wrapped
                                    // in j6_2 and becomes the content of the present holder.
                                    j6_2(overridesByNamespace)
                                }
                            } catch (e: IOException) {
                                throw RuntimeException(e)
                            }
                            holder = PresentValue(parsed)
                        }
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy)
                    }
                }
                m6_2.b = holder
            }
            return holder
        }
    }

    /**
     * Finds an attached holder at the given position that is not invalid, preferring one whose
     * view is not hidden. The first such visible match is returned at once, and otherwise the last
     * hidden match is remembered. A remembered holder whose view is still in hiddenViews gives
     * null, with a debug log when P0 is set.
     */
    fun firstChild(position: Int): BaseViewHolder? {
        val recyclerView = target as RecyclerView?
        val childCount: Int = recyclerView!!.mChildHelper.getUnfilteredChildCount()
        var hidden: BaseViewHolder? = null
        for (i in 0 until childCount) {
            val holder: BaseViewHolder? = RecyclerView.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(i))
            if (holder != null && !holder.isInvalid() && holder.position == position) {
                if (!recyclerView.mChildHelper.mHiddenViews.contains(holder.itemView)) {
                    return holder
                }
                hidden = holder
            }
        }
        if (hidden != null) {
            if (!recyclerView.mChildHelper.mHiddenViews.contains(hidden.itemView)) {
                return hidden
            }
            if (RecyclerView.DEBUG) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden")
            }
        }
        return null
    }

    /**
     * Affects positions in the half-open range from positionStart to positionStart + itemCount, so
     * start 3 and count 2 touch positions 3 and 4. Attached holders that are not ignored get flag
     * 2, and their layout params are marked needsUpdate. Matching cached holders get flag 2 and
     * are handed to recycleCachedViewAt.
     */
    fun markRangeUpdated(positionStart: Int, itemCount: Int, payload: Any?) {
        val recyclerView = target as RecyclerView?
        val childCount: Int = recyclerView!!.mChildHelper.getUnfilteredChildCount()
        val positionEnd = positionStart + itemCount
        for (i in 0 until childCount) {
            val child: View = recyclerView.mChildHelper.getUnfilteredChildAt(i)
            val holder: BaseViewHolder? = RecyclerView.getChildViewHolderInt(child)
            if (holder != null && !holder.shouldIgnore()) {
                if (holder.position >= positionStart && holder.position < positionEnd) {
                    holder.addFlags(2)
                    // A null payload adds flag 1024. A non-null payload is appended only while
                    // flag 0x400, which is 1024, is clear. So after one null-payload update, later
                    // payloads for that holder are no longer stored.
                    if (payload == null) {
                        holder.addFlags(1024)
                    } else if ((0x400 and holder.mFlags) == 0) {
                        // The payload list is created on first use, and an unmodifiable view is
                        // wrapped around that same list. Later adds therefore show through the
                        // view without rebuilding it.
                        if (holder.mPayloads == null) {
                            holder.mPayloads = ArrayList()
                            holder.mUnmodifiedPayloads = Collections.unmodifiableList(holder.mPayloads)
                        }
                        holder.mPayloads.add(payload)
                    }
                    (child.layoutParams as ItemLayoutParams).mInsetsDirty = true
                }
            }
        }
        val cached: ViewRecycler = recyclerView.mRecycler
        val cachedCount: Int = cached.mCachedViews.size
        // Walks the cache from its end, because each entry in range is passed to
        // recycleCachedViewAt by its index.
        for (i in cachedCount - 1 downTo 0) {
            val holder: BaseViewHolder? = cached.mCachedViews[i]
            if (holder != null) {
                if (holder.position >= positionStart && holder.position < positionEnd) {
                    holder.addFlags(2)
                    cached.recycleCachedViewAt(i)
                }
            }
        }
        recyclerView.mItemsChanged = true
    }

    /**
     * Shifts every attached, non-ignored holder at or after positionStart by itemCount, and cached
     * holders at or after positionStart as well. For example, inserting 2 items at 5 moves
     * position 5 to 7 and 8 to 10, while 4 stays where it is. A layout is requested afterwards.
     */
    fun offsetPositionsForInsert(positionStart: Int, itemCount: Int) {
        val recyclerView = target as RecyclerView?
        val childCount: Int = recyclerView!!.mChildHelper.getUnfilteredChildCount()
        for (i in 0 until childCount) {
            val holder: BaseViewHolder? = RecyclerView.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(i))
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                if (RecyclerView.DEBUG) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert attached child $i holder $holder now at position " + (holder.position + itemCount)
                    )
                }
                holder.offsetPosition(itemCount, false)
                recyclerView.mState.mStructureChanged = true
            }
        }
        val ch: ViewRecycler = recyclerView.mRecycler
        val cachedCount: Int = ch.mCachedViews.size
        for (j in 0 until cachedCount) {
            val holder: BaseViewHolder? = ch.mCachedViews[j]
            if (holder != null && holder.position >= positionStart) {
                if (RecyclerView.DEBUG) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert cached $j holder $holder now at position " + (holder.position + itemCount)
                    )
                }
                holder.offsetPosition(itemCount, false)
            }
        }
        recyclerView.requestLayout()
        recyclerView.mItemsAddedOrRemoved = true
    }

    /**
     * Only holders between the two positions, both ends included, are shifted. For a move from 2
     * to 5, the holder at 2 shifts by +3 to 5, and those at 3, 4 and 5 shift by -1 to 2, 3 and 4.
     * A move from 5 to 2 does the reverse: 5 goes to 2, and 2, 3 and 4 shift by +1.
     */
    fun offsetPositionsForMove(fromPosition: Int, toPosition: Int) {
        val recyclerView = target as RecyclerView?
        val childCount: Int = recyclerView!!.mChildHelper.getUnfilteredChildCount()
        var min: Int
        var max: Int
        var inBetweenOffset: Int
        if (fromPosition < toPosition) {
            min = fromPosition
            max = toPosition
            inBetweenOffset = -1
        } else {
            min = toPosition
            max = fromPosition
            inBetweenOffset = 1
        }
        for (i in 0 until childCount) {
            val holder: BaseViewHolder? = RecyclerView.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(i))
            if (holder != null && holder.position in min..max) {
                if (RecyclerView.DEBUG) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForMove attached child $i holder $holder"
                    )
                }
                if (holder.position == fromPosition) {
                    holder.offsetPosition(toPosition - fromPosition, false)
                } else {
                    holder.offsetPosition(inBetweenOffset, false)
                }
                recyclerView.mState.mStructureChanged = true
            }
        }
        val cached: ViewRecycler = recyclerView.mRecycler
        val cachedCount: Int = cached.mCachedViews.size
        for (j in 0 until cachedCount) {
            val holder: BaseViewHolder? = cached.mCachedViews[j]
            if (holder != null && holder.position in min..max) {
                if (holder.position == fromPosition) {
                    holder.offsetPosition(toPosition - fromPosition, false)
                } else {
                    holder.offsetPosition(inBetweenOffset, false)
                }
                if (RecyclerView.DEBUG) {
                    Log.d("RecyclerView", "offsetPositionRecordsForMove cached child $j holder $holder")
                }
            }
        }
        recyclerView.requestLayout()
        recyclerView.mItemsAddedOrRemoved = true
    }

    /**
     * Stores the created single-account client on the view model and passes null to
     * errorLiveData.j. onError passes the exception to the same call instead, so the value seen
     * there is null only on success.
     */
    override fun onCreated(application: ISingleAccountPublicClientApplication) {
        val viewModel = target as FirstLoginViewModel
        viewModel.msalClient = application
        viewModel.errorLiveData.setValue(null)
    }

    override fun onError(exception: MsalException) {
        val viewModel = target as FirstLoginViewModel
        viewModel.errorLiveData.setValue(exception)
    }

    /**
     * Kind 2 reports to the adapter's fragment, and any other kind reports to the parking
     * controller's home fragment. Both paths turn loading off first. SocketTimeoutException is
     * tested before IOException because it is a subclass of it. A cancelled call only logs, with
     * no message shown to the user.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (kind == 2) {
            ErrorLogger.logFailure(t, StringBuilder("onFailure ->"), "CessionAdapter")
            val adapter = target as BookingRecurrentAdapter
            (adapter.fragment as InfoFixedResourceFragment).showLoadingView(false, false)
            if (t is SocketTimeoutException) {
                val fragment = adapter.fragment
                fragment.showErrorMessage(fragment.resources.getString(R.string.errorocurrido))
            } else if (t is IOException) {
                val fragment = adapter.fragment
                fragment.showErrorMessage(fragment.resources.getString(R.string.CONNECT_ERROR))
            } else if (call.isCanceled) {
                Log.e("CessionAdapter", "request was aborted")
            } else {
                val fragment = adapter.fragment
                fragment.showErrorMessage(fragment.resources.getString(R.string.errorocurrido))
            }
        } else {
            ErrorLogger.logFailure(t, StringBuilder("onFailure ->"), "ParkingBookingFragment")
            val controller = target as ParkingBookingController
            val home = controller.homeFragment
            controller.showLoading(false)
            if (t is SocketTimeoutException) {
                home.showEmptyErrorDialog()
            } else if (t is IOException) {
                home.showEmptyErrorDialog()
            } else if (call.isCanceled) {
                Log.e("ParkingBookingFragment", "request was aborted")
            } else {
                home.showEmptyErrorDialog()
            }
        }
    }

    /**
     * Both branches turn loading off before handling the result. For kind 2, success refreshes the
     * data through the hosting MainActivity, and 403 is passed with the response to
     * handleForbidden.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (kind == 2) {
            val adapter = target as BookingRecurrentAdapter
            (adapter.fragment as InfoFixedResourceFragment).showLoadingView(false, false)
            if (response.isSuccessful) {
                (adapter.fragment.activity as MainActivity).refreshUserBookings(true)
            } else if (response.code() == 403) {
                adapter.fragment.handleResponse(response)
            } else {
                // Any other error code parses the error body as JSON and maps its message field
                // through ErrorCode. Any exception, such as a null body, bad JSON or a missing
                // field, falls back to the generic error string.
                try {
                    val json = JSONObject(response.errorBody()!!.string())
                    adapter.fragment.showErrorMessage(ErrorCode.getStatus(json.getString("message")))
                } catch (e: Exception) {
                    val fragment = adapter.fragment
                    fragment.showErrorMessage(fragment.context!!.resources.getString(R.string.errorocurrido))
                }
            }
        } else {
            val controller = target as ParkingBookingController
            val home = controller.homeFragment
            controller.showLoading(false)
            if (response.isSuccessful) {
                // Replaces the controller's holiday list with the calendars from the response,
                // because the next available day is computed from that list.
                controller.selectedDates = ArrayList<Any?>()
                controller.selectedDates.addAll(
                    (response.body() as GetBuildingHolidayCalendarsResponse).getHolidayCalendarsArray()
                )
                if (GlobalApplication.isDigitalDisconnectionAllowed("PARKING")) {
                    // Searches for the next available day starting from tomorrow. If that day is
                    // tomorrow itself, the label reads the request text followed by the lowercased
                    // word for tomorrow in parentheses. Otherwise it shows the full weekday, the
                    // day number and the short month name, formatted in the default locale.
                    val nextDay = BookingUtils.nextAvailableDay(CalendarDate.now().plusDays(1L), controller.selectedDates)
                    val label = home.resources.getString(R.string.solicitarparking)
                    val text: String
                    if (nextDay.isEqual(CalendarDate.now().plusDays(1L))) {
                        text = ErrorLogger.newBuilder(label, " (")
                            .append(home.resources.getString(R.string.tomorrow).lowercase(Locale.getDefault()))
                            .append(")").toString()
                    } else {
                        val builder = ErrorLogger.newBuilder(label, " (")
                        val locale = Locale.getDefault()
                        val defaultFormatter = DateFormatter.STANDARD
                        val formatterBuilder = DateFormatterBuilder()
                        formatterBuilder.appendPattern("EEEE, d MMM")
                        text = builder.append(nextDay.format(formatterBuilder.toFormatter(locale))).append(")").toString()
                    }
                    controller.searchButton.setText(text)
                    controller.selectedDate = DateTime().withYear(nextDay.year).withMonthOfYear(nextDay.monthValue).withDayOfMonth(nextDay.dayOfMonth).withZone(DateTimeZone.UTC)
                }
                // Runs on every successful response, whether or not the PARKING feature is
                // enabled.
                controller.updateDistributionState()
            } else if (response.code() == 403) {
                home.handleResponse(response)
            } else {
                try {
                    // Reads the same message field three times, to get the dialog title, the
                    // status and the details. Any parse failure falls back to the generic error.
                    val json = JSONObject(response.errorBody()!!.string())
                    home.showErrorDialog(
                        ErrorCode.getStatusTitle(json.getString("message")),
                        ErrorCode.getStatus(json.getString("message")),
                        ErrorCode.getStatusDetails(json.getString("message"))
                    )
                } catch (e: Exception) {
                    home.showEmptyErrorDialog()
                }
            }
        }
    }

    /**
     * Advances by at most the bytes remaining: with 10 bytes left, skip(25) moves 10 and returns
     * 10. The cast to Buffer binds the call to Buffer.position(int) rather than the covariant
     * ByteBuffer override that older runtimes lack.
     */
    override fun skip(maxBytes: Long): Long {
        val buffer = target as ByteBuffer?
        val toSkip = minOf(buffer!!.remaining().toLong(), maxBytes).toInt()
        (buffer as Buffer).position(buffer.position() + toSkip)
        return toSkip.toLong()
    }

    /**
     * Kind 9 prints its target string in angle brackets, so a target of "name" gives <name> and a
     * null target gives <null>. Every other kind uses the default toString.
     */
    override fun toString(): String {
        if (kind == 9) {
            return "<${target as String?}>"
        }
        return super.toString()
    }

    companion object {
        @JvmField
        var instance: TaggedDispatcher? = null
    }
}
