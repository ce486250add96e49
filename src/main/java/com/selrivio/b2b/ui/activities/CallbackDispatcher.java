/*
 * Bundles several unrelated helpers into one class. The int mode decides how the two untyped
 * slots, first and second, are read. They can be a Retrofit callback for auth-type,
 * parking-preference and contact-favourite requests, a grouped linked map, an int position table
 * with movable markers, a registry of pending calls to fail, a content-provider value cache, or a
 * pair of ordered handler maps. Each constructor fills first and second with the shapes that one
 * family of methods casts them to. Calling a method on an instance built for another mode
 * therefore fails with a ClassCastException or NullPointerException. Network results flow from
 * Retrofit into onResponse or onFailure, which switch on mode and drive the screen held in second.
 */
package com.selrivio.b2b.ui.activities;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;

import helpers.ActivityDialogHelper;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.data.models.authtype.AuthTypes;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;
import com.selrivio.b2b.ui.fragments.HomeFragment;
import com.selrivio.b2b.ui.fragments.VariableScope;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ActionRunnable;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers.ContactListRefresher;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.MapLoadCallback;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.b6_2;
import com.google.android.gms.internal.measurement.c6_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.f6;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.measurement.zzjk;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.microsoft.identity.client.PublicClientApplication;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.ErrorLogger;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import org.json.JSONObject;

import app.util.LogLevel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import s7.v1_2;
import s7.v2;
import s7.x0_2;

/**
 * mode is final, so an instance keeps one role for its whole life, while methods such as
 * ensureCapacity and clear2 may replace what first and second hold.
 */
public final class CallbackDispatcher implements Callback, v2 {
    /**
     * In onResponse and onFailure, 0, 1 and every other value each pick a branch. toString
     * describes the map only for 9, and the int constructor uses 6, 8 and 9 to choose which
     * containers it creates.
     */
    public final int mode;

    /**
     * Holds the mode's data: the request payload for callbacks, the int position table, the list
     * head sentinel, the pending-result map, the cache source, or the first handler map.
     */
    public Object first;

    /**
     * Holds the owner or the second container: the screen that receives callback results, the
     * marker list, the key-to-entry HashMap, the task map, the cache key, or the second handler
     * map.
     */
    public Object second;

    /**
     * Stores owner in second and data in first. The four-argument constructor takes these
     * arguments in the opposite order, so callers must pick the matching signature.
     */
    public CallbackDispatcher(Object owner, int mode, Object data) {
        this.mode = mode;
        this.second = owner;
        this.first = data;
    }

    /** Builds the JSON-quoted byte strings for the given names. */
    public static CallbackDispatcher quoteStrings(String... names) {
        try {
            ByteString[] quoted = new ByteString[names.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                String[] replacements = m2.d_2.p;
                // 34 is the double quote character that opens the string.
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;
                // last marks the start of the run not yet written. A run is flushed only when an
                // escape is needed or the name ends, so a name with no escapes is copied in a
                // single call.
                for (int j = 0; j < length; j++) {
                    char charAt = name.charAt(j);
                    String replacement;
                    // ASCII characters index the table directly, and a null slot means the
                    // character needs no escape and stays in the current run.
                    if (charAt < 128) {
                        replacement = replacements[charAt];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (charAt == 8232) {
                        replacement = "\\u2028";
                    } else if (charAt == 8233) {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    // Flushes the pending run before writing the escape, so the output keeps the
                    // input's order.
                    if (last < j) {
                        buffer.writeUtf8(name, last, j);
                    }
                    buffer.writeUtf8(replacement);
                    last = j + 1;
                }
                if (last < length) {
                    buffer.writeUtf8(name, last, length);
                }
                // 34 again, the closing double quote.
                buffer.writeByte(34);
                // Called only after the full quoted form is written. The bytes then in the buffer,
                // counted by e, become this name's entry through g.
                buffer.readByte();
                quoted[i] = buffer.readByteString(buffer.size());
            }
            // The names array is cloned, so later changes to the caller's array do not alter the
            // stored names. The quoted forms go to second at matching indices, in mode 5.
            return new CallbackDispatcher((String[]) names.clone(), Options.of(quoted), 5, false);
        } catch (IOException e) {
            // IOException is not declared by this method, so it is surfaced unchecked as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * Resets the position table. Every slot becomes -1, the same empty value ensureCapacity uses,
     * and the marker list is dropped; the array keeps its size.
     */
    public void clear2() {
        int[] positions = (int[]) this.first;
        if (positions != null) {
            Arrays.fill(positions, -1);
        }
        this.second = null;
    }

    /**
     * Ensures slot index exists. The first call allocates max(index, 10) + 1 slots, so index 3
     * yields 11. Later growth doubles the length until it exceeds index, so length 11 with index
     * 30 becomes 22 and then 44.
     */
    public void ensureCapacity(int index) {
        int[] positions = (int[]) this.first;
        if (positions == null) {
            int[] created = new int[(Math.max(index, 10) + 1)];
            this.first = created;
            Arrays.fill(created, -1);
        } else if (index >= positions.length) {
            int length = positions.length;
            while (length <= index) {
                length *= 2;
            }
            // Old values are copied to the front of the new array at unchanged positions, and only
            // the added tail is filled with -1.
            this.first = new int[length];
            System.arraycopy(positions, 0, (int[]) this.first, 0, positions.length);
            int[] grown = (int[]) this.first;
            Arrays.fill(grown, positions.length, grown.length, -1);
        }
    }

    /**
     * Finds or creates the group for key, moves it to the front of the recency list right after
     * the head sentinel, and returns that group's most recently added value. It returns null when
     * the group is empty. The group stays in the map even when empty; only pollEldest removes
     * empty groups. For an existing group the stored key is kept and a() is called on the passed
     * duplicate.
     */
    public Object poll(y4.j_2 key) {
        HashMap entries = (HashMap) this.second;
        y4.d_2 entry = (y4.d_2) entries.get(key);
        if (entry == null) {
            entry = new y4.d_2(key);
            entries.put(key, entry);
        } else {
            key.a();
        }
        // Unlinks the entry: c points toward the front and d toward the back, so its two
        // neighbours are joined to each other.
        entry.d.c = entry.c;
        entry.c.d = entry.d;
        // Relinks the entry between the head sentinel and the old first entry, making it the
        // front.
        entry.d = (y4.d_2) this.first;
        entry.c = entry.d.c;
        entry.c.d = entry;
        entry.d.c = entry;
        ArrayList values = entry.b;
        int size = 0;
        if (values != null) {
            size = values.size();
        }
        if (size > 0) {
            // Values within a group are taken last-in first-out.
            return entry.b.remove(size - 1);
        }
        return null;
    }

    /**
     * Forwards an event (origin, name, params, timestamp) to the interceptor in first. A
     * RemoteException is not rethrown. It is logged through the service's logger when its
     * measurement object exists, and dropped otherwise.
     */
    public void d(String origin, String name, Bundle params, long timestamp) {
        try {
            ((f1_2) this.first).h(origin, name, params, timestamp);
        } catch (RemoteException e) {
            v1_2 measurement = ((AppMeasurementDynamiteService) this.second).d;
            if (measurement != null) {
                x0_2 logger = measurement.q;
                // v1_2.l is called on the logger before the logger is used.
                v1_2.l(logger);
                logger.y.b(e, "Event interceptor threw exception");
            }
        }
    }

    /**
     * Opens count empty slots at start. Values from start onward move right by count, the opened
     * range becomes -1, and markers at or after start shift up by count. With start 2 and count 3,
     * slot 2 moves to slot 5, slots 2 to 4 become -1, and a marker at 4 moves to 7. Nothing
     * happens when the table is null or start is past its end.
     */
    public void insertSpace(int start, int count) {
        int[] positions = (int[]) this.first;
        if (positions != null && start < positions.length) {
            int end = start + count;
            ensureCapacity(end);
            int[] current = (int[]) this.first;
            // The copy length stops exactly at the array's last slot, so the last count values
            // fall off the end instead of overflowing it.
            System.arraycopy(current, start, current, end, (current.length - start) - count);
            Arrays.fill((int[]) this.first, start, end, -1);
            List markers = (ArrayList) this.second;
            if (markers != null) {
                // Walks markers from the back, the same order removeRange needs for its removals.
                for (int index = markers.size() - 1; index >= 0; index--) {
                    q1.v1_2 marker = (q1.v1_2) ((ArrayList) this.second).get(index);
                    int position = marker.d;
                    if (position >= start) {
                        marker.d = position + count;
                    }
                }
            }
        }
    }

    /**
     * Deletes count slots at start. Later values move left, the freed tail becomes -1, markers
     * inside [start, start+count) are removed, and later markers move down by count. With start 2
     * and count 3, a marker at 3 is dropped and one at 6 moves to 3.
     */
    public void removeRange(int start, int count) {
        int[] positions = (int[]) this.first;
        if (positions != null && start < positions.length) {
            int end = start + count;
            ensureCapacity(end);
            int[] current = (int[]) this.first;
            // Copies the values after the removed range down onto start, reading up to the last
            // slot. This leaves the final count slots as stale copies, which the next line resets
            // to -1.
            System.arraycopy(current, end, current, start, (current.length - start) - count);
            int[] shifted = (int[]) this.first;
            Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
            List markers = (ArrayList) this.second;
            if (markers != null) {
                // Iterates backwards so that removing a marker does not shift the indices still to
                // be visited.
                for (int index = markers.size() - 1; index >= 0; index--) {
                    q1.v1_2 marker = (q1.v1_2) ((ArrayList) this.second).get(index);
                    int position = marker.d;
                    if (position >= start) {
                        if (position < end) {
                            ((ArrayList) this.second).remove(index);
                        } else {
                            marker.d = position - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds value to key's group. A new group is linked just before the head sentinel, at the back
     * of the recency order, so keys that were put but never polled are pollEldest's first
     * candidates. For an existing group the stored key is kept and a() is called on the passed
     * one. The value list is created lazily and values are appended, so poll returns them in
     * reverse.
     */
    public void put(y4.j_2 key, Object value) {
        HashMap entries = (HashMap) this.second;
        y4.d_2 entry = (y4.d_2) entries.get(key);
        if (entry == null) {
            entry = new y4.d_2(key);
            entry.d = entry;
            y4.d_2 head = (y4.d_2) this.first;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            entries.put(key, entry);
        } else {
            key.a();
        }
        if (entry.b == null) {
            entry.b = new ArrayList();
        }
        entry.b.add(value);
    }

    /**
     * Walks from the back of the recency order toward the front and returns the last value of the
     * first group that still has one. Each empty group met on the way is unlinked, removed from
     * the map and has a() called on its key, so the walk also compacts the list. Returns null when
     * every group is empty; reaching the head sentinel ends the loop.
     */
    public Object pollEldest() {
        y4.d_2 head = (y4.d_2) this.first;
        for (y4.d_2 entry = head.d; !entry.equals(head); entry = entry.d) {
            Object key = entry.a;
            ArrayList values = entry.b;
            Object value = null;
            int size = 0;
            if (values != null) {
                size = values.size();
            }
            if (size > 0) {
                value = entry.b.remove(size - 1);
            }
            if (value != null) {
                return value;
            }
            // Unlinking leaves the removed entry's own d pointer intact, so the loop's update
            // entry = entry.d still reaches the next candidate.
            y4.d_2 next = entry.d;
            next.c = entry.c;
            entry.c.d = next;
            ((HashMap) this.second).remove(key);
            ((y4.j_2) key).a();
        }
        return null;
    }

    /**
     * Fails tracked calls with status. Pending results receive it through t, and tasks get it
     * wrapped in an ApiException through c. When all is false, only entries whose Boolean value is
     * true are failed. Nothing is removed from either map here.
     */
    public void failPendingCalls(boolean all, Status status) {
        HashMap results;
        HashMap tasks;
        // Each map is copied under its own lock, and the callbacks then run on the copies outside
        // any lock. Callbacks therefore never run while a map is locked, and entries added or
        // removed meanwhile cannot cause a ConcurrentModificationException.
        synchronized (((Map) this.first)) {
            results = new HashMap((Map) this.first);
        }
        synchronized (((Map) this.second)) {
            tasks = new HashMap((Map) this.second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) results.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((BasePendingResult) entry.getKey()).zab(status);
        }
        for (Map.Entry entry : (Set<Map.Entry>) tasks.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
        }
    }

    /** Reads a value from the content provider, caching it until the cache is invalidated. */
    public Object getCachedValue() {
        // first supplies the Context and second the key. The cache is the static b6_2.a, shared by
        // every instance, and its lock guards all of its maps.
        l6_2 source = (l6_2) this.first;
        String key = (String) this.second;
        Context context = source.a;
        ContentResolver contentResolver = context.getContentResolver();
        MapLoadCallback cache = b6_2.a;
        // A null resolver fails at once, before any cache state is touched.
        if (contentResolver == null) {
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object generation;
        synchronized (cache) {
            // First use creates the value map, clears the AtomicBoolean flag, makes a fresh
            // generation token in titleView, and registers a content observer on the provider URI,
            // descendants included, with e6_2 holding the cache.
            if (((HashMap) cache.parent) == null) {
                ((AtomicBoolean) cache.busy).set(false);
                cache.parent = new HashMap(16, 1.0f);
                cache.titleView = new Object();
                contentResolver.registerContentObserver(c6_2.a, true, new e6_2(cache));
            } else if (((AtomicBoolean) cache.busy).getAndSet(false)) {
                ((HashMap) cache.parent).clear();
                ((HashMap) cache.descriptionView).clear();
                ((HashMap) cache.titleLayout).clear();
                ((HashMap) cache.descriptionLayout).clear();
                ((HashMap) cache.actionButton).clear();
                // When the flag was set, getAndSet clears it atomically, every map is emptied, and
                // a new generation token is created. A read already in flight then cannot write
                // its older value back.
                cache.titleView = new Object();
            }
            // Captures the generation before the lock is released; the store at the end compares
            // against it.
            generation = cache.titleView;
            // Uses containsKey rather than get, so a cached null counts as a hit and avoids
            // another query.
            if (((HashMap) cache.parent).containsKey(key)) {
                return (String) ((HashMap) cache.parent).get(key);
            }
        }
        String value;
        try {
            Uri uri = c6_2.a;
            // The query runs outside the lock, so a slow provider does not block other readers.
            // The unstable client is released in the finally block in every outcome.
            ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient(uri);
            if (client == null) {
                throw new zzjk("Unable to acquire ContentProviderClient");
            }
            // The key is the only selection argument, and the value is read from column 1 of the
            // first row; an empty cursor yields null.
            try (Cursor cursor = client.query(uri, null, null, new String[]{key}, null)) {
                if (cursor == null) {
                    throw new zzjk("ContentProvider query returned null cursor");
                }
                if (cursor.moveToFirst()) {
                    value = cursor.getString(1);
                } else {
                    value = null;
                }
            } catch (RemoteException e) {
                throw new zzjk("ContentProvider query failed", e);
            } finally {
                client.release();
            }
        } catch (zzjk e) {
            // A missing client, a null cursor or a RemoteException all become zzjk and end in
            // null. That null is not cached, so the next call queries again.
            return null;
        }
        if (value != null && value.equals(null)) {
            value = null;
        }
        synchronized (cache) {
            // Stores the value only if no invalidation happened since generation was captured. If
            // token G1 was taken and a reset then created G2, the comparison fails and the value
            // is returned but not cached.
            if (generation == cache.titleView) {
                ((HashMap) cache.parent).put(key, value);
            }
        }
        return value;
    }

    /**
     * Runs every handler in first in ascending key order with one shared wrapper around request,
     * then every handler in second. For the first group, request.k is put back to its snapshot
     * when the result is not an h_2 (outcome -1) or when f6.x gives 2. Any other outcome keeps
     * that handler's changes. Results from the second group are evaluated but never restore
     * request.k.
     */
    public void applyAll(VariableScope scope, b6.k_2 request) {
        f7_2 wrapper = new f7_2(request);
        TreeMap firstHandlers = (TreeMap) this.first;
        for (Integer key : (Set<Integer>) firstHandlers.keySet()) {
            // The snapshot is taken per handler, so a restore undoes only the current handler's
            // changes, not earlier ones that were kept.
            com.google.android.gms.internal.measurement.b_2 snapshot = ((com.google.android.gms.internal.measurement.b_2) request.k)
                    .clone();
            com.google.android.gms.internal.measurement.o_2 result = ((com.google.android.gms.internal.measurement.n_2) firstHandlers.get(key))
                    .i(scope, Collections.singletonList(wrapper));
            int outcome;
            if (result instanceof com.google.android.gms.internal.measurement.h_2) {
                outcome = f6.x(((com.google.android.gms.internal.measurement.h_2) result).d);
            } else {
                outcome = -1;
            }
            if (outcome != 2 && outcome != -1) {
                continue;
            }
            request.k = snapshot;
        }
        TreeMap secondHandlers = (TreeMap) this.second;
        for (Integer key : (Set<Integer>) secondHandlers.keySet()) {
            com.google.android.gms.internal.measurement.o_2 result = ((com.google.android.gms.internal.measurement.n_2) secondHandlers.get(key))
                    .i(scope, Collections.singletonList(wrapper));
            if (result instanceof com.google.android.gms.internal.measurement.h_2) {
                f6.x(((com.google.android.gms.internal.measurement.h_2) result).d);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Handles a transport-level failure by mode. 0 is MainActivity's auth-type request, 1 is
        // the parking-preference save, and any other value is the contact-favourite removal. Every
        // branch clears its loading state.
        switch (this.mode) {
            case 0: {
                MainActivity activity = (MainActivity) this.second;
                activity.setLoading(false);
                // The report needs the logged user's email. If anything in it throws, for example
                // when no user is logged in, the failure is logged as the analytics event MSAL
                // instead.
                try {
                    activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "API",
                            "mainactivity refreshToken onFailure - " + t.getMessage(), LogLevel.ERROR.getTipo());
                } catch (Exception e) {
                    Bundle bundle = ErrorLogger.createBundle("error", "mainactivity refreshToken onFailure ");
                    bundle.putString("message", t.getMessage());
                    GlobalApplication.analytics.logEvent("MSAL", bundle);
                }
                // SocketTimeoutException is a subclass of IOException, so it is tested first; a
                // timeout shows the generic error, not the connection error.
                if (t instanceof SocketTimeoutException) {
                    activity.showErrorMessage(activity.getString(R.string.errorocurrido));
                } else if (t instanceof IOException) {
                    activity.showErrorMessage(activity.getString(R.string.CONNECT_ERROR));
                } else if (call.isCanceled()) {
                    Log.e("MainActivity", "request was aborted");
                } else {
                    activity.showErrorMessage(activity.getString(R.string.errorocurrido));
                }
                return;
            }
            case 1: {
                ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "ParkingBookingFragment");
                ParkingBookingController controller = (ParkingBookingController) this.second;
                controller.showLoading(false);
                // Cancelled requests are only logged; everything else shows the home fragment's
                // generic error.
                if (call.isCanceled()) {
                    Log.e("ParkingBookingFragment", "request was aborted");
                } else {
                    controller.homeFragment.showEmptyErrorDialog();
                }
                return;
            }
            default: {
                ContactFragment fragment = (ContactFragment) this.second;
                fragment.showLoadingView(false, false);
                ErrorLogger.logFailure(t, new StringBuilder("onFailure addContactToFavourites->"), "ContactFragment");
                // Checked in the same order as mode 0, with the messages shown on the contact
                // fragment.
                if (t instanceof SocketTimeoutException) {
                    fragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("ContactFragment", "request was aborted");
                } else {
                    fragment.showEmptyErrorDialog();
                }
                return;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Mode 0 handles the auth-type lookup, mode 1 the parking-preference save, and any other
        // mode the removal of a contact from favourites.
        switch (this.mode) {
            case 0: {
                MainActivity activity = (MainActivity) this.second;
                // Only 200 counts as success here, unlike the other branches, which accept
                // whatever isSuccessful accepts.
                if (response.code() == 200) {
                    AuthType type = (AuthType) response.body();
                    // The email is copied from the request's AuthType in first before the body is
                    // stored under AUTHTYPE.
                    type.setEmail(((AuthType) this.first).getEmail());
                    com.orhanobut.hawk.Hawk.put("AUTHTYPE", type);
                    String authType = type.getAuthType();
                    AuthTypes outlook = AuthTypes.OUTLOOK;
                    // Outlook, Microsoft and Google mark the login as social; any other type
                    // stores false.
                    if (!authType.equals(outlook.name()) && !type.getAuthType().equals(AuthTypes.MICROSOFT.name())
                            && !type.getAuthType().equals(AuthTypes.GOOGLE.name())) {
                        com.orhanobut.hawk.Hawk.put("ISSOCIALLOGIN", Boolean.FALSE);
                    } else {
                        com.orhanobut.hawk.Hawk.put("ISSOCIALLOGIN", Boolean.TRUE);
                    }
                    Boolean defaultValue = Boolean.FALSE;
                    boolean isOutlookLogin = (Boolean) com.orhanobut.hawk.Hawk.get("ISLOGINOUTLOOK", defaultValue);
                    boolean isSocialLogin = (Boolean) com.orhanobut.hawk.Hawk.get("ISSOCIALLOGIN", defaultValue);
                    // Both flags default to false when unset. With neither set, the default login
                    // starts and nothing below runs.
                    if (!isOutlookLogin && !isSocialLogin) {
                        activity.refreshAuthToken();
                    } else {
                        // Rereads the type just stored. If nothing can be read back,
                        // handleMissingAuthType is called.
                        AuthType storedType = (AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE");
                        if (storedType != null) {
                            if (!storedType.getAuthType().equals(outlook.name())
                                    && !storedType.getAuthType().equals(AuthTypes.MICROSOFT.name())) {
                                // A stored type other than Outlook, Microsoft or Google falls
                                // through this chain and nothing further happens.
                                if (storedType.getAuthType().equals(AuthTypes.GOOGLE.name())) {
                                    AuthType googleType = (AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE");
                                    // An Android client id without the
                                    // ".apps.googleusercontent.com" suffix shows an error dialog,
                                    // but sign-in is still set up and started afterwards.
                                    if (!((AuthType) com.orhanobut.hawk.Hawk.get("AUTHTYPE")).getConfig()
                                            .getAndroid().trim().endsWith(".apps.googleusercontent.com")) {
                                        activity.showStatusDialog(activity.getResources().getString(R.string.error_title),
                                                activity.getResources().getString(R.string.googleidnoreconocida), "");
                                    }
                                    String[] scopeNames = MainActivity.getAuthScopes();
                                    int length = scopeNames.length;
                                    Api<GoogleSignInOptions> signInApi = Auth.GOOGLE_SIGN_IN_API;
                                    // With no scope names, the options are the default sign-in
                                    // options with an id token for the configured client id, e-mail
                                    // and profile. Otherwise the builder gets the first name as the
                                    // primary scope and the rest as extras, so ["a","b","c"] becomes
                                    // scope a with extras [b, c].
                                    if (length < 1) {
                                        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                                .requestIdToken(googleType.getConfig().getAndroid())
                                                .requestEmail()
                                                .requestProfile()
                                                .build();
                                        activity.googleSignInClient = GoogleSignIn.getClient(activity, options);
                                        activity.trySilentGoogleSignIn();
                                    } else {
                                        Scope scope = new Scope(scopeNames[0]);
                                        // The extras array is one shorter than scopeNames because
                                        // index 0 is the primary scope; this branch only runs when
                                        // there is at least one name.
                                        Scope[] extraScopes = new Scope[scopeNames.length - 1];
                                        for (int i = 1; i < scopeNames.length; i++) {
                                            extraScopes[i - 1] = new Scope(scopeNames[i]);
                                        }
                                        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                                        builder.requestIdToken(googleType.getConfig().getAndroid());
                                        builder.requestScopes(scope, extraScopes);
                                        GoogleSignInOptions options = builder.build();
                                        activity.googleSignInClient = GoogleSignIn.getClient(activity, options);
                                        activity.trySilentGoogleSignIn();
                                    }
                                }
                            } else if (activity.msalClient == null) {
                                // Each known configuration id has its own MSAL configuration file.
                                if (storedType.getConfig().getId().equals("00000000-0000-0000-0000-000000000001")) {
                                    // A configuration id outside the four matched here leads to no
                                    // call, and nothing further happens for that response.
                                    PublicClientApplication.createSingleAccountPublicClientApplication(GlobalApplication.instance,
                                            R.raw.auth_config_single_account_production, new MainActivityCallback(activity));
                                } else if (storedType.getConfig().getId().equals("00000000-0000-0000-0000-000000000002")) {
                                    PublicClientApplication.createSingleAccountPublicClientApplication(GlobalApplication.instance,
                                            R.raw.auth_config_single_account_production2, new LogOutCallback(activity, 0));
                                } else if (storedType.getConfig().getId().equals("00000000-0000-0000-0000-000000000003")) {
                                    PublicClientApplication.createSingleAccountPublicClientApplication(GlobalApplication.instance,
                                            R.raw.auth_config_single_account_production3, new MainActivityNotificationCallback(activity));
                                } else if (storedType.getConfig().getId().equals("00000000-0000-0000-0000-000000000004")) {
                                    PublicClientApplication.createSingleAccountPublicClientApplication(GlobalApplication.instance,
                                            R.raw.auth_config_single_account_production4, new SmartParkingAlarmCallback(activity));
                                }
                            } else {
                                // When a single-account application already exists, sign-in
                                // resumes with it instead of creating another.
                                activity.acquireTokenSilently();
                            }
                        } else {
                            activity.showLoginScreen();
                        }
                    }
                } else if (response.code() == 403) {
                    // A 403 is passed on together with the response and a null second argument.
                    activity.handleErrorResponse(response, null);
                } else {
                    try {
                        activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "API", "655 checkdomainfailue not 200",
                                LogLevel.ERROR.getTipo());
                    } catch (Exception e) {
                        Log.e("MainActivity", "Error sending report bug: " + e.getMessage());
                    }
                    // The loading dialog is dismissed only when it is added, and with state loss
                    // allowed, so the call does not throw after the activity has saved its state.
                    Fragment dialog = activity.progressDialog;
                    if (dialog != null && dialog.isAdded()) {
                        activity.progressDialog.dismissAllowingStateLoss();
                    }
                    // Shows error code 2002 with the generic message.
                    activity.showErrorWithCode(2002, activity.getResources().getString(R.string.errorocurrido));
                }
                return;
            }
            case 1: {
                // first holds the preferences that were sent. They are saved locally only after
                // the server accepts them.
                UserHawkPreferences preferences = (UserHawkPreferences) this.first;
                ParkingBookingController controller = (ParkingBookingController) this.second;
                HomeFragment homeFragment = controller.homeFragment;
                controller.showLoading(false);
                if (response.isSuccessful()) {
                    GlobalApplication.saveUserPreferences(preferences);
                    // The routine time is also stored on its own under its Hawk key.
                    com.orhanobut.hawk.Hawk.put("PREFERENCE_NOTIFICATION_SMART_PARKING_ROUTINE_TIME", preferences.getTextTimeSmartParkingRoutine());
                } else if (response.code() == 403) {
                    homeFragment.handleResponse(response);
                } else {
                    try {
                        // The error body's message field feeds the title, text and details. A
                        // missing body, invalid JSON or an absent message field lands in the catch
                        // and shows the generic error.
                        JSONObject object = new JSONObject(response.errorBody().string());
                        homeFragment.showErrorDialog(ErrorCode.getStatusTitle(object.getString("message")),
                                ErrorCode.getStatusWithoutErrorCode(object.getString("message")),
                                ErrorCode.getStatusDetails(object.getString("message")));
                    } catch (Exception e) {
                        homeFragment.showEmptyErrorDialog();
                    }
                }
                return;
            }
            default: {
                // first is the id of the contact being removed from favourites.
                String userId = (String) this.first;
                ContactFragment fragment = (ContactFragment) this.second;
                fragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // info comes from the fragment's usersByEmail map before the local favourite flag
                    // for userId is cleared.
                    UserInfo info = (UserInfo) fragment.usersByEmail.get(userId);
                    ContactFragment.setFavouriteState(fragment, false, userId);
                    com.bumptech.glide.d_2.i(info);
                    if (fragment.getActivity() != null) {
                        // runOnUiThread uses the Thread only as a Runnable. Its run executes on
                        // the UI thread, and no new thread is started.
                        fragment.getActivity().runOnUiThread(new Thread(new ContactListRefresher(fragment, null, -1)));
                    }
                    try {
                        // The snackbar is shown directly on the main thread and posted to it
                        // otherwise. If either path throws, the error is logged and a direct call
                        // is tried once more.
                        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                            fragment.showSnackbar(fragment.getContext().getResources().getString(R.string.snack_user_removed_favourites));
                        } else {
                            fragment.getActivity().runOnUiThread(new Thread(new ActionRunnable(1, fragment)));
                        }
                    } catch (Exception e) {
                        Log.e("showSnackBar", e.getLocalizedMessage());
                        fragment.showSnackbar(fragment.getContext().getResources().getString(R.string.snack_user_removed_favourites));
                    }
                } else if (response.code() == 403) {
                    fragment.handleResponse(response);
                } else {
                    try {
                        JSONObject object = new JSONObject(response.errorBody().string());
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(object.getString("message")),
                                ErrorCode.getStatusWithoutErrorCode(object.getString("message")),
                                ErrorCode.getStatusDetails(object.getString("message")));
                    } catch (Exception e) {
                        fragment.showEmptyErrorDialog();
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Mode 9 lists each group from the front of the recency order as {key:count}; other modes
        // fall back to Object's form.
        switch (this.mode) {
            case 9:
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                y4.d_2 head = (y4.d_2) this.first;
                y4.d_2 entry = head.c;
                boolean hasEntries = false;
                while (!entry.equals(head)) {
                    builder.append('{');
                    builder.append(entry.a);
                    builder.append(':');
                    ArrayList values = entry.b;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    entry = entry.c;
                    hasEntries = true;
                }
                if (hasEntries) {
                    // Drops the trailing ", " after the last group. With A holding 2 values and B
                    // none, the result is "GroupedLinkedMap( {A:2}, {B:0} )"; with no groups it is
                    // "GroupedLinkedMap(  )".
                    builder.delete(builder.length() - 2, builder.length());
                }
                builder.append(" )");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Fills the same slots as the three-argument constructor with data and owner in the opposite
     * order, and ignores the boolean. quoteStrings uses it for mode 5.
     */
    public CallbackDispatcher(Object data, Object owner, int mode, boolean unused) {
        this.mode = mode;
        this.first = data;
        this.second = owner;
    }

    /**
     * Creates empty containers by mode. Mode 6 leaves both slots null: ensureCapacity allocates
     * the table lazily, and marker updates are skipped while no list is assigned. Mode 8 uses
     * synchronized WeakHashMaps, whose entries disappear once their keys are no longer strongly
     * reachable. Mode 9 uses a sentinel head with a null key plus a key-to-entry map, and every
     * other mode gets two TreeMaps for applyAll.
     */
    public CallbackDispatcher(int mode) {
        this.mode = mode;
        if (mode != 6) {
            if (mode != 8) {
                if (mode != 9) {
                    this.first = new TreeMap();
                    this.second = new TreeMap();
                    return;
                }
                this.first = new y4.d_2(null);
                this.second = new HashMap();
                return;
            }
            this.first = Collections.synchronizedMap(new WeakHashMap());
            this.second = Collections.synchronizedMap(new WeakHashMap());
        }
    }
}
