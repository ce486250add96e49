/*
 * Builds the BookingApi service on the process-wide Retrofit client in RetrofitHolder, with Gson.
 * The base URL is the endpoint that the first login stored under ENDPOINT; before that it is the
 * address where endpoints are discovered (also the fallback endpoint), taken from the system
 * property booking.api.url. The client is rebuilt when the base URL changes. Replies are
 * delivered on the main thread, as Retrofit does on a device.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import api.client.BookingApi;
import api.client.RetrofitHolder;

import com.orhanobut.hawk.Hawk;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClientFactory {
    public static final String DEFAULT_URL = "https://api.workspace-portal.example";

    public static String getBaseUrl() {
        String endpoint = Hawk.isBuilt() ? (String) Hawk.get("ENDPOINT", null) : null;
        // The setting stands for the default address too, so that a run points both at this machine.
        return endpoint != null && !endpoint.equals(DEFAULT_URL)
                ? endpoint
                : System.getProperty("booking.api.url", DEFAULT_URL);
    }

    public static synchronized BookingApi create() {
        HttpUrl baseUrl = HttpUrl.get(getBaseUrl());
        Retrofit retrofit = RetrofitHolder.retrofit;
        if (retrofit == null || !retrofit.baseUrl().equals(baseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            RetrofitHolder.retrofit = retrofit;
        }
        return retrofit.create(BookingApi.class);
    }

    // True for a content:// Uri, such as one of the media store.
    public static boolean isContentUri(android.net.Uri uri) {
        return uri != null && "content".equals(uri.getScheme());
    }
}
