/*
 * Routes many unrelated callbacks through one class: it implements loader, message-factory, HTTP,
 * LiveData, profile-installer, preferences and insets interfaces. Each method casts the stored
 * target to the type it needs, so only the methods that match the target's type can run without
 * failing. Methods that serve several callers branch on the kind chosen at construction. The
 * state-holder methods share one atomic slot, and an empty slot holds a sentinel value that is
 * read back as null. The RecyclerView methods queue work on the view's item animator and then call
 * V on the view.
 */
package app.calendar

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView

import com.selrivio.b2b.R
import com.selrivio.b2b.application.GlobalApplication
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity
import com.selrivio.b2b.application.notifications.ui.NotificationsPushFragment
import com.selrivio.b2b.data.models.checkendpoint.EndPoint
import com.selrivio.b2b.data.models.createParkingBookingSelected.response.CreateParkingBookingSelectedResponse
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer
import com.selrivio.b2b.recognition.graphics.DelayedTaskRunnable
import com.selrivio.b2b.ui.activities.ActivityTaskCallback
import com.selrivio.b2b.ui.activities.MainActivity
import com.selrivio.b2b.ui.adapters.AvailableListBookingAdapter
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig
import com.selrivio.b2b.ui.fragments.AvailableListBookingsFragment
import com.selrivio.b2b.ui.utils.ErrorCode
import com.google.android.gms.internal.measurement.k8
import com.google.android.gms.internal.measurement.t8_2
import com.google.gson.Gson

import app.auth2.FirstLoginViewModel
import androidx.core.view.OnApplyWindowInsetsListener as ConfigListener
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import api.ApiServiceHolder
import helpers.ActivityDialogHelper
import registry.FactoryEntry
import stateflow.StateHolder
import sentinel.StateSentinel
import profile.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseViewHolder
import recycler.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo as ItemInfo
import app.dispatch.ApiClientFactory
import app.pages.IdleState
import viewstate.PriorityState
import viewstate.FinalState
import viewstate.TransientState
import app.pages.ViewState
import views.ViewFactory
import prefs.PreferencesStore
import prefs.SuccessCallback
import layout.InsetsHolder

import java.io.InputStream
import java.lang.reflect.Type
import java.util.ArrayList

import kotlin.NoWhenBranchMatchedException

import me.yokeyword.eventbusactivityscope.EventBusActivityScope

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Shared callback: [kind] selects which behaviour runs and [target] is the object it acts on.
class PageSource<T> : LoaderFactory, Callback<T>, k8, Observer<Any?>, LifecycleObserver, SuccessCallback<Void?>, ConfigListener {
    val kind: Int
    /**
     * Both values are fixed at construction. Every method casts target without checking, so
     * pairing a kind with the wrong target type throws ClassCastException on first use, not when
     * the object is built.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    // Kind 11 holds a state holder, every other kind an empty list of factory entries
    constructor(kind: Int) : this(kind, if (kind == 11) StateHolder(IdleState.INSTANCE) else ArrayList<Any>())

    /**
     * Target must be an array of at least two factories. Only indices 0 and 1 are checked, and the
     * result is true as soon as either accepts the class.
     */
    override fun a(d0: Class<*>): Boolean {
        val factories = target as Array<k8>
        for (i in 0 until 2) {
            if (factories[i].a(d0)) {
                return true
            }
        }
        return false
    }

    /**
     * Mirrors a(): it returns the result of b from the first of the two factories that accepts the
     * class, so index 0 wins when both accept it. If neither accepts, it throws instead of
     * returning null.
     */
    override fun b(d0: Class<*>): t8_2 {
        for (i in 0 until 2) {
            val factory = (target as Array<k8>)[i]
            if (factory.a(d0)) {
                return factory.b(d0)
            }
        }
        throw UnsupportedOperationException("No factory is available for message type: " + d0.name)
    }

    fun deserialize(str: String?, type: Type?): Any? {
        // A null or zero-length string returns null without calling Gson, so callers must handle
        // null for empty input as well as for JSON null.
        return if (TextUtils.isEmpty(str)) null else (target as Gson).fromJson<Any>(str, type)
    }

    /**
     * Synchronized on this instance so the lookup does not interleave with other synchronized
     * access to the shared list.
     */
    @Synchronized
    fun findFactory(d0: Class<*>): ViewFactory? {
        val size = (target as ArrayList<*>).size
        for (i in 0 until size) {
            val factoryEntry = (target as ArrayList<*>)[i] as FactoryEntry
            // The first entry whose type is the same class as d0 or a supertype of it is returned,
            // so list order decides between overlapping entries. For example, an entry registered
            // for View placed ahead of one for a subclass of View would always win.
            if (factoryEntry.type.isAssignableFrom(d0)) {
                return factoryEntry.factory
            }
        }
        return null
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(i: Int, obj: Any?) {
        // Codes 9 and any unlisted value map to an empty log message, but the result code is still
        // forwarded.
        val resultString = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the not-found, IO and parse results come with a throwable, so obj is cast to
        // Throwable just for those three codes.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", resultString, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultString)
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    override fun build(registry: LoaderRegistry): Loader {
        // The loader answers resource Uri requests by delegating to whatever loader the registry
        // provides for Uri to InputStream.
        return ResourceUriLoader(target as Resources, registry.create(Uri::class.java, InputStream::class.java))
    }

    fun getCurrentState(): ViewState? {
        val holder = target as StateHolder
        val state = StateHolder.stateUpdater.get(holder)
        // The sentinel marks an empty holder and is turned into null, so callers never see the
        // sentinel object.
        return (if (state === StateSentinel.NONE) null else state) as ViewState?
    }

    fun animateChange(vh: BaseViewHolder?, preLayoutInfo: ItemInfo?, postLayoutInfo: ItemInfo?) {
        val view = target as RecyclerView
        vh!!.setIsRecyclable(false)
        var changed = false
        val animator = view.itemAnimator as DefaultItemAnimator
        // No pre-layout info, or an unchanged top-left corner, is treated as an appearance. The
        // view is made transparent and queued for a fade-in instead of being moved.
        if (preLayoutInfo == null || (preLayoutInfo.left == postLayoutInfo!!.left && preLayoutInfo.top == postLayoutInfo.top)) {
            animator.resetAnimation(vh)
            vh.itemView.alpha = 0.0f
            animator.pendingAdditions.add(vh)
            changed = true
        } else {
            changed = animator.animateMove(vh, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo!!.left, postLayoutInfo.top)
        }
        // V is called only when the animator reports that something was queued, so it runs once
        // per call at most.
        if (changed) {
            view.itemAnimator!!.runPendingAnimations()
        }
    }

    fun animateMove(vh: BaseViewHolder?, preLayoutInfo: ItemInfo?, postLayoutInfo: ItemInfo?) {
        val view = target as RecyclerView
        // The holder is unscrapped and passed to g before the animation, and it is marked
        // non-recyclable so it is not reused while it animates.
        view.endViewTransition(vh!!.itemView)
        view.startViewTransition(vh.itemView)
        vh!!.setIsRecyclable(false)
        val animator = view.itemAnimator as DefaultItemAnimator
        val fromX = preLayoutInfo!!.left
        val fromY = preLayoutInfo.top
        val itemView = vh.itemView
        // Without post-layout info, the view's current left and top are used as the destination.
        val toX = if (postLayoutInfo == null) itemView.left else postLayoutInfo.left
        val toY = if (postLayoutInfo == null) itemView.top else postLayoutInfo.top
        var changed = false
        // An invalid holder, or one whose position did not change, is queued as a removal rather
        // than moved.
        if (vh.adapterPosition == RecyclerView.NO_POSITION || (fromX == toX && fromY == toY)) {
            animator.resetAnimation(vh)
            animator.pendingRemovals.add(vh)
            changed = true
        } else {
            // The view is laid out at its destination at its current size, and the move animates
            // from the old corner. For example, a move from (0,100) to (0,200) lays it out at top
            // 200 and animates a 100-pixel offset.
            itemView.layout(toX, toY, itemView.width + toX, itemView.height + toY)
            changed = animator.animateMove(vh, fromX, fromY, toX, toY)
        }
        if (changed) {
            view.itemAnimator!!.runPendingAnimations()
        }
    }

    // Compare-and-set loop that merges the new state into the current one
    fun updateState(newState: ViewState) {
        val holder = target as StateHolder
        var current: Any?
        var update: Any?
        do {
            // The raw value is re-read on every retry, so a concurrent change is seen before the
            // merge runs again.
            current = StateHolder.stateUpdater.get(holder)
            update = StateSentinel.NONE
            if (current === update) {
                current = null
            }
            var state = current as ViewState?
            if (if (state is TransientState) false else state != IdleState.INSTANCE) {
                if (state !is PriorityState) {
                    // A final state is never replaced. Any other state type throws, which aborts
                    // the update.
                    if (state !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (newState.priority > state.priority) {
                    state = newState
                }
            } else {
                state = newState
            }
            // Null is mapped back to the sentinel because compareAndSet compares against the raw
            // stored value.
            if (current == null) {
                current = StateSentinel.NONE
            }
            if (state != null) {
                update = state
            }
        } while (!holder.compareAndSet(current, update))
    }

    override fun onChanged(value: Any?) {
        // Kind 5 observes a login response code. Every other kind observes an HTTP response for a
        // notifications fragment.
        when (kind) {
            5 -> {
                val activity = target as FirstLoginActivity
                val code = value as Int
                // A code of -1 skips all branches and only posts the ActivityTaskCallback.
                if (code != -1) {
                    // A code of 200 opens MainActivity and finishes the login screen, returning
                    // before any other task is posted.
                    if (code == 200) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.flags = 603979776
                        activity.startActivity(intent)
                        activity.finish()
                        return
                    }
                    // Codes other than 200 and 403 post only the m_2 task and then return.
                    if (code != 403) {
                        activity.runOnUiThread(androidx.fragment.app.m_2(2, activity))
                        return
                    }
                    // A 403 falls through, so both this runnable and the ActivityTaskCallback
                    // below are posted, in that order.
                    activity.runOnUiThread(DelayedTaskRunnable(1, activity))
                }
                activity.runOnUiThread(ActivityTaskCallback(1, activity))
            }
            else -> {
                // A null response is treated the same as an unreadable error body: the generic
                // error is shown.
                val response = value as Response<*>?
                val fragment = target as NotificationsPushFragment
                if (response != null) {
                    if (response.isSuccessful) {
                        (fragment.activity as MainActivity).updateProfileTabBadge()
                    } else if (response.code() == 403) {
                        fragment.handleResponse(response)
                    } else {
                        try {
                            // A missing body, invalid JSON or a missing "message" key all throw
                            // here and land in the generic error path.
                            val json = JSONObject(response.errorBody()!!.string())
                            fragment.showErrorDialog(ErrorCode.getStatusTitle(json.getString("message")),
                                    ErrorCode.getStatusWithoutErrorCode(json.getString("message")),
                                    ErrorCode.getStatusDetails(json.getString("message")))
                        } catch (e: Exception) {
                            fragment.showEmptyErrorDialog()
                        }
                    }
                } else {
                    fragment.showEmptyErrorDialog()
                }
            }
        }
    }

    override fun onSuccess(result: Void?) {
        ((target as androidx.datastore.preferences.protobuf.o_2).d as PreferencesStore).delegate.complete()
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val holder = target as InsetsHolder
        // Only the left, top and right insets are stored. The bottom inset is not copied.
        holder.insetLeft = insets.systemWindowInsetLeft
        holder.insetTop = insets.systemWindowInsetTop
        holder.insetRight = insets.systemWindowInsetRight
        holder.applyInsets()
        // The same insets object is returned unchanged after the holder applies the stored values.
        return insets
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        when (kind) {
            1 -> {
                val adapter = target as AvailableListBookingAdapter
                adapter.logError("createStandardParkingBooking failure", t.message)
                adapter.fragment.showLoadingView(false, false)
                // The loader is always hidden, but the error message is shown only if the call was
                // not cancelled.
                if (!call.isCanceled) {
                    val fragment: AvailableListBookingsFragment = adapter.fragment
                    fragment.showErrorMessage(fragment.resources.getString(R.string.errorocurrido))
                }
            }
            else -> {
                val viewModel = target as FirstLoginViewModel
                // -1 is the code that onChanged's kind 5 branch treats as no response, so that
                // branch only posts its final callback.
                viewModel.statusLiveData.setValue(-1)
                viewModel.loading.setValue(false)
                viewModel.accountLiveData.setValue(null)
            }
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            1 -> {
                val adapter = target as AvailableListBookingAdapter
                val fragment: AvailableListBookingsFragment = adapter.fragment
                fragment.showLoadingView(false, false)
                // A successful HTTP status can still carry a status message. In that case a dialog
                // is shown and no booking is recorded.
                if (response.isSuccessful) {
                    val result = response.body() as CreateParkingBookingSelectedResponse
                    if (result.message != null) {
                        adapter.logError("createStandardParkingBooking onresponse", response.message())
                        GlobalApplication.syncEnabled = true
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(result.message),
                                ErrorCode.getStatusWithoutErrorCode(result.message),
                                ErrorCode.getStatusDetails(result.message))
                    } else {
                        // A null message means the booking was created. The returned bookings are
                        // pushed to MainActivity, and event 3 is posted on the activity-scoped
                        // event bus.
                        GlobalApplication.debugMode = true
                        val bookings: List<UserIsOrganizer> = result.response
                        (fragment.activity as MainActivity).addBookingsToCache(bookings)
                        ActivityDialogHelper.postEvent(3, null, EventBusActivityScope.getDefault(fragment.activity))
                    }
                } else if (response.code() == 403) {
                    adapter.logError("createStandardParkingBooking onresponse 403", response.message())
                    fragment.handleResponse(response)
                } else {
                    adapter.logError("createStandardParkingBooking else", response.message())
                    GlobalApplication.syncEnabled = true
                    try {
                        // The server's "message" string feeds the title, the text and the details
                        // of the dialog. If it cannot be read, the generic error string is shown
                        // instead.
                        val json = JSONObject(response.errorBody()!!.string())
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(json.getString("message")),
                                ErrorCode.getStatusWithoutErrorCode(json.getString("message")),
                                ErrorCode.getStatusDetails(json.getString("message")))
                    } catch (e: Exception) {
                        fragment.showErrorMessage(fragment.resources.getString(R.string.errorocurrido))
                    }
                }
            }
            else -> {
                val viewModel = target as FirstLoginViewModel
                val loading = viewModel.loading
                val endpointStore = viewModel.dependencies
                loading.setValue(false)
                // A success with an empty body counts as a failure and takes the fallback path
                // unless the status is 403.
                if (response.isSuccessful && response.body() != null) {
                    // The API service is rebuilt right after the endpoint is stored, so later
                    // calls use the new endpoint.
                    endpointStore.h((response.body() as EndPoint).endpoint)
                    (endpointStore.e as ApiServiceHolder).service = ApiClientFactory.create()
                } else if (response.code() != 403) {
                    // Fall back to the default endpoint
                    endpointStore.h("https://api.workspace-portal.example")
                    (endpointStore.e as ApiServiceHolder).service = ApiClientFactory.create()
                    // The error dialog is shown only after the fallback endpoint and service are
                    // in place.
                    val dialog = ErrorDialogConfig()
                    dialog.message = viewModel.getApplication<android.app.Application>().getString(R.string.iniciarsesionerror)
                    viewModel.accountLiveData.setValue(dialog)
                }
                // The response code is posted last, after the endpoint and service have been
                // updated. A 403 changes nothing except this code.
                viewModel.statusLiveData.setValue(response.code())
            }
        }
    }
}
