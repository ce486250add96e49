/*
 * Routes several unrelated callbacks through one class, where the integer mode chosen by the
 * constructor decides how the ctx and data fields are read. Each constructor fills ctx and data
 * with the objects one behaviour needs: a field and its watcher, a row, an application with an API
 * holder, or a fragment or controller with a request payload. The Retrofit callbacks branch on
 * mode 1 for parking bookings and otherwise treat data as the contact screen. The other methods
 * cast ctx and data straight to the types they expect, so a caller must build the instance with
 * the matching constructor before any callback reaches it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dispatch

import android.app.Application
import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Typeface
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import android.widget.EditText
import androidx.datastore.preferences.protobuf.o_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selrivio.b2b.R
import com.selrivio.b2b.application.GlobalApplication
import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay
import com.selrivio.b2b.data.models.createdataparking.request.DataParking
import com.selrivio.b2b.data.models.createdataparking.response.ResponseDataParking
import com.selrivio.b2b.data.models.createexternaluser.response.CreateExternalUserResponse
import com.selrivio.b2b.data.models.user.response.ModulesOrganization
import com.selrivio.b2b.ui.activities.MainActivity
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController
import com.selrivio.b2b.ui.auxiliary.NoResourcesFoundTask
import com.selrivio.b2b.ui.fragments.HomeFragment
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionListener
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.MultiTaskRunnable
import com.selrivio.b2b.ui.utils.ErrorCode
import com.orhanobut.hawk.Hawk
import api.ApiServiceHolder
import booking.BookingViewModel
import androidx.constraintlayout.widget.ConstraintAttribute as ConstraintAttributes
import constraints.ConstraintEntry
import ui.constraint.ModeValues
import fonts.TypefaceFailureTask
import fonts.TypefaceResult
import logging.ErrorLogger
import app.dispatch.ApiClientFactory
import solver.Row
import solver.Variable
import app.util.BookingUtils
import app.concurrency.EditVehicleCallback
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Multi-purpose handler: [mode] selects which behaviour the shared callbacks run,
 * while [ctx] and [data] hold the objects that behaviour works on.
 */
class ActionDispatcher : Callback<Any?>, Flow<Any?>, SelectionListener, ViewModelProvider.Factory {
    /**
     * Fixed at construction and read by onFailure, onResponse and toString to pick a branch; the
     * other entry points ignore it and rely only on what ctx and data hold.
     */
    val mode: Int
    /**
     * Untyped slot whose meaning depends on the entry point, for example a request payload, an
     * application, a view, a suspend block or a contact string; every reader casts it without
     * checking.
     */
    var ctx: Any? = null
    /**
     * Second untyped slot, usually the object that receives results, such as a handler, fragment,
     * controller, flow or sparse array; a wrong type surfaces as a ClassCastException at the first
     * cast.
     */
    @JvmField var data: Any? = null

    constructor(mode: Int) {
        this.mode = mode
    }

    /**
     * Argument order differs from the four-argument constructor: here the first argument goes to
     * data and the last to ctx.
     */
    constructor(dataValue: Any?, mode: Int, ctxValue: Any?) {
        this.mode = mode
        data = dataValue
        ctx = ctxValue
    }

    /**
     * The first argument goes to ctx and the second to data; flag is accepted but never stored or
     * read.
     */
    constructor(arg1: Any?, taskRefValue: Any?, mode2: Int, flag: Boolean) {
        mode = mode2
        ctx = arg1
        data = taskRefValue
    }

    /**
     * Mode 5 carries the global application instance and a fresh API service holder built from the
     * client factory, the two arguments that create later passes to the view model.
     */
    constructor() {
        mode = 5
        ctx = GlobalApplication.instance
        data = ApiServiceHolder(ApiClientFactory.create())
    }

    /**
     * The row is kept in data and ctx stays null.
     */
    constructor(row: Row) {
        mode = 4
        data = row
    }

    /** Attaches a text watcher and a shared editable factory to the given field. */
    constructor(editText: EditText) {
        // Mode 0 keeps the field in ctx and its watcher in data, so the watcher stays reachable
        // from this instance.
        mode = 0
        ctx = editText
        val watcher = EditTextWatcher(editText)
        data = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking: the unsynchronized test skips the lock once the shared factory
        // exists, and the second test inside the lock stops two threads that both saw null from
        // each creating one.
        if (WatchingEditableFactory.instance == null) {
            synchronized(WatchingEditableFactory.lock) {
                if (WatchingEditableFactory.instance == null) {
                    val instance = WatchingEditableFactory()
                    try {
                        // The nested change-watcher class is looked up by name without being
                        // initialized; any failure, such as the class being absent, is swallowed
                        // and leaves watcherClass unset while the factory is still published.
                        WatchingEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            WatchingEditableFactory::class.java.classLoader
                        )
                    } catch (_: Throwable) {
                    }
                    // Published only after the lookup attempt, so other threads never see an
                    // instance whose watcherClass is still being set.
                    WatchingEditableFactory.instance = instance
                }
            }
        }
        // Every field built through this constructor shares the same factory instance.
        editText.setEditableFactory(WatchingEditableFactory.instance)
    }

    /**
     * Expects data to be a Handler and ctx to hold the request parameters; either outcome is
     * posted to that handler rather than run on the calling thread.
     */
    fun onLoadResult(result: TypefaceResult) {
        val handler: Handler = data as Handler
        val params: o_2 = ctx as o_2
        val resultCode = result.resultCode
        // A result code of 0 means success and carries a typeface; any other code is forwarded
        // unchanged to the failure task along with the same parameters.
        if (resultCode == 0) {
            val typeface: Typeface = result.typeface
            handler.post(
                MultiTaskRunnable(
                    params,
                    typeface,
                    1,
                    false
                )
            )
        } else {
            handler.post(
                TypefaceFailureTask(
                    resultCode,
                    0,
                    params
                )
            )
        }
    }

    /**
     * Builds the view model from ctx as the Application and data as the edit-vehicle callback,
     * which matches what the surrounding code passes in before the provider asks for it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype of BookingViewModel; any class
        // outside that hierarchy ends in the exception below.
        if (modelClass.isAssignableFrom(BookingViewModel::class.java)) {
            return BookingViewModel(
                ctx as Application,
                data as EditVehicleCallback
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    /** Runs the start action on a safe collector, then forwards the upstream flow. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The start block stored in ctx runs as an extension on a SafeCollector that wraps the
        // downstream collector with the current coroutine context, so its emissions go through the
        // context checks that SafeCollector applies.
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            (ctx as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            // Run in finally so the intercepted continuation is released even when the start block
            // throws; the exception still propagates and the upstream flow is then never
            // collected.
            safeCollector.releaseIntercepted()
        }
        (data as Flow<Any?>).collect(collector)
    }

    /**
     * Handles only the first attribute named id: it resolves that id, reads child tags until the
     * matching end tag, stores the collected constraints in the SparseArray held in data, and
     * returns; with no id attribute nothing is stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        // Collects every constraint entry parsed below, keyed by the entry's own id, and becomes
        // the value stored under the resolved set id.
        val mode2 = ModeValues()
        val attrCount = parser.attributeCount
        for (i in 0 until attrCount) {
            val attrName = parser.getAttributeName(i)
            val attrValue = parser.getAttributeValue(i)
            if (attrName == null || attrValue == null) continue
            if ("id" == attrName) {
                // Parse resource ID from attribute value
                var resolvedId = -1
                // A value such as "@+id/main" yields the name "main", which is looked up as an id
                // in the app package; getIdentifier returns 0 when the name is unknown, so only a
                // missing slash leaves -1 here.
                if (attrValue.contains("/")) {
                    val resourceName = attrValue.substring(attrValue.indexOf('/') + 1)
                    resolvedId = context.resources.getIdentifier(resourceName, "id", context.packageName)
                }
                if (resolvedId == -1) {
                    // Fallback for values without a slash: the first character is dropped and the
                    // rest read as a number, so "@42" gives 42, while a non-numeric remainder
                    // makes toInt throw NumberFormatException.
                    if (attrValue.length > 1) {
                        resolvedId = attrValue.substring(1).toInt()
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }

                // The entry currently being built; child tags attach to it, and it is stored and
                // cleared when its end tag arrives.
                var constraintOverride: ConstraintEntry? = null
                try {
                    // Parsing starts from the parser's current position, so only the remaining
                    // events of this element are walked.
                    var event = parser.eventType
                    while (event != XmlPullParser.END_DOCUMENT) {
                        when (event) {
                            XmlPullParser.START_DOCUMENT -> {
                                parser.name
                            }
                            XmlPullParser.START_TAG -> {
                                val tagName = parser.name
                                when (tagName) {
                                    "Constraint" -> {
                                        // Constraint and ConstraintOverride differ only in the
                                        // boolean passed to createConstraint.
                                        constraintOverride = ModeValues.createConstraint(
                                            context,
                                            Xml.asAttributeSet(parser),
                                            false
                                        )
                                    }
                                    "ConstraintOverride" -> {
                                        constraintOverride = ModeValues.createConstraint(
                                            context,
                                            Xml.asAttributeSet(parser),
                                            true
                                        )
                                    }
                                    "Guideline" -> {
                                        val constraint = ModeValues.createConstraint(
                                            context,
                                            Xml.asAttributeSet(parser),
                                            false
                                        )
                                        // A Guideline is a normal constraint whose layout is
                                        // marked as a guideline.
                                        constraint!!.layout.guideline = true
                                        constraintOverride = constraint
                                    }
                                    "Barrier" -> {
                                        val constraint = ModeValues.createConstraint(
                                            context,
                                            Xml.asAttributeSet(parser),
                                            false
                                        )
                                        // A Barrier is a normal constraint whose layout helper
                                        // type is set to 1.
                                        constraint!!.layout.helperType = 1
                                        constraintOverride = constraint
                                    }
                                    "CustomAttribute" -> {
                                        // Child tags are only valid inside an open entry; one
                                        // outside it aborts parsing with the XML line number in
                                        // the message, and this RuntimeException is not caught by
                                        // the handlers below.
                                        if (constraintOverride == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                        }
                                        // CustomAttribute and CustomMethod are read the same way,
                                        // both into the entry's customAttributes.
                                        ConstraintAttributes.parse(
                                            context,
                                            parser,
                                            constraintOverride.customAttributes
                                        )
                                    }
                                    "CustomMethod" -> {
                                        if (constraintOverride == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                        }
                                        ConstraintAttributes.parse(
                                            context,
                                            parser,
                                            constraintOverride.customAttributes
                                        )
                                    }
                                    "Transform" -> {
                                        if (constraintOverride == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                        }
                                        constraintOverride.transform.load(
                                            context,
                                            Xml.asAttributeSet(parser)
                                        )
                                    }
                                    "PropertySet" -> {
                                        if (constraintOverride == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                        }
                                        constraintOverride.propertySet.load(
                                            context,
                                            Xml.asAttributeSet(parser)
                                        )
                                    }
                                    "Motion" -> {
                                        if (constraintOverride == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                        }
                                        constraintOverride.motion.load(
                                            context,
                                            Xml.asAttributeSet(parser)
                                        )
                                    }
                                    "Layout" -> {
                                        if (constraintOverride == null) {
                                            throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                        }
                                        val attrs = Xml.asAttributeSet(parser)
                                        constraintOverride.layout.load(context, attrs)
                                    }
                                }
                            }
                            XmlPullParser.END_TAG -> {
                                // End tags are compared in lower case, while start tags above must
                                // match their exact casing.
                                val tagName = parser.name.lowercase(Locale.ROOT)
                                when (tagName) {
                                    "guideline", "constraint", "constraintoverride" -> {
                                        // Stored under the entry's own id, so a later entry with
                                        // the same id replaces an earlier one.
                                        mode2.constraintsById[constraintOverride!!.id] = constraintOverride
                                        constraintOverride = null
                                    }
                                    "constraintset" -> {
                                        (data as SparseArray<Any?>).put(resolvedId, mode2)
                                        // Returning here stops at the end of the set, leaving the
                                        // parser positioned just past it.
                                        return
                                    }
                                }
                            }
                        }
                        event = parser.next()
                    }
                } catch (e: XmlPullParserException) {
                    // XML and IO errors are only logged; control falls through and still stores
                    // whatever entries were collected before the failure.
                    Log.e("ConstraintSet", "Error parsing XML resource", e)
                } catch (e: IOException) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e)
                }
                (data as SparseArray<Any?>).put(resolvedId, mode2)
                return
            }
        }
    }

    /**
     * Handles a picked time for either the start or the end view; ctx is the view that opened the
     * picker and data is the preferences fragment.
     */
    override fun onTimeChanged(hour: Int, minute: Int) {
        val fragment: PreferenciasUserFragment =
            data as PreferenciasUserFragment
        val startTimeDisplay: View = ctx as View
        // Drops two choices: 23:45 for the start view, and 00:00 for the end view.
        if ((startTimeDisplay.id == R.id.layout_starttime_desk || hour != 0 || minute != 0) &&
            (startTimeDisplay.id != R.id.layout_starttime_desk || hour != 23 || minute != 45)) {
            // A new start time pushes the end forward when the range would become invalid: for
            // example, a start of 10:50 against an end of 10:30 sets the end to 10:65, which rolls
            // over to 11:05.
            if (startTimeDisplay.id == R.id.layout_starttime_desk) {
                fragment.startTimeView.text = BookingUtils.formatTimeOfDay(hour, minute)
                val endHour = fragment.endHour
                val endMinute = fragment.endMinute
                if (!PreferenciasUserFragment.isTimeRangeValid(fragment, hour, minute, endHour, endMinute)) {
                    fragment.endHour = hour
                    fragment.endMinute = minute
                    // A start of 00:00 leaves the end at 00:00 instead of adding 15 minutes.
                    if (!(hour == 0 && minute == 0)) {
                        fragment.endMinute = minute + 15
                    }
                    if (fragment.endMinute >= 60) {
                        fragment.endHour = hour + 1
                        fragment.endMinute = fragment.endMinute - 60
                    }
                }
                fragment.startHour = hour
                fragment.startMinute = minute
            } else {
                // A new end time is kept only when it forms a valid range with the current start;
                // otherwise the previous end stays and is shown again below.
                val startHour = fragment.startHour
                val startMinute = fragment.startMinute
                if (PreferenciasUserFragment.isTimeRangeValid(fragment, startHour, startMinute, hour, minute)) {
                    fragment.endHour = hour
                    fragment.endMinute = minute
                }
            }
            // The end label is refreshed on both paths because a start change may have moved the
            // end.
            fragment.endTimeView.text = BookingUtils.formatTimeOfDay(fragment.endHour, fragment.endMinute)
            // Receives the time just picked, whether it was a start or an end.
            fragment.updateMinuteOptions(hour, minute)
            fragment.updateSaveButton()
        }
    }

    /**
     * Mode 1 reports to the parking controller's home fragment and otherwise to the contact
     * fragment; both hide their loading views before choosing a message.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (mode) {
            1 -> {
                // Logged before any cast, so the failure is recorded even if data has the wrong
                // type.
                ErrorLogger.logFailure(t, StringBuilder("onFailure ->"), "ParkingBookingFragment")
                val callbackRef: ParkingBookingController =
                    data as ParkingBookingController
                val homeFrag: HomeFragment = callbackRef.homeFragment
                callbackRef.showLoading(false)
                // Only the parking path sets this global flag on failure.
                GlobalApplication.syncEnabled = true
                // The timeout test has to come first because SocketTimeoutException is a subclass
                // of IOException and would otherwise get the connection message.
                if (t is SocketTimeoutException) {
                    homeFrag.showEmptyErrorDialog()
                } else if (t is IOException) {
                    homeFrag.showErrorDialog(
                        "",
                        homeFrag.resources.getString(R.string.CONNECT_ERROR),
                        ""
                    )
                } else if (call.isCanceled) {
                    Log.e("ParkingBookingFragment", "request was aborted")
                } else {
                    homeFrag.showEmptyErrorDialog()
                }
            }
            else -> {
                val callbackRef: ContactFragment =
                    data as ContactFragment
                callbackRef.showLoadingView(false, false)
                ErrorLogger.logFailure(t, StringBuilder("onFailure addContactToFavourites->"), "ContactFragment")
                if (t is SocketTimeoutException) {
                    callbackRef.showEmptyErrorDialog()
                } else if (t is IOException) {
                    callbackRef.showErrorDialog(
                        "",
                        callbackRef.resources.getString(R.string.CONNECT_ERROR),
                        ""
                    )
                } else if (call.isCanceled) {
                    Log.e("ContactFragment", "request was aborted")
                } else {
                    callbackRef.showEmptyErrorDialog()
                }
            }
        }
    }

    /**
     * Mode 1 handles the parking request result, using ctx as the sent DataParking and data as the
     * controller; any other mode treats data as the contact fragment and ctx as a contact string.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (mode) {
            1 -> {
                val dataParking: DataParking =
                    ctx as DataParking
                val taskRef: ParkingBookingController =
                    data as ParkingBookingController
                val homeFrag: HomeFragment = taskRef.homeFragment
                taskRef.showLoading(false)
                if (response.isSuccessful) {
                    val responseBody = response.body() as ResponseDataParking
                    // A successful HTTP status can still carry a message; only a null message
                    // counts as a completed booking.
                    if (responseBody.message != null) {
                        // A message with this code picks one of three recovery paths from the
                        // stored organisation modules and the controller's allowed floors.
                        if (responseBody.message.contains("4030")) {
                            val orgConfig: ModulesOrganization? = Hawk.get<ModulesOrganization>("MODULES_ORGANIZATION")
                            val allowedFloors: ArrayList<*>? = taskRef.floors
                            // Floors are refreshed only when floors are known and fixed parking is
                            // off; with fixed parking on, the no-results task runs with the
                            // original request values; in all other cases, including missing
                            // modules, buildings are refreshed.
                            if (allowedFloors != null && allowedFloors.isNotEmpty() && orgConfig != null &&
                                !orgConfig.hasFixedParking) {
                                ParkingBookingController.runUiUpdate(taskRef)
                            } else if (orgConfig != null && orgConfig.hasFixedParking) {
                                val buildingId = dataParking.buildingId
                                val subcategoryId = dataParking.subcategoryId
                                val bookingDays: List<BookingDay> = dataParking.bookingDays
                                val extrasShown = taskRef.switchLayout.visibility == View.VISIBLE &&
                                    taskRef.automaticSwitch.isChecked
                                val maxCostPerHour = dataParking.maxCostPerHour
                                // runOnUiThread calls the Thread's run method, which forwards to
                                // the wrapped task; the Thread itself is never started.
                                taskRef.homeFragment.activity!!.runOnUiThread(
                                    Thread(
                                        NoResourcesFoundTask(
                                            taskRef,
                                            extrasShown,
                                            maxCostPerHour,
                                            buildingId,
                                            "",
                                            subcategoryId,
                                            bookingDays
                                        )
                                    )
                                )
                            } else {
                                ParkingBookingController.runUiRefresh(taskRef)
                            }
                        } else {
                            // Any other message is split into title, text and details for the
                            // dialog.
                            homeFrag.showErrorDialog(
                                ErrorCode.getStatusTitle(responseBody.message),
                                ErrorCode.getStatusWithoutErrorCode(responseBody.message),
                                ErrorCode.getStatusDetails(responseBody.message)
                            )
                        }
                    } else {
                        // Completed booking: the fragment result is -1 with no data, the
                        // activity's free resource count is updated from the same body, and the
                        // screen is popped.
                        GlobalApplication.debugMode = true
                        homeFrag.setFragmentResult(-1, null)
                        val mainActivity = homeFrag.activity as MainActivity?
                        mainActivity!!.addBookingsToCache((response.body() as ResponseDataParking).freeResources)
                        homeFrag.pop()
                    }
                } else if (response.code() == 403) {
                    GlobalApplication.syncEnabled = true
                    homeFrag.handleResponse(response)
                } else {
                    GlobalApplication.syncEnabled = true
                    try {
                        // A null error body, invalid JSON or a missing message key all throw and
                        // end in the generic error dialog.
                        val errorBody = JSONObject(response.errorBody()!!.string())
                        // In the error body the code must be followed by a hyphen, and it always
                        // leads to the building refresh rather than the three-way choice used for
                        // successful responses.
                        if (errorBody.getString("message").contains("4030-")) {
                            ParkingBookingController.runUiRefresh(taskRef)
                        } else {
                            homeFrag.showErrorDialog(
                                ErrorCode.getStatusTitle(errorBody.getString("message")),
                                ErrorCode.getStatusWithoutErrorCode(errorBody.getString("message")),
                                ErrorCode.getStatusDetails(errorBody.getString("message"))
                            )
                        }
                    } catch (_: Exception) {
                        homeFrag.showEmptyErrorDialog()
                    }
                }
            }
            else -> {
                val callbackRef: ContactFragment =
                    data as ContactFragment
                callbackRef.showLoadingView(false, false)
                if (response.isSuccessful) {
                    Log.i("ContactFragment", "SUCCESSFULL addContactToFavourites ")
                    val responseBody = response.body() as CreateExternalUserResponse
                    // The new user's id from the response and the string in ctx are passed on to
                    // add the favourite.
                    ContactFragment.addExternalAttendee(callbackRef, responseBody.user.id, ctx as String)
                } else if (response.code() == 403) {
                    callbackRef.handleResponse(response)
                } else {
                    Log.i("ContactFragment", "ELSE SUCCESSFULL addContactToFavourites ->")
                    try {
                        val errorBody = JSONObject(response.errorBody()!!.string())
                        callbackRef.showErrorDialog(
                            ErrorCode.getStatusTitle(errorBody.getString("message")),
                            ErrorCode.getStatusWithoutErrorCode(errorBody.getString("message")),
                            ErrorCode.getStatusDetails(errorBody.getString("message"))
                        )
                    } catch (_: Exception) {
                        callbackRef.showEmptyErrorDialog()
                    }
                }
            }
        }
    }

    /**
     * For mode 4, ctx must hold a Variable or be null; otherwise the default object description is
     * returned.
     */
    override fun toString(): String {
        return when (mode) {
            4 -> {
                val variable = ctx as Variable?
                var result = "[ "
                // With a Variable present, its first nine values are printed; with null, the
                // result is "[ ] null".
                if (variable != null) {
                    for (i in 0 until 9) {
                        result = "$result${(ctx as Variable).values[i]} "
                    }
                }
                "$result] ${ctx as Variable?}"
            }
            else -> super.toString()
        }
    }
}
