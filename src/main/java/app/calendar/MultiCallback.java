/*
 * A single class that implements many unrelated callback interfaces. The int kind chosen at
 * construction tells each interface method how to treat the one Object target, and each method
 * casts target to the type it needs. Calling a method on an instance built for a different kind
 * therefore fails with a ClassCastException. The only shared state is these two final fields, and
 * no method reassigns them. The behaviours include swipe-dismissing views, Binder transactions,
 * building ContentInfo, reflective construction, authenticated string encryption, routing
 * analytics events and handling Retrofit results for several screens.
 */
package app.calendar;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;
import com.selrivio.b2b.data.models.checkinfixedresource.response.CheckInFixedResourceResponse;
import com.selrivio.b2b.data.models.getresourcesbyfloor.ResourcesByFloor;
import com.selrivio.b2b.recognition.graphics.FreeOrFullWorkplace;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.DialogDismissCallback;
import com.selrivio.b2b.ui.fragments.myparking.MyVehiclesFragment;
import com.selrivio.b2b.ui.fragments.myparking.VehicleParamsBuilder;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesSearchingFragmentParent;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.UpdateFilterButtonsRunnable;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.ParentRefreshRunnable;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.ResetBookingStateRunnable;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingFragmentParent;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.bumptech.glide.load.data.DataFetcher;
import com.facebook.crypto.cipher.NativeGCMCipher;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.google.android.gms.internal.measurement.d6_2;
import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.internal.ObjectConstructor;
import com.microsoft.identity.client.exception.MsalException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import accessibility.StateCopier;
import analytics.AnalyticsEvents;
import analytics.AnalyticsHolder;
import measurement.AnalyticsTracker;
import analytics.EventSender;
import app.pages.CollectorWrapper;
import binders.BinderProvider;
import components.ComponentProvider;
import components.ContextComponent;
import contentinfo.ContentInfoHelper;
import kotlin.coroutines.Continuation;
import com.facebook.crypto.CryptoConfig;
import cryptoconfig.CryptoConstants;
import cryptocore.Encryption;
import cryptocore.SupervisedBookingCallback;
import cryptostreams.ByteArrayBuffer;
import cryptostreams.DecryptingStream;
import cryptostreams.EncryptingStream;
import helpers.ActivityDialogHelper;
import dismiss.ViewDismissListener;
import fido.FidoServiceProxy;
import fido.ProxyConstants;
import fido.FidoClient;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import gmscallbacks.PreferencesCallback;
import gmsclient.ClientCallback;
import gmsclient.ClientDescriptor;
import gmsclient.ClientHolder;
import gmsclient.ClientProxy;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import keychain.CryptoLibraryProvider;
import keychain.KeyChainStore;
import layout.BehaviorLayoutParams;
import layout.InsetsCoordinatorLayout;
import logging.ErrorLogger;
import nativecrypto.KeyProvider;
import nativecrypto.NativeCipherFactory;
import providers.Provider2;
import reflection.ReflectionHelper;
import remote.ServiceClickListener;
import requests.ClientRequest;
import kotlin.Unit;
import sources.DataSource;
import state.ConfigState;
import state.ConfigStateCopy;
import targets.DataTarget;
import com.google.android.gms.tasks.TaskCompletionSource;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import viewcompat.ContentInfoWrapper;
import viewcompat.ViewCompat;
import viewcompat.ContentInfoBuilder;

/**
 * Only onFailure, onResponse and accept switch on kind; every other method assumes its own target
 * type. A caller using the (kind, target) constructor must pair them correctly.
 */
public final class MultiCallback implements MinutePickerListener, UriDataFetcherFactory, StateCopier, Callback, ObjectConstructor, Encryption, androidx.lifecycle.Observer, ServiceClickListener, Provider2, ContentInfoBuilder, OnApplyWindowInsetsListener, Flow, ViewDismissListener {
    // Selects which of the implemented behaviours this instance performs.
    public final int kind;
    /**
     * Must hold the runtime type the chosen behaviour casts to, for example the
     * ContentInfo.Builder made for kind 12 or the DialogDismissCallback made for kind 8.
     */
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        // When the behaviour's v check rejects the view, the method returns false and leaves the
        // view untouched.
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        WeakHashMap tagMap = ViewCompat.tagMap;
        boolean isRtl = view.getLayoutDirection() == 1;
        int direction = SwipeDismissAccess.swipeDirection(swipeDismissBehavior);
        // Moves the view one full width off screen. It goes left when direction is 0 under RTL or
        // 1 under LTR, and right in every other case. For example, direction 1 in LTR with a width
        // of 300 gives an offset of -300, while any other direction value always goes right.
        if (!(direction == 0 && isRtl) && (direction != 1 || isRtl)) {
            view.offsetLeftAndRight(view.getWidth());
        } else {
            view.offsetLeftAndRight(-view.getWidth());
        }
        // The view is made fully transparent after the shift, so it is both off screen and
        // invisible before anyone is notified.
        view.setAlpha(0.0f);
        SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
        // The listener is optional; with none set, the dismissal still counts and true is
        // returned.
        if (listener != null) {
            listener.onDismiss(view);
        }
        return true;
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 10 writes the parcel itself using the options held in target. Every other kind lets
        // the ClientHolder's proxy produce and send the parcel.
        switch (kind) {
            case 10:
                Parcelable options = (Parcelable) target;
                BinderProvider binderProvider = (FidoClient) client;
                TaskCompletionSource preferencesStore = (TaskCompletionSource) taskSource;
                // The callback wrapping taskSource is the only path from the remote call back to
                // the caller, because accept returns nothing.
                PreferencesCallback preferencesCallback = new PreferencesCallback(preferencesStore);
                FidoServiceProxy fidoServiceProxy = (FidoServiceProxy) binderProvider.getService();
                Parcel parcelObtain = Parcel.obtain();
                // The write order must match what the service reads: interface token, callback
                // binder, the int 1 that by AIDL convention marks a non-null Parcelable, then the
                // options.
                parcelObtain.writeInterfaceToken(fidoServiceProxy.descriptor);
                int proxyMarker = ProxyConstants.MARKER;
                parcelObtain.writeStrongBinder(preferencesCallback);
                parcelObtain.writeInt(1);
                options.writeToParcel(parcelObtain, 0);
                // Sent with transaction code 1.
                fidoServiceProxy.transact(parcelObtain, 1);
                return;
            default:
                ClientHolder clientHolder = (ClientHolder) client;
                ClientCallback clientCallback = new ClientCallback((TaskCompletionSource) taskSource);
                ClientProxy clientProxy = (ClientProxy) clientHolder.getService();
                // Here target must be a ClientRequest; the callback binder is written before the
                // request, in the order the proxy expects.
                ClientRequest clientRequest = (ClientRequest) target;
                Parcel parcelC = clientProxy.c();
                int descriptorMarker = ClientDescriptor.MARKER;
                parcelC.writeStrongBinder(clientCallback);
                ClientDescriptor.write(parcelC, clientRequest);
                clientProxy.d(parcelC, 1);
                return;
        }
    }

    @Override
    public final void setLinkUri(Uri uri) {
        // Valid only for the builder made by the (ClipData, int) constructor; this method,
        // setFlags and setExtras all modify that same builder.
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public final ContentInfoWrapper build() {
        // Each call builds a new platform ContentInfo from the builder's current state and wraps
        // it twice, so later setter calls do not affect objects already built.
        return new ContentInfoWrapper(new PlatformContentInfo(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public final void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends. Any other result is
        // replaced by Unit, so the inner value never reaches the caller.
        Object objCollect = ((Flow) this.target).collect(new CollectorWrapper(flowCollector), continuation);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }

    @Override
    public final Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            // Passing null as the varargs array means no arguments, so the constructor must take
            // none.
            return constructor.newInstance(null);
        } catch (InstantiationException exception) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describeConstructor(constructor) + "' with no args", exception);
        } catch (InvocationTargetException exception) {
            // The wrapped cause is reported rather than the InvocationTargetException, so the
            // stack trace shows the constructor's own failure.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describeConstructor(constructor) + "' with no args", exception.getCause());
        } catch (IllegalAccessException exception) {
            d6_2 accessor = ReflectionHelper.accessor;
            // Access failures get a fixed message; the local accessor read above plays no part in
            // it.
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    exception);
        }
    }

    @Override
    public final Object copyState() {
        ConfigState state = (ConfigState) this.target;
        // The seven fields are passed in declaration order; reordering the arguments would
        // silently swap values in the copy.
        return new ConfigStateCopy(state.first, state.second, state.third, state.fourth, state.fifth, state.sixth, state.seventh);
    }

    // Input layout: version byte, cipher id byte, IV, then the encrypted payload with its tag.
    @Override
    public final String decrypt(String key, String cipherText) throws CryptoInitializationException, IOException {
        Object charset = CryptoConstants.CHARSET;
        // The key string is not the cipher key. Its bytes only enter the cipher through the third
        // i call below, which must mirror encrypt.
        byte[] keyBytes = key.getBytes(CryptoConstants.CHARSET);
        // Flag 2 is Base64.NO_WRAP, the same flag encrypt uses to produce this text.
        byte[] bytes = Base64.decode(cipherText, 2);
        DialogDismissCallback holder = (DialogDismissCallback) this.target;
        int length = bytes.length;
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        SupervisedBookingCallback supervisedBookingCallback = (SupervisedBookingCallback) holder.callback;
        CryptoConfig cipherConfig = (CryptoConfig) supervisedBookingCallback.cryptoConfig;
        // On empty input read() returns -1, which becomes byte -1. Empty or truncated text
        // therefore fails the version check with an IOException instead of reading garbage.
        byte version = (byte) byteArrayInputStream.read();
        byte cipherId = (byte) byteArrayInputStream.read();
        // Only version 1 is accepted, which is the only version encrypt writes.
        boolean isVersionValid = version == 1;
        String stringWithPrefix = ActivityDialogHelper.concat(version, "Unexpected crypto version ");
        if (!isVersionValid) {
            throw new IOException(stringWithPrefix);
        }
        // The cipher id must equal the configured one, so data written under a different
        // CipherConfig is rejected before any decryption.
        boolean isCipherIdValid = cipherId == cipherConfig.cipherId;
        String stringWithPrefix2 = ActivityDialogHelper.concat(cipherId, "Unexpected cipher ID ");
        if (!isCipherIdValid) {
            throw new IOException(stringWithPrefix2);
        }
        byte[] iv = new byte[cipherConfig.ivLength];
        // readFully throws an EOFException, which is an IOException, if fewer than ivLength bytes
        // follow the two header bytes.
        new DataInputStream(byteArrayInputStream).readFully(iv);
        NativeCipherFactory nativeLibrary = (NativeCipherFactory) supervisedBookingCallback.nativeLibrary;
        NativeGCMCipher cipher = new NativeGCMCipher(nativeLibrary);
        cipher.decryptInit(((androidx.fragment.app.x0_2) supervisedBookingCallback.keyChain).q(), iv);
        byte[] versionBytes = {version};
        byte[] cipherIdBytes = {cipherId};
        // These three feeds must come in the same order as in encrypt: version byte, cipher id
        // byte, then key bytes. Any difference in key string, version or id makes the two sides
        // disagree.
        cipher.updateAad(versionBytes, 1);
        cipher.updateAad(cipherIdBytes, 1);
        cipher.updateAad(keyBytes, keyBytes.length);
        DecryptingStream decryptingStream = new DecryptingStream(byteArrayInputStream, cipher, cipherConfig.tagLength);
        // Total length minus the two header bytes, the IV and the tag. For example, with an
        // ivLength of 12, a tagLength of 16 and 60 decoded bytes, 60 - (14 + 16) = 30. This is
        // only the buffer's starting capacity.
        int plainLength = length - ((cipherConfig.ivLength + 2) + cipherConfig.tagLength);
        ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(plainLength);
        byte[] buffer = new byte[1024];
        // Reads in 1024-byte chunks until -1. The stream is closed only at end of data, just
        // before the bytes become a String.
        while (true) {
            int read = decryptingStream.read(buffer, 0, 1024);
            if (read == -1) {
                decryptingStream.close();
                byte[] plainBytes = byteArrayBuffer.toByteArray();
                return new String(plainBytes);
            }
            byteArrayBuffer.write(buffer, 0, read);
        }
    }

    @Override
    public final ConfirmClickListener create(LoaderRegistry registry) {
        return new UriModelLoader(this);
    }

    @Override
    public final DataFetcher createDataFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public final String encrypt(String key, String value) throws CryptoInitializationException, IOException {
        Object charset = CryptoConstants.CHARSET;
        byte[] keyBytes = key.getBytes(CryptoConstants.CHARSET);
        DialogDismissCallback holder = (DialogDismissCallback) this.target;
        byte[] bytes = value.getBytes();
        int length = bytes.length;
        SupervisedBookingCallback supervisedBookingCallback = (SupervisedBookingCallback) holder.callback;
        CryptoConfig cipherConfig = (CryptoConfig) supervisedBookingCallback.cryptoConfig;
        // Exact output size: version, cipher id, IV, payload and tag. For example, a 5-byte value
        // with an ivLength of 12 and a tagLength of 16 needs 2 + 12 + 16 + 5 = 35.
        ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(cipherConfig.ivLength + 2 + cipherConfig.tagLength + length);
        // The header written here is exactly what decrypt checks first: version 1, then the
        // configured cipher id.
        byteArrayBuffer.write(1);
        byteArrayBuffer.write(cipherConfig.cipherId);
        androidx.fragment.app.x0_2 keyChain = (androidx.fragment.app.x0_2) supervisedBookingCallback.keyChain;
        KeyChainStore keyChainStore = (KeyChainStore) keyChain.e;
        byte[] iv = new byte[keyChainStore.config.ivLength];
        // A fresh random IV for every call, so encrypting the same value twice produces different
        // text.
        keyChainStore.secureRandom.nextBytes(iv);
        androidx.fragment.app.x0_2.b(iv, ((CryptoConfig) keyChain.k).ivLength, "IV");
        NativeCipherFactory nativeLibrary = (NativeCipherFactory) supervisedBookingCallback.nativeLibrary;
        NativeGCMCipher cipher = new NativeGCMCipher(nativeLibrary);
        cipher.encryptInit(keyChain.q(), iv);
        // The IV is stored unencrypted right after the header, where decrypt reads ivLength bytes
        // back.
        byteArrayBuffer.write(iv);
        byte cipherId = cipherConfig.cipherId;
        byte[] versionBytes = {1};
        byte[] cipherIdBytes = {cipherId};
        // Same order of feeds as decrypt; changing either side alone breaks every stored value.
        cipher.updateAad(versionBytes, 1);
        cipher.updateAad(cipherIdBytes, 1);
        cipher.updateAad(keyBytes, keyBytes.length);
        EncryptingStream encryptingStream = new EncryptingStream(byteArrayBuffer, cipher, cipherConfig.tagLength);
        encryptingStream.write(bytes, 0, bytes.length);
        // Closing before toByteArray ensures the buffer holds the stream's complete output.
        encryptingStream.close();
        // NO_WRAP keeps the result on one line, matching the flag decrypt decodes with.
        return Base64.encodeToString(byteArrayBuffer.toByteArray(), 2);
    }

    public final void logMessage(int level, String message, List args, boolean primary, boolean secondary) {
        AnalyticsHolder analyticsHolder = (AnalyticsHolder) this.target;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) analyticsHolder.value;
        EventSender eventSender = null;
        // level is 1-based: 1 selects firstEvent, 3 or any value outside 1–5 selects thirdEvent,
        // and 4 selects fourthEvent. Levels 2 and 5 choose variant A when primary is set,
        // otherwise C when secondary is set, otherwise B. For example, level 5 with primary false
        // and secondary true gives fifthEventC. Every branch calls ensureInitialized before
        // reading its sender.
        switch (level - 1) {
            case 0:
                AnalyticsEvents analyticsEvents = analyticsTracker.events;
                AnalyticsTracker.ensureInitialized(analyticsEvents);
                eventSender = analyticsEvents.firstEvent;
                break;
            case 1:
                if (primary) {
                    AnalyticsEvents analyticsEvents2 = ((AnalyticsTracker) analyticsHolder.value).events;
                    AnalyticsTracker.ensureInitialized(analyticsEvents2);
                    eventSender = analyticsEvents2.secondEventA;
                    break;
                } else if (secondary) {
                    AnalyticsEvents analyticsEvents3 = ((AnalyticsTracker) analyticsHolder.value).events;
                    AnalyticsTracker.ensureInitialized(analyticsEvents3);
                    eventSender = analyticsEvents3.secondEventC;
                    break;
                } else {
                    AnalyticsEvents analyticsEvents4 = ((AnalyticsTracker) analyticsHolder.value).events;
                    AnalyticsTracker.ensureInitialized(analyticsEvents4);
                    eventSender = analyticsEvents4.secondEventB;
                    break;
                }
            case 2:
            default:
                AnalyticsEvents analyticsEvents5 = analyticsTracker.events;
                AnalyticsTracker.ensureInitialized(analyticsEvents5);
                eventSender = analyticsEvents5.thirdEvent;
                break;
            case 3:
                AnalyticsEvents analyticsEvents6 = analyticsTracker.events;
                AnalyticsTracker.ensureInitialized(analyticsEvents6);
                eventSender = analyticsEvents6.fourthEvent;
                break;
            case 4:
                if (primary) {
                    AnalyticsEvents analyticsEvents7 = ((AnalyticsTracker) analyticsHolder.value).events;
                    AnalyticsTracker.ensureInitialized(analyticsEvents7);
                    eventSender = analyticsEvents7.fifthEventA;
                    break;
                } else if (secondary) {
                    AnalyticsEvents analyticsEvents8 = ((AnalyticsTracker) analyticsHolder.value).events;
                    AnalyticsTracker.ensureInitialized(analyticsEvents8);
                    eventSender = analyticsEvents8.fifthEventC;
                    break;
                } else {
                    AnalyticsEvents analyticsEvents9 = ((AnalyticsTracker) analyticsHolder.value).events;
                    AnalyticsTracker.ensureInitialized(analyticsEvents9);
                    eventSender = analyticsEvents9.fifthEventB;
                    break;
                }
        }
        // The argument count picks the send call. One argument is passed before the message, two
        // or three after it. Zero or more than three sends only the message, so extra arguments
        // are dropped.
        int size = args.size();
        if (size == 1) {
            eventSender.sendWithValue(args.get(0), message);
            return;
        }
        if (size == 2) {
            eventSender.sendWithTwoValues(message, args.get(0), args.get(1));
        } else if (size != 3) {
            eventSender.sendEvent(message);
        } else {
            eventSender.sendWithThreeValues(message, args.get(0), args.get(1), args.get(2));
        }
    }

    @Override
    public final void onChanged(Object obj) {
        MsalException msalException = (MsalException) obj;
        // A null exception is ignored; only a non-null one reaches the activity.
        if (msalException != null) {
            FirstLoginActivity activity = (FirstLoginActivity) this.target;
            int flags = FirstLoginActivity.NO_FLAGS;
            activity.handleMsalError(msalException);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat impl = insets;
        InsetsCoordinatorLayout coordinatorLayout = (InsetsCoordinatorLayout) this.target;
        // Nothing changes when the incoming insets equal the stored ones, which avoids a relayout
        // for repeated identical insets.
        if (!Objects.equals(coordinatorLayout.C, insets)) {
            coordinatorLayout.C = insets;
            boolean willNotDraw = false;
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.D = hasTopInset;
            // willNotDraw is true only with no top inset and no background, so the layout skips
            // drawing exactly when it has nothing to paint.
            if (!hasTopInset && coordinatorLayout.getBackground() == null) {
                willNotDraw = true;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    WeakHashMap tagMap = ViewCompat.tagMap;
                    // A child that fits system windows lets its behavior apply the insets first; the
                    // loop stops once a behavior has consumed them.
                    if (childAt.getFitsSystemWindows() && ((BehaviorLayoutParams) childAt.getLayoutParams()).behavior != null) {
                        impl = ((BehaviorLayoutParams) childAt.getLayoutParams()).behavior.onApplyWindowInsets(coordinatorLayout, childAt, impl);
                    }
                    if (childAt.getFitsSystemWindows() && ((BehaviorLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Changed insets are returned as the children's behaviors left them.
            insets = impl;
            // A relayout is requested only on the changed-insets path. The insets are returned as
            // received when unchanged.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 2, 3 and 4 have their own screens; any other kind is treated as the
        // supervised-bookings screen. Each branch first hides its loading indicator so it never
        // stays on after a failure.
        switch (kind) {
            default:
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "BaseFragment");
                SupervisedBookingFragmentParent supervisedBookingFragmentParent = (SupervisedBookingFragmentParent) target;
                supervisedBookingFragmentParent.showLoadingView(false, false);
                // SocketTimeoutException is tested before IOException because it is a subclass.
                // For kinds 2 and 4 this separates timeouts, which get the generic error, from
                // other I/O errors, which get CONNECT_ERROR.
                if (throwable instanceof SocketTimeoutException) {
                    supervisedBookingFragmentParent.showEmptyErrorDialog();
                    break;
                } else if (throwable instanceof IOException) {
                    supervisedBookingFragmentParent.showEmptyErrorDialog();
                    break;
                } else if (call.isCanceled()) {
                    Log.e("BaseFragment", "request was aborted");
                    break;
                } else {
                    supervisedBookingFragmentParent.showEmptyErrorDialog();
                    break;
                }
            case 4:
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "BaseFragment");
                ResourcesSearchingFragmentParent resourcesSearchingFragmentParent = (ResourcesSearchingFragmentParent) target;
                resourcesSearchingFragmentParent.showLoadingView(false, false);
                if (throwable instanceof SocketTimeoutException) {
                    resourcesSearchingFragmentParent.showEmptyErrorDialog();
                    break;
                } else if (throwable instanceof IOException) {
                    resourcesSearchingFragmentParent.showErrorDialog("", resourcesSearchingFragmentParent.getResources().getString(R.string.CONNECT_ERROR), "");
                    break;
                } else if (call.isCanceled()) {
                    Log.e("BaseFragment", "request was aborted");
                    break;
                } else {
                    resourcesSearchingFragmentParent.showEmptyErrorDialog();
                    break;
                }
            case 2:
                DecimalFormat decimalFormat = FreeOrFullWorkplace.twoDigitFormat;
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "FreeOrFullWorkplace");
                FreeOrFullWorkplace freeOrFullWorkplace = (FreeOrFullWorkplace) target;
                freeOrFullWorkplace.showProgressDialog(false);
                if (throwable instanceof SocketTimeoutException) {
                    freeOrFullWorkplace.showError(freeOrFullWorkplace.getString(R.string.errorocurrido));
                    break;
                } else if (throwable instanceof IOException) {
                    freeOrFullWorkplace.showError(freeOrFullWorkplace.getString(R.string.CONNECT_ERROR));
                    break;
                } else if (call.isCanceled()) {
                    Log.e("FreeOrFullWorkplace", "request was aborted");
                    break;
                } else {
                    freeOrFullWorkplace.showError(freeOrFullWorkplace.getString(R.string.errorocurrido));
                    break;
                }
            // Kind 3 logs nothing and shows its dialog only when the call was not cancelled.
            case 3:
                MyVehiclesFragment myVehiclesFragment = (MyVehiclesFragment) target;
                myVehiclesFragment.showLoadingView(false, false);
                if (!call.isCanceled()) {
                    myVehiclesFragment.showEmptyErrorDialog();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int kind = this.kind;
        Object objBody = this.target;
        // The same kind-to-screen mapping as onFailure applies, and every branch hides its loading
        // indicator first.
        switch (kind) {
            default:
                SupervisedBookingFragmentParent supervisedBookingFragmentParent = (SupervisedBookingFragmentParent) objBody;
                supervisedBookingFragmentParent.showLoadingView(false, false);
                if (!response.isSuccessful()) {
                    // A 403 goes to the fragment's own handleResponse. Other errors are parsed as
                    // JSON whose message field is split into title, status and details. A null
                    // error body, invalid JSON or a missing key all land in the catch and show the
                    // empty error dialog.
                    if (response.code() == 403) {
                        supervisedBookingFragmentParent.handleResponse(response);
                        break;
                    } else {
                        try {
                            JSONObject jSONObject = new JSONObject(response.errorBody().string());
                            supervisedBookingFragmentParent.showErrorDialog(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
                            break;
                        } catch (Exception unused) {
                            supervisedBookingFragmentParent.showEmptyErrorDialog();
                            break;
                        }
                    }
                } else {
                    Log.i("BaseFragment", "SUCCESSFULL getFreeFixedWorkstationsCeded ->" + ((FreeWorkstationResponse) response.body()).toString());
                    com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
                    // The list is used only when it is non-empty and at least minimumCount long.
                    // With a minimumCount of 3 and 2 free resources, or with an empty list and a
                    // minimumCount of 0, the else branch runs.
                    if (((FreeWorkstationResponse) response.body()).getFreeResources().size() > 0 && supervisedBookingFragmentParent.requiredCount <= ((FreeWorkstationResponse) response.body()).getFreeResources().size()) {
                        // A fresh list replaces the old one, so earlier entries never mix with the
                        // new response.
                        supervisedBookingFragmentParent.resources = new ArrayList<>();
                        supervisedBookingFragmentParent.resources.addAll(((FreeWorkstationResponse) response.body()).getFreeResources());
                        supervisedBookingFragmentParent.applyFreeResources();
                        supervisedBookingFragmentParent.getActivity().runOnUiThread(new Thread(new ResetBookingStateRunnable(supervisedBookingFragmentParent)));
                        break;
                    } else {
                        supervisedBookingFragmentParent.getActivity().runOnUiThread(new Thread(new ParentRefreshRunnable(this)));
                        break;
                    }
                }
            case 4:
                ResourcesSearchingFragmentParent resourcesSearchingFragmentParent = (ResourcesSearchingFragmentParent) objBody;
                resourcesSearchingFragmentParent.showLoadingView(false, false);
                if (!response.isSuccessful()) {
                    if (response.code() == 403) {
                        resourcesSearchingFragmentParent.handleResponse(response);
                        break;
                    } else {
                        try {
                            String str = "";
                            // A null error body becomes an empty string, which JSONObject rejects,
                            // so that case also ends in showEmptyErrorDialog.
                            if (response.errorBody() != null) {
                                str = response.errorBody().string();
                            }
                            JSONObject jSONObject2 = new JSONObject(str);
                            resourcesSearchingFragmentParent.showErrorDialog(ErrorCode.getStatusTitle(jSONObject2.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject2.getString("message")), ErrorCode.getStatusDetails(jSONObject2.getString("message")));
                            break;
                        } catch (Exception unused2) {
                            resourcesSearchingFragmentParent.showEmptyErrorDialog();
                            break;
                        }
                    }
                } else {
                    if (response.body() != null) {
                        Log.i("BaseFragment", "SUCCESSFULL getFreeWorkstations ->" + ((ResourcesByFloor) response.body()).toString());
                    }
                    // The body is stored even when it is null. applyFilters always runs, while the
                    // filter-button update is posted only when both the activity and the viewPager
                    // exist.
                    resourcesSearchingFragmentParent.resourcesByFloor = (ResourcesByFloor) response.body();
                    if (resourcesSearchingFragmentParent.getActivity() != null && resourcesSearchingFragmentParent.viewPager != null) {
                        resourcesSearchingFragmentParent.getActivity().runOnUiThread(new Thread(new UpdateFilterButtonsRunnable(resourcesSearchingFragmentParent)));
                    }
                    resourcesSearchingFragmentParent.applyFilters();
                    break;
                }
            case 2:
                FreeOrFullWorkplace freeOrFullWorkplace = (FreeOrFullWorkplace) objBody;
                freeOrFullWorkplace.showProgressDialog(false);
                // Unlike the other kinds, there is no special 403 handling, and the status comes
                // from getStatus rather than getStatusWithoutErrorCode.
                if (!response.isSuccessful()) {
                    try {
                        JSONObject jSONObject3 = new JSONObject(response.errorBody().string());
                        freeOrFullWorkplace.showErrorOnUiThread(ErrorCode.getStatusTitle(jSONObject3.getString("message")), ErrorCode.getStatus(jSONObject3.getString("message")), ErrorCode.getStatusDetails(jSONObject3.getString("message")));
                        break;
                    } catch (Exception unused3) {
                        freeOrFullWorkplace.showError(freeOrFullWorkplace.getString(R.string.errorocurrido));
                        break;
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("resourceID", ((CheckInFixedResourceResponse) response.body()).getResourceId());
                    // -1 is Activity.RESULT_OK, so the caller receives the checked-in resourceID
                    // and this activity closes.
                    freeOrFullWorkplace.setResult(-1, intent);
                    freeOrFullWorkplace.finish();
                    break;
                }
            case 3:
                MyVehiclesFragment myVehiclesFragment = (MyVehiclesFragment) objBody;
                myVehiclesFragment.showLoadingView(false, false);
                if (!response.isSuccessful()) {
                    if (response.code() == 403) {
                        myVehiclesFragment.handleResponse(response);
                        break;
                    } else {
                        try {
                            JSONObject jSONObject4 = new JSONObject(response.errorBody().string());
                            myVehiclesFragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject4.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject4.getString("message")), ErrorCode.getStatusDetails(jSONObject4.getString("message")));
                            break;
                        } catch (Exception unused4) {
                            myVehiclesFragment.showEmptyErrorDialog();
                            break;
                        }
                    }
                } else {
                    Log.i("BaseFragment", "SUCCESSFULL registerVehicle ->" + response.code());
                    // requestCode is set before fetchAuthConfig is called. The cast fails if the
                    // fragment is hosted by any activity other than MainActivity.
                    myVehiclesFragment.pendingResult = 9001;
                    ((MainActivity) myVehiclesFragment.getActivity()).fetchAuthConfig();
                    break;
                }
        }
    }

    @Override
    public final void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public final Object get() {
        // Each call builds a new ContextComponent around the context reached through the target.
        Context context = ((ComponentProvider) ((androidx.emoji2.text.w_2) this.target).e).context;
        return new ContextComponent(context);
    }

    /**
     * The target is the DataTarget, and the kind comes from the caller.
     */
    public MultiCallback(DataSource dataSource, DataTarget dataTarget, int kind) {
        this.kind = kind;
        this.target = dataTarget;
    }

    public MultiCallback() {
        // Kind 14 starts with a new empty ArrayList as its target.
        this.kind = 14;
        this.target = new ArrayList<>();
    }

    public MultiCallback(Context context) {
        this.kind = 8;
        CryptoConfig cipherConfig = CryptoConfig.KEY_256;
        KeyChainStore keyChainStore = new KeyChainStore(context, cipherConfig);
        CryptoLibraryProvider provider;
        // Lazily creates one shared CryptoLibraryProvider under the class lock, so concurrent
        // constructions reuse the same instance.
        synchronized (CryptoLibraryProvider.class) {
            if (CryptoLibraryProvider.instance == null) {
                CryptoLibraryProvider.instance = new CryptoLibraryProvider(0);
            }
            provider = CryptoLibraryProvider.instance;
        }
        // The key store, the provider's library and the cipher config are bundled into the holder
        // that encrypt and decrypt read through target.
        this.target = new DialogDismissCallback(keyChainStore, (KeyProvider) provider.library, cipherConfig);
    }

    public MultiCallback(VehicleParamsBuilder builder) {
        this.kind = 6;
        // The values are copied into a new HashMap and wrapped read-only. Later changes to the
        // builder do not show here, and the map cannot be changed through this object.
        this.target = Collections.unmodifiableMap(new HashMap<>((HashMap) builder.values));
    }

    public MultiCallback(ClipData clipData, int source) {
        this.kind = 12;
        // This builder is what setLinkUri, setFlags, setExtras and build operate on.
        this.target = ContentInfoHelper.createBuilder(clipData, source);
    }
}
