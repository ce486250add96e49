/*
 * Collects static helpers for Parcel decoding, building the authorization activity start intent,
 * picking the matching authorization fragment, Google sign-in results, future waiting and slf4j
 * logging, plus an abstract set of view-drag callbacks. The authorization helpers share a
 * contract. getAuthorizationActivityIntent writes the authorization agent under a fixed extra key,
 * and getAuthorizationFragmentFromStartIntent later reads that same key back from the started
 * intent. Both consult LibraryConfiguration's current-task setting, so the activity and fragment
 * choices stay consistent when that setting is unchanged. The logging helpers all route through
 * logWithLevel or logWithLevelTwoArgs, which map an slf4j level onto the matching logger method.
 */
package authutil

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.d_2
import android.view.View

import androidx.lifecycle.o0_2

import com.google.android.gms.auth.api.Auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.internal.measurement.m6_2
import com.microsoft.identity.common.internal.broker.BrokerData
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivityParameters
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationFragment
import com.microsoft.identity.common.internal.providers.oauth2.BrokerAuthorizationActivity
import com.microsoft.identity.common.internal.providers.oauth2.BrowserAuthorizationFragment
import com.microsoft.identity.common.internal.providers.oauth2.CurrentTaskAuthorizationActivity
import com.microsoft.identity.common.internal.providers.oauth2.CurrentTaskBrowserAuthorizationFragment
import com.microsoft.identity.common.internal.providers.oauth2.SilentWebViewAuthorizationFragment
import com.microsoft.identity.common.internal.providers.oauth2.WebViewAuthorizationFragment
import com.microsoft.identity.common.internal.util.CommonMoshiJsonAdapter
import com.microsoft.identity.common.java.configuration.LibraryConfiguration
import com.microsoft.identity.common.java.logging.DiagnosticContext
import com.microsoft.identity.common.java.logging.Logger
import com.microsoft.identity.common.java.opentelemetry.SerializableSpanContext
import com.microsoft.identity.common.java.opentelemetry.SpanExtension
import com.microsoft.identity.common.java.opentelemetry.TextMapPropagatorExtension
import com.microsoft.identity.common.java.ui.AuthorizationAgent

import androidx.core.graphics.drawable.DrawableCompat

import java.util.concurrent.Future

import com.google.android.gms.common.internal.Preconditions

import com.google.android.gms.common.api.GoogleApi

import org.slf4j.Logger as LogWriter

import org.slf4j.event.Level as LogLevel

import com.google.android.gms.common.internal.safeparcel.SafeParcelable as ParcelData

import signin.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInResult as SignInResult

import signinutil.SignInUtil

import java.util.concurrent.ExecutionException

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Abstract drag-callback contract: subclasses must decide capture, clamp both axes, react to
 * release and position changes, and report whether dragging is enabled; the remaining hooks have
 * do-nothing or zero defaults.
 */
abstract class AuthUtils {
    abstract fun tryCaptureView(
        pointerId: Int,
        view: View?,
    ): Boolean

    abstract fun clampVertical(
        top: Int,
        child: View,
    ): Int

    abstract fun clampHorizontal(
        left: Int,
        child: View,
    ): Int

    abstract fun onViewReleased(
        releasedChild: View,
        xvel: Float,
        yvel: Float,
    )

    abstract fun onViewPositionChanged(
        changedView: View,
        left: Int,
        top: Int,
    )

    abstract fun isDragEnabled(): Boolean

    abstract fun onDragStateChanged(state: Int)

    /**
     * Returns 0 unless a subclass overrides it, so a subclass that needs a non-zero vertical range
     * must supply one.
     */
    open fun getVerticalDragRange(): Int = 0

    open fun getHorizontalDragRange(child: View): Int = 0

    open fun onViewCaptured(
        activePointerId: Int,
        capturedChild: View?,
    ) {}

    abstract fun setEdgeEnabled(enabled: Boolean)

    open fun setEdgeTrackingEnabled(enabled: Boolean) {}

    companion object {
        //region Parcelable encoding/decoding
        /**
         * Unmarshalls the given byte array into an object built by the given [creator].
         */
        @JvmStatic
        fun unmarshalParcelable(bytes: ByteArray, creator: Parcelable.Creator<*>): ParcelData? {
            // Guards Java callers, since Kotlin's non-null type cannot stop them from passing
            // null; Preconditions throws NullPointerException in that case.
            Preconditions.checkNotNull(creator)
            val parcel = Parcel.obtain()
            // unmarshall copies the whole array in and leaves the read position at its end, so the
            // next line must rewind before reading.
            parcel.unmarshall(bytes, 0, bytes.size)
            // Without rewinding to 0, the creator would start reading past the data just loaded.
            parcel.setDataPosition(0)
            // The cast fails with ClassCastException if the creator builds an object that is not a
            // SafeParcelable.
            val result = creator.createFromParcel(parcel) as ParcelData?
            parcel.recycle()
            return result
        }
        //endregion Parcelable encoding/decoding

        //region Authorization Flow Utilities
        /**
         * Gets an Authorization Activity intent based on the resolved
         * app package name.
         */
        @JvmStatic
        fun getAuthorizationActivityIntent(parameters: AuthorizationActivityParameters): Intent {
            val libConfig = LibraryConfiguration.getInstance()

            //Get the current process to determine which activity needs to start this current request.
            //Also, we only care to get the processName
            val activityManager =
                parameters.getContext().getApplicationContext().getSystemService(
                    Context.ACTIVITY_SERVICE,
                ) as ActivityManager
            // The process name is found by matching this pid against the running-process list, and
            // it stays null if that list is null or no entry matches.
            val currentProcessId = android.os.Process.myPid()
            var currentProcessName: String? = null
            val processes = activityManager.getRunningAppProcesses()
            if (processes != null) {
                for (i in processes) {
                    if (i.pid == currentProcessId) {
                        currentProcessName = i.processName
                        break
                    }
                }
            }


            //If the current process originated from a process of a Broker app on the device, keep the authorization request
            // in the same Hosted App.
            val intent: Intent =
                if (BrokerData.prodBrokers.any { broker ->
                    (broker.getPackageName() + ":auth").equals(
                        currentProcessName,
                        true
                    )
                }) {
                    // Chosen when the process name equals any production broker's package name
                    // plus ":auth", ignoring case; a broker package "p.q" matches process
                    // "P.Q:AUTH". A null process name never matches, so it falls through to the
                    // checks below.
                    Intent(parameters.getContext(), BrokerAuthorizationActivity::class.java)
                } else if (libConfig.isAuthorizationInCurrentTask() &&
                    parameters.getAuthorizationAgent() != AuthorizationAgent.WEBVIEW
                ) {
                    // The current-task activity is used only when the library configuration
                    // enables it and the agent is not WEBVIEW; WEBVIEW requests always fall
                    // through to the plain AuthorizationActivity.
                    Intent(
                        parameters.getContext(),
                        CurrentTaskAuthorizationActivity::class.java
                    )
                } else {
                    Intent(parameters.getContext(), AuthorizationActivity::class.java)
                }

            intent.putExtra(
                "com.microsoft.identity.auth.intent",
                parameters.getAuthIntent()
            )
            intent.putExtra("com.microsoft.identity.request.url", parameters.getRequestUrl())
            intent.putExtra(
                "com.microsoft.identity.request.redirect.uri",
                parameters.getRedirectUri()
            )
            intent.putExtra(
                "com.microsoft.identity.request.headers",
                parameters.getRequestHeader()
            )
            // getAuthorizationFragmentFromStartIntent reads this key back to choose the fragment,
            // so the key must stay identical in both places.
            intent.putExtra(
                "com.microsoft.identity.client.authorization.agent",
                parameters.getAuthorizationAgent()
            )
            intent.putExtra(
                "com.microsoft.identity.web.view.zoom.controls.enabled",
                parameters.getWebViewZoomControlsEnabled()
            )
            intent.putExtra(
                "com.microsoft.identity.web.view.zoom.enabled",
                parameters.getWebViewZoomEnabled()
            )
            // Reads the correlation id from the current request context; a Map lookup yields null
            // when no id has been set.
            intent.putExtra(
                "correlation_id",
                DiagnosticContext.INSTANCE.getRequestContext()["correlation_id"]
            )

            // serializable span context
            val adapter = CommonMoshiJsonAdapter()
            // Trace id, span id and trace flags of the current span are copied into a serializable
            // form and written as a JSON string, so the tracing context can travel inside the
            // intent.
            val serializableSpanContextBuilder =
                SerializableSpanContext.builder()
            serializableSpanContextBuilder.traceId(
                SpanExtension.current()
                    .getSpanContext().getTraceId()
            )
            serializableSpanContextBuilder.spanId(
                SpanExtension.current()
                    .getSpanContext().getSpanId()
            )
            serializableSpanContextBuilder.traceFlags(
                SpanExtension.current()
                    .getSpanContext().getTraceFlags().asByte()
            )
            intent.putExtra(
                "serializable_span_context",
                adapter.toJson(serializableSpanContextBuilder.build())
            )

            // otel context carrier
            var context: io.opentelemetry.context.Context? = null
            // NoSuchMethodError is caught because the OpenTelemetry classes present at runtime may
            // lack this method; the error is logged and a null context is handed to inject.
            context = try {
                io.opentelemetry.context.Context.current()
            } catch (e: NoSuchMethodError) {
                com.microsoft.identity.common.java.logging.Logger.error(
                    "OtelContextExtension:current",
                    e.message, e
                )
                null
            }

            intent.putExtra(
                "otel_context_carrier",
                TextMapPropagatorExtension.inject(context)
            )


            // These extras are added only when non-null, so a receiver sees hasExtra false rather
            // than a null value when a field is missing.
            if (parameters.getSourceLibraryName() != null) {
                intent.putExtra("x-client-SKU", parameters.getSourceLibraryName())
            }

            if (parameters.getSourceLibraryVersion() != null) {
                intent.putExtra("x-client-Ver", parameters.getSourceLibraryVersion())
            }

            if (parameters.getUtid() != null) {
                intent.putExtra("utid", parameters.getUtid())
            }


            return intent
        }

        @JvmStatic
        fun getAuthorizationFragmentFromStartIntent(intent: Intent): AuthorizationFragment {
            // A missing extra yields null, which is not WEBVIEW and so leads to one of the browser
            // fragments.
            val authorizationAgent = intent.getSerializableExtra(
                "com.microsoft.identity.client.authorization.agent"
            ) as AuthorizationAgent?
            val fragment: AuthorizationFragment
            val libConfig = LibraryConfiguration.getInstance()
            fragment = if (authorizationAgent == AuthorizationAgent.WEBVIEW) {
                // Only the presence of the timeout extra matters here; its value is not read.
                if (intent.hasExtra("com.microsoft.identity.web.view.silent.authorization.flow.timeout")) {
                    SilentWebViewAuthorizationFragment()
                } else {
                    WebViewAuthorizationFragment()
                }
            } else if (libConfig.isAuthorizationInCurrentTask()) {
                // Browser requests follow the same current-task setting as
                // getAuthorizationActivityIntent, so the fragment matches the activity type that
                // was started.
                CurrentTaskBrowserAuthorizationFragment()
            } else {
                BrowserAuthorizationFragment()
            }
            return fragment
        }

        //endregion Authorization Flow Utilities

        //region Drawable's SDK Related Utility
        /**
         * Applies a color to a given drawable.
         *
         * @param drawable The drawable for which the color is to be applied.
         * @param color The color value.
         */
        @JvmStatic
        fun setDrawableTint(drawable: Drawable, color: Int) {
            DrawableCompat.setTint(drawable, color)
        }
        //endregion Drawable's SDK Related Utility

        //region Sign-in/Account selection Utility
        /**
         * Creates a sign-in client for the given options, handling callbacks on the main looper.
         *
         * @param context
         * @param gso
         * @return [SignInClient] client.
         */
        @JvmStatic
        fun createSignInClient(context: ContextWrapper, gso: GoogleSignInOptions): SignInClient {
            // Fails fast with NullPointerException for Java callers that pass null options.
            Preconditions.checkNotNull(gso)

            // The settings bind the client's callbacks to the main looper, so results are
            // delivered on the main thread.
            val mainHandler = GoogleApi.Settings.Builder().setMapper(o0_2(16)).setLooper(Looper.getMainLooper()).build()
            val api = Auth.GOOGLE_SIGN_IN_API
            return SignInClient(
                context,
                null,
                api,
                gso,
                mainHandler
            )
        }


        /**
         * Reads the sign-in outcome from the given intent.
         *
         * @return result of the sign-in activity or default error result.
         */
        @JvmStatic
        fun getSignInResult(intent: Intent?): Task<GoogleSignInAccount> {
            // The logger is fetched but not used.
            @Suppress("UNUSED_VARIABLE")
            val logger = SignInUtil.logger
            val account: GoogleSignInAccount?
            var status: Status?
            val result: SignInResult
            // A null intent becomes an internal-error result.
            if (intent == null) {
                status = Status.RESULT_INTERNAL_ERROR
                result = SignInResult(null, status)
            } else {
                status = intent.getParcelableExtra<Status>("googleSignInStatus")
                account = intent.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                // An account in the intent always means success, whatever status was stored. With
                // no account, a stored status is kept, and a missing status becomes an internal
                // error.
                result = if (account == null) {
                    // Prefer the status if it is present, otherwise default to an error.
                    if (status == null) {
                        status = Status.RESULT_INTERNAL_ERROR
                    }
                    SignInResult(null, status)
                } else {
                    SignInResult(account, Status.RESULT_SUCCESS)
                }
            }
            val status1 = result.status
            // Success needs both a success status and an account. An intent that has a success
            // status but no account therefore becomes an exception built from that success status.
            return if (status1.isSuccess && result.signInAccount != null) {
                Tasks.forResult(
                    result.signInAccount
                )
            } else {
                Tasks.forException(
                    ApiExceptionUtil.fromStatus(status1)
                )
            }
        }
        //endregion

        //region Future Utilities
        /**
         * Waits for an already completed `future` without being interrupted, rethrowing its
         * failure if it has one. The thread's interrupt flag is restored afterwards.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun awaitUninterruptibly(future: Future<*>) {
            // Precondition: the future must already be complete. Otherwise IllegalStateException
            // is thrown, so this method never blocks waiting for unfinished work.
            if (!future.isDone) {
                throw IllegalStateException(m6_2.m("Future was expected to be done: %s", future))
            }
            var interrupted = false
            try {
                while (true) {
                    try {
                        // An ExecutionException from a failed future propagates to the caller,
                        // while an InterruptedException only sets the flag and retries get.
                        future.get()
                        break
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // Re-sets the thread's interrupt flag after the loop, so callers up the stack
                // still see an interrupt swallowed above; this runs on both success and failure.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        //endregion


        @JvmStatic
        fun logWithLevel(
            level: LogLevel,
            logger: LogWriter,
            msg: String,
            arg: Any?,
        ) {
            // Each level calls the same-named logger method. Any level other than these five
            // writes nothing.
            when (level) {
                LogLevel.TRACE -> logger.trace(msg, arg)
                LogLevel.DEBUG -> logger.debug(msg, arg)
                LogLevel.INFO -> logger.info(msg, arg)
                LogLevel.WARN -> logger.warn(msg, arg)
                LogLevel.ERROR -> logger.error(msg, arg)
                else -> { // No-op
                }
            }
        }

        @JvmStatic
        fun logWithLevelTwoArgs(
            level: LogLevel,
            logger: LogWriter,
            msg: String,
            arg: Any?,
            arg2: Any?,
        ) {
            when (level) {
                LogLevel.TRACE -> logger.trace(msg, arg, arg2)
                LogLevel.DEBUG -> logger.debug(msg, arg, arg2)
                LogLevel.INFO -> logger.info(msg, arg, arg2)
                LogLevel.WARN -> logger.warn(msg, arg, arg2)
                LogLevel.ERROR -> logger.error(msg, arg, arg2)
                else -> { // No-op
                }
            }
        }

        @JvmStatic
        fun logWithArg(
            logger: LogWriter,
            msg: String,
            arg: Any?,
        ) {
            // Always logs at DEBUG through the generic level mapping.
            logWithLevel(LogLevel.DEBUG, logger, msg, arg)
        }

        @JvmStatic
        fun logWithTwoArgs(
            logger: LogWriter,
            msg: String,
            arg: Any?,
            arg2: Any?,
        ) {
            logWithLevelTwoArgs(LogLevel.DEBUG, logger, msg, arg, arg2)
        }

        @JvmStatic
        fun logAtDefaultLevel(
            logger: LogWriter,
            msg: String,
        ) {
            // The subject is the constant DEBUG, so only logger.debug(msg) is ever reached.
            when (LogLevel.DEBUG) {
                LogLevel.TRACE -> logger.trace(msg)
                LogLevel.DEBUG -> logger.debug(msg)
                LogLevel.INFO -> logger.info(msg)
                LogLevel.WARN -> logger.warn(msg)
                LogLevel.ERROR -> logger.error(msg)
                else -> {}
            }
        }
    }
}
