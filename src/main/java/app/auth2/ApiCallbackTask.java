/*
 * Bundles several unrelated behaviours into one class whose role is picked by the constructor and
 * the kind field, with target and extra holding that role's data. As a Retrofit Callback it
 * reports a FirstLoginViewModel auth-type request, and its b method builds an ActivityViewModel.
 * With kind 1 it compares, hashes and prints as a pair of strings. With kind 4 extra is a list of
 * printer/parser pairs that the append methods fill and resolve turns into one formatter, cached
 * in target until the next append. Other methods fetch and parse an animation over HTTP, or handle
 * trigger registration failures with retry backoff.
 */
package app.auth2;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.f0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.calendar.AttendeeViewHolder;
import androidx.core.util.Pair;
import helpers.ActivityDialogHelper;
import viewmodel.PersonalInfoViewModel;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.authtype.AuthType;
import com.selrivio.b2b.ui.activities.JsonContext;
import com.google.android.gms.internal.measurement.b0_2;

import com.airbnb.lottie.network.FileExtension;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.ZipInputStream;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import lottie.internal.LottieLog;
import lottie.internal.PathUtils;

import measurement.AnalyticsTracker;
import measurement.ContactHost;
import measurement.DelayedTask;
import measurement.FeatureFlags;
import measurement.ListRefreshRunnable;
import measurement.PersistedState;
import measurement.TriggerRegistrar;
import measurement.VehicleClickListener;

import org.joda.time.DateTimeFieldType;
import org.joda.time.format.a0_2;
import org.joda.time.format.d_2;
import org.joda.time.format.e_2;
import org.joda.time.format.f_2;
import org.joda.time.format.g_2;
import org.joda.time.format.h_2;
import org.joda.time.format.i_2;
import org.joda.time.format.k_2;
import org.joda.time.format.l_2;
import org.joda.time.format.m_2;
import org.joda.time.format.q_2;
import org.joda.time.format.u_2;
import org.joda.time.format.y_2;
import org.joda.time.format.z_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallbackTask implements Callback, ViewModelProvider.Factory {
    /**
     * Selects behaviour in equals, hashCode, toString and the one-int constructor; other methods
     * ignore it and go by the types cast from target and extra.
     */
    public final int kind;
    public Object extra;
    public Object target;

    /**
     * Stores the three values as given; callers must pass the types that the later casts expect.
     */
    public ApiCallbackTask(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Clears loading with false and gives responseLiveData null, the same fields that
        // onResponse fills.
        FirstLoginViewModel firstLoginViewModel = (FirstLoginViewModel) this.target;
        firstLoginViewModel.loading.setValue(Boolean.FALSE);
        firstLoginViewModel.responseLiveData.setValue(null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        FirstLoginViewModel firstLoginViewModel = (FirstLoginViewModel) this.target;
        MutableLiveData loading = firstLoginViewModel.loading;
        b0_2 dependencies = firstLoginViewModel.dependencies;
        loading.setValue(Boolean.FALSE);
        // The response is handed over before the success check, so error responses reach
        // responseLiveData too; it is posted, so its observer runs after AUTHTYPE is stored below.
        firstLoginViewModel.responseLiveData.postValue(response);
        // Only a successful response with a body goes further: extra supplies the email, the
        // AuthType is passed to com.orhanobut.hawk.d_2.b with the key "AUTHTYPE", and
        // GlobalApplication.authToken is set to null.
        if (response.isSuccessful() && response.body() != null) {
            AuthType authType = (AuthType) response.body();
            authType.setEmail((String) this.extra);
            Object hostValue = ((f0_2) dependencies.d).e;
            com.orhanobut.hawk.Hawk.put("AUTHTYPE", authType);
            Object hostValueAfter = ((f0_2) dependencies.d).e;
            GlobalApplication.authToken = null;
        }
    }

    @Override
    public ViewModel create(Class cls) {
        // Only ActivityViewModel or a supertype of it is accepted; extra must be the Application
        // and target the JsonContext.
        if (cls.isAssignableFrom(PersonalInfoViewModel.class)) {
            return new PersonalInfoViewModel((Application) this.extra, (JsonContext) this.target);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    /**
     * Compares str against charSequence from offset, case-sensitive. For example "abcde" at offset
     * 3 matches "de" but not "def", because a remainder shorter than str returns false at once.
     */
    public static boolean matchesAt(CharSequence charSequence, int offset, String str) {
        int length = str.length();
        if (charSequence.length() - offset < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (charSequence.charAt(offset + i) != str.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    // Each element is stored twice: once as printer and once as parser.
    public void addElement(Object element) {
        // Drops the cached result so that resolve rebuilds it including the new element.
        this.target = null;
        ArrayList elements = (ArrayList) this.extra;
        elements.add(element);
        elements.add(element);
    }

    @Override
    public boolean equals(Object obj) {
        // Kind 1 treats extra and target as the first and second strings of a pair and equals any
        // ValuePair holding equal strings; every other kind keeps identity equality from Object.
        switch (this.kind) {
            case 1:
                if (obj instanceof Pair) {
                    Pair pair = (Pair) obj;
                    String str = (String) this.extra;
                    Object first = pair.first;
                    if (first == str || (first != null && first.equals(str))) {
                        String str2 = (String) this.target;
                        Object second = pair.second;
                        if (second == str2 || (second != null && second.equals(str2))) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 1: {
                String first = (String) this.extra;
                // XORs the two string hashes, with null counted as 0, over the same fields that
                // equals compares; for example, two equal strings give 0.
                int hash = first == null ? 0 : first.hashCode();
                String second = (String) this.target;
                return hash ^ (second != null ? second.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // For extra "a" and target "b" this gives Pair{a b}; a null field prints as null.
                return "Pair{" + ((String) this.extra) + " " + ((String) this.target) + "}";
            default:
                return super.toString();
        }
    }

    public ApiCallbackTask(int kind) {
        this.kind = kind;
        // Only kind 4 needs the element list; other kinds leave extra and target null for callers
        // to set.
        switch (kind) {
            case 4:
                this.extra = new ArrayList();
                return;
            default:
                return;
        }
    }

    public void appendFormatter(d_2 formatter) {
        // Appends formatter.a and formatter.b as one pair; a null formatter is rejected rather
        // than adding an empty pair.
        if (formatter != null) {
            appendPair(formatter.a, formatter.b);
            return;
        }
        throw new IllegalArgumentException("No formatter supplied");
    }

    public void appendFraction(DateTimeFieldType dateTimeFieldType, int minDigits, int maxDigits) {
        // A max below min is raised to it, so (3, 1) becomes (3, 3); a negative min or a max of
        // zero then throws.
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        addElement(new h_2(dateTimeFieldType, minDigits, maxDigits));
    }

    public void appendHalfDayText(DateTimeFieldType dateTimeFieldType) {
        addElement(new m_2(dateTimeFieldType, false));
    }

    public void appendLiteralChar(char c) {
        addElement(new e_2(c));
    }

    public void appendLiteralString(String str) {
        int length = str.length();
        // An empty string adds nothing. One character uses the same element as appendLiteralChar,
        // and longer strings use l_2.
        if (length != 0) {
            if (length != 1) {
                addElement(new l_2(str));
            } else {
                addElement(new e_2(str.charAt(0)));
            }
        }
    }

    public void appendOptionalParser(z_2 parser) {
        if (parser == null) {
            throw new IllegalArgumentException("No parser supplied");
        }
        // The parser goes in as an array with a trailing null entry, and the printer side of the
        // pair stays null.
        appendPair(null, new i_2(new y_2[]{parser, null}));
    }

    public void appendParsers(z_2[] parsers) {
        int length = parsers.length;
        // A single parser is appended directly and must not be null.
        if (length == 1) {
            z_2 single = parsers[0];
            if (single != null) {
                appendPair(null, single);
                return;
            }
            throw new IllegalArgumentException("No parser supplied");
        }
        y_2[] internalParsers = new y_2[length];
        int index = 0;
        // Every entry before the last must be non-null or the loop throws. The last entry is
        // copied as given, even when null, and the whole array becomes one i_2 parser.
        while (true) {
            int last = length - 1;
            if (index < last) {
                z_2 current = parsers[index];
                y_2 internalParser = current;
                if (internalParser == null) {
                    internalParser = internalParser == null ? null : new u_2(current);
                }
                internalParsers[index] = internalParser;
                if (internalParser != null) {
                    index++;
                } else {
                    throw new IllegalArgumentException("Incomplete parser array");
                }
            } else {
                z_2 lastParser = parsers[last];
                y_2 lastInternalParser = lastParser;
                if (lastInternalParser == null) {
                    lastInternalParser = lastInternalParser == null ? null : new u_2(lastParser);
                }
                internalParsers[last] = lastInternalParser;
                appendPair(null, new i_2(internalParsers));
                return;
            }
        }
    }

    public void appendPair(a0_2 printer, y_2 parser) {
        // Pairs always go in as two adjacent entries, printer at the even index and parser at the
        // odd one, and either may be null.
        this.target = null;
        ArrayList arrayList = (ArrayList) this.extra;
        arrayList.add(printer);
        arrayList.add(parser);
    }

    public void appendDecimal(DateTimeFieldType dateTimeFieldType, int minDigits, int maxDigits) {
        if (dateTimeFieldType != null) {
            if (maxDigits < minDigits) {
                maxDigits = minDigits;
            }
            if (minDigits < 0 || maxDigits <= 0) {
                throw new IllegalArgumentException();
            }
            // Up to one minimum digit uses q_2; more uses k_2, which also receives minDigits. For
            // example, min 2 and max 4 take k_2 with max 4.
            if (minDigits <= 1) {
                addElement(new q_2(dateTimeFieldType, maxDigits, false));
                return;
            } else {
                addElement(new k_2(dateTimeFieldType, maxDigits, false, minDigits));
                return;
            }
        }
        throw new IllegalArgumentException("Field type must not be null");
    }

    public void appendSignedDecimal(DateTimeFieldType dateTimeFieldType, int minDigits, int maxDigits) {
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        // Same choice as appendDecimal, but with the sign flag true and no null check on the
        // field type.
        if (minDigits <= 1) {
            addElement(new q_2(dateTimeFieldType, maxDigits, true));
        } else {
            addElement(new k_2(dateTimeFieldType, maxDigits, true, minDigits));
        }
    }

    public d_2 toFormatter() {
        Object resolved = resolve();
        y_2 parser = null;
        a0_2 printer;
        // An f_2 counts as a printer only when its d is set and as a parser only when its e is
        // set; any other object counts by the interfaces it implements.
        if (resolved instanceof a0_2 && (!(resolved instanceof f_2) || ((f_2) resolved).d != null)) {
            printer = (a0_2) resolved;
        } else {
            printer = null;
        }
        if (resolved instanceof y_2 && (!(resolved instanceof f_2) || ((f_2) resolved).e != null)) {
            parser = (y_2) resolved;
        }
        if (printer != null || parser != null) {
            return new d_2(printer, parser);
        }
        throw new UnsupportedOperationException("Both printing and parsing not supported");
    }

    public z_2 toParser() {
        Object resolved = resolve();
        // Same test as the parser side of toFormatter, then wrapped by z_2.a.
        if ((resolved instanceof y_2) && (!(resolved instanceof f_2) || ((f_2) resolved).e != null)) {
            return z_2.a((y_2) resolved);
        }
        throw new UnsupportedOperationException("Parsing is not supported");
    }

    public void appendFixedDecimal(DateTimeFieldType dateTimeFieldType, int numDigits) {
        // numDigits is passed to g_2 as both digit counts; zero or a negative count throws with
        // the count in the message.
        if (numDigits > 0) {
            addElement(new g_2(dateTimeFieldType, numDigits, false, numDigits));
            return;
        }
        throw new IllegalArgumentException(ActivityDialogHelper.concat(numDigits, "Illegal number of digits: "));
    }

    /**
     * Builds the combined result once and caches it in target; any append clears the cache.
     */
    public Object resolve() {
        ArrayList arrayList = (ArrayList) this.extra;
        Object resolved = this.target;
        if (resolved == null) {
            // A single pair collapses to one element: a null printer gives the parser, and a
            // parser equal to the printer or null gives the printer. For example, after only
            // appendLiteralChar the list holds the same e_2 twice, and that e_2 is returned.
            if (arrayList.size() == 2) {
                Object printer = arrayList.get(0);
                Object parser = arrayList.get(1);
                if (printer == null) {
                    resolved = parser;
                } else if (printer == parser || parser == null) {
                    resolved = printer;
                }
            }
            // Everything else, including an empty list, is wrapped as an f_2 over the whole list.
            if (resolved == null) {
                resolved = new f_2(arrayList);
            }
            this.target = resolved;
        }
        return resolved;
    }

    public static void appendInvalidChars(Appendable appendable, int count) throws IOException {
        // Writes count replacement characters U+FFFD; a zero or negative count writes none.
        while (--count >= 0) {
            appendable.append('\ufffd');
        }
    }

    public LottieResult fetchJsonFile() throws IOException {
        // extra must hold the URL string; target is the optional cache holder used by
        // parseResponse.
        String url = (String) this.extra;
        LottieLog.reset();
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestMethod("GET");
        try {
            try {
                httpURLConnection.connect();
                // Any error stream or a status other than 200 becomes a failed ParseResult
                // carrying the status and error body instead of a thrown exception.
                if (httpURLConnection.getErrorStream() != null || httpURLConnection.getResponseCode() != 200) {
                    String errorText = readErrorStream(httpURLConnection);
                    return new LottieResult(new IllegalArgumentException("Unable to fetch " + url + ". Failed with " + httpURLConnection.getResponseCode() + "\n" + errorText));
                }
                LottieResult result = parseResponse(httpURLConnection);
                LottieLog.reset();
                return result;
            } catch (Exception e) {
                return new LottieResult(e);
            }
        } finally {
            httpURLConnection.disconnect();
        }
    }

    public void notifyUriSources() {
        // target must be a TriggerRegistrar and extra the ListRefreshRunnable whose source and
        // timestamp are recorded.
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((TriggerRegistrar) this.target).tracker;
        PersistedState persistedState = analyticsTracker.persistedState;
        AnalyticsTracker.ensureStateReady(persistedState);
        SparseArray uriSources = persistedState.getUriSources();
        ListRefreshRunnable trigger = (ListRefreshRunnable) this.extra;
        // put replaces an earlier timestamp for the same source, so each source appears only once.
        uriSources.put(trigger.source, trigger.timestamp);
        PersistedState currentState = analyticsTracker.persistedState;
        AnalyticsTracker.ensureStateReady(currentState);
        // The sparse array is flattened into two parallel arrays, with key and value at the same
        // index, so the Bundle can hold them as an int array and a long array.
        int[] sources = new int[uriSources.size()];
        long[] timestamps = new long[uriSources.size()];
        for (int i = 0; i < uriSources.size(); i++) {
            sources[i] = uriSources.keyAt(i);
            timestamps[i] = (Long) uriSources.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", timestamps);
        currentState.uriSourcesPref.set(bundle);
    }

    public void handleRegistrationError(Throwable th) {
        ListRefreshRunnable trigger = (ListRefreshRunnable) this.extra;
        TriggerRegistrar registrar = (TriggerRegistrar) this.target;
        // registering is cleared on every path below.
        registrar.checkThread();
        registrar.registering = false;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) registrar.tracker;
        ContactHost contactHost = analyticsTracker.contactHost;
        VehicleClickListener vehicleClickListener = analyticsTracker.clickListener;
        boolean classifyErrors = contactHost.isEnabled(null, FeatureFlags.classifyTriggerErrors);
        // 1 = retry later, 2 = retry with backoff, 3 = drop the URI
        int outcome = 2;
        // With the flag off, every error takes the backoff path. With it on, a null message also
        // keeps backoff. IllegalStateException, a "garbage collected" message or
        // ServiceUnavailableException mean retry later, and a SecurityException whose message does
        // not end in READ_DEVICE_CONFIG drops the URI.
        if (classifyErrors) {
            String message = th.getMessage();
            registrar.backgroundRestricted = false;
            if (message != null) {
                if (!(th instanceof IllegalStateException) && !message.contains("garbage collected") && !th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if ((th instanceof SecurityException) && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        registrar.backgroundRestricted = true;
                    }
                    outcome = 1;
                }
            }
        }
        // The decrement maps outcome 1 to 0 (retry later, handled after this block), 2 to 1
        // (backoff) and 3 to 2 (drop).
        if (--outcome != 0) {
            if (outcome != 1) {
                // Dropping logs an error, records the URI source through notifyUriSources, resets
                // the delay and moves on to the next trigger.
                AnalyticsTracker.ensureLoggerReady(vehicleClickListener);
                vehicleClickListener.errorLog.logWithTwoArgs("registerTriggerAsync failed. Dropping URI. App ID, Throwable", VehicleClickListener.wrapArg(analyticsTracker.getIdentity().getAppId()), th);
                notifyUriSources();
                registrar.retryDelaySeconds = 1;
                registrar.processNextTrigger();
                return;
            }
            registrar.getPendingTriggers().add(trigger);
            // Backoff re-queues the trigger. Once the doubled delay passes the flag's maximum it
            // resets to 1 without scheduling: with a maximum of 8, retries run after 1, 2, 4 and 8
            // seconds, then the delay of 16 resets.
            if (registrar.retryDelaySeconds > ((Integer) FeatureFlags.maxTriggerRetryDelay.get(null)).intValue()) {
                registrar.retryDelaySeconds = 1;
                AnalyticsTracker.ensureLoggerReady(vehicleClickListener);
                vehicleClickListener.warnLog.logWithTwoArgs("registerTriggerAsync failed. May try later. App ID, throwable", VehicleClickListener.wrapArg(analyticsTracker.getIdentity().getAppId()), VehicleClickListener.wrapArg(th.toString()));
                return;
            }
            AnalyticsTracker.ensureLoggerReady(vehicleClickListener);
            vehicleClickListener.warnLog.logWithThreeArgs("registerTriggerAsync failed. App ID, delay in seconds, throwable", VehicleClickListener.wrapArg(analyticsTracker.getIdentity().getAppId()), VehicleClickListener.wrapArg(String.valueOf(registrar.retryDelaySeconds)), VehicleClickListener.wrapArg(th.toString()));
            int delaySeconds = registrar.retryDelaySeconds;
            // The DelayedTask is created once and reused for every later retry.
            if (registrar.retryTask == null) {
                registrar.retryTask = new DelayedTask(registrar, analyticsTracker);
            }
            registrar.retryTask.schedule(delaySeconds * 1000L);
            int currentDelay = registrar.retryDelaySeconds;
            registrar.retryDelaySeconds = currentDelay + currentDelay;
            return;
        }
        // Retry later re-queues the trigger with the delay reset to 1 and schedules nothing.
        AnalyticsTracker.ensureLoggerReady(vehicleClickListener);
        vehicleClickListener.warnLog.logWithTwoArgs("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", VehicleClickListener.wrapArg(analyticsTracker.getIdentity().getAppId()), VehicleClickListener.wrapArg(th.toString()));
        registrar.retryDelaySeconds = 1;
        registrar.getPendingTriggers().add(trigger);
    }

    public LottieResult parseResponse(HttpURLConnection httpURLConnection) throws IOException {
        AttendeeViewHolder attendeeViewHolder = (AttendeeViewHolder) this.target;
        String url = (String) this.extra;
        String contentType = httpURLConnection.getContentType();
        FileExtension fileType;
        LottieResult result;
        // A missing content type counts as JSON; only a type containing application/zip is read as
        // a zip archive.
        if ((contentType == null ? "application/json" : contentType).contains("application/zip")) {
            LottieLog.reset();
            fileType = FileExtension.ZIP;
            // Without a cache holder the stream is parsed directly with no cache key. With one,
            // the body is first written to a temp cache file and parsed from there, with the URL
            // as key.
            if (attendeeViewHolder == null) {
                ZipInputStream zipInputStream = new ZipInputStream(httpURLConnection.getInputStream());
                try {
                    result = LottieCompositionFactory.fromZipStreamSync(zipInputStream, null);
                } finally {
                    PathUtils.closeQuietly(zipInputStream);
                }
            } else {
                File file = attendeeViewHolder.writeTempCacheFile(url, httpURLConnection.getInputStream(), fileType);
                ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(file));
                try {
                    result = LottieCompositionFactory.fromZipStreamSync(zipInputStream, url);
                } finally {
                    PathUtils.closeQuietly(zipInputStream);
                }
            }
        } else {
            LottieLog.reset();
            fileType = FileExtension.JSON;
            if (attendeeViewHolder == null) {
                result = LottieCompositionFactory.fromJsonInputStreamSync(httpURLConnection.getInputStream(), null);
            } else {
                File file = attendeeViewHolder.writeTempCacheFile(url, httpURLConnection.getInputStream(), fileType);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(new File(file.getAbsolutePath())), url);
            }
        }
        // After a successful parse the temp file is renamed to the same path with ".temp" removed;
        // a failed rename only logs a warning, and the result is still returned.
        if (attendeeViewHolder != null && result.getValue() != null) {
            String fileName = AttendeeViewHolder.cacheFileName(url, fileType, true);
            File tempFile = new File(attendeeViewHolder.getCacheDir(), fileName);
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = tempFile.renameTo(finalFile);
            finalFile.toString();
            LottieLog.reset();
            if (!renamed) {
                LottieLog.warnOnce("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    public static String readErrorStream(HttpURLConnection httpURLConnection) {
        try {
            // Each line read is followed by a newline in the result, and errors while closing the
            // reader are ignored.
            httpURLConnection.getResponseCode();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
            StringBuilder sb = new StringBuilder();
            try {
                for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                    sb.append(line).append('\n');
                }
            } catch (Exception e) {
                throw e;
            } finally {
                try {
                    bufferedReader.close();
                } catch (Exception unused) {
                }
            }
            return sb.toString();
        } catch (Throwable th) {
            // Any failure, checked ones included, leaves through sneakyThrow unchanged, so callers
            // see the original exception.
            throw sneakyThrow(th);
        }
    }

    /**
     * Works like matchesAt but ignores case: characters match if they are equal, equal after
     * toUpperCase, or equal after lowercasing those upper-case forms. For example, "Abc" matches
     * "aBC".
     */
    public static boolean matchesIgnoreCase(CharSequence charSequence, int offset, String str) {
        int length = str.length();
        if (charSequence.length() - offset < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char actual = charSequence.charAt(offset + i);
            char expected = str.charAt(i);
            if (actual != expected) {
                char upperCase = Character.toUpperCase(actual);
                char upperCase2 = Character.toUpperCase(expected);
                if (upperCase != upperCase2 && Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Here extra comes before target, unlike the three-argument constructor; the boolean is never
     * read and only tells the overloads apart.
     */
    public ApiCallbackTask(Object extra, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Sets up the HTTP fetch with kind 2 and the URL in extra. cacheKey only decides whether a
     * cache holder is built from the application context.
     */
    public ApiCallbackTask(Context context, String url, String cacheKey) {
        this.kind = 2;
        Context applicationContext = context.getApplicationContext();
        this.extra = url;
        if (cacheKey == null) {
            this.target = null;
        } else {
            this.target = new AttendeeViewHolder(applicationContext, 1);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
