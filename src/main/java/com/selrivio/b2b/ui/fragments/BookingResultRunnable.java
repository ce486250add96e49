/*
 * Multi-purpose Runnable whose tag selects the work and decides how owner and payload are cast.
 * Tag 0 handles a free-spaces-by-building Response for BookingFragment. A non-empty result is
 * passed to d_2.b under FREE_LOCATIONS and opens the available map in single-selection mode, while
 * an empty one resets spaces and shows the empty state. Tags 1 and 2 pass owner and payload to
 * CrashlyticsCore.f and ImageDownload.b. Any other tag opens a Closeable through wa.d_2.a, hands
 * it to the gb.a_2 callback, and reports open failures as results built with gb.b_2.a.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeSpacesByBuildingResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.messaging.ImageDownload;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Response;

public final class BookingResultRunnable implements Runnable {

	public final int tag;
	public final Object owner;
	public final Object payload;

	public BookingResultRunnable(Object obj, int i, Object obj2) {
		this.tag = i;
		this.owner = obj;
		this.payload = obj2;
	}

	@Override
	public final void run() {
		BookingResultRunnable bookingResultRunnable = this;
		switch (bookingResultRunnable.tag) {
			case 0:
				Object obj = owner;
				final BookingFragmentCallback bookingFragmentCallback = (BookingFragmentCallback) obj;
				final Response response = (Response) bookingResultRunnable.payload;
				BookingFragment bookingFragment = bookingFragmentCallback.fragment;
				if (response.isSuccessful()) {
					Log.i("BookingFragment", "SUCCESSFULL getFreeSpaces ->" + ((FreeSpacesByBuildingResponse) response.body()).toString());
					com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
					ArrayList arrayList = new ArrayList();
					// Only a non-empty list opens the map; with zero resources the spaces are
					// reset and the empty state is shown.
					if (((FreeSpacesByBuildingResponse) response.body()).getFreeResources().size() > 0) {
						arrayList.addAll(((FreeSpacesByBuildingResponse) response.body()).getFreeResources());
						com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", arrayList);
						bookingFragment.openAvailableMap(AvailableMapFragment.SelectionMode.SINGLE_SELECTION);
					} else {
						BookingFragment.refreshFloorsOnUiThread(bookingFragment);
						bookingFragment.refreshOnUiThreadWithFlag(true);
					}
					return;
				} else if (response.code() == 403) {
					bookingFragment.handleResponse(response);
					return;
				} else {
					try {
						JSONObject jObjError = new JSONObject(response.errorBody().string());
						bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
					} catch (Exception e) {
						bookingFragment.showEmptyErrorDialog();
					}
					return;
				}
			case 1: {
				CrashlyticsCore.f((CrashlyticsCore) bookingResultRunnable.owner, (SettingsProvider) bookingResultRunnable.payload);
				return;
			}
			case 2: {
				ImageDownload.b((ImageDownload) bookingResultRunnable.owner, (com.google.android.gms.tasks.TaskCompletionSource) bookingResultRunnable.payload);
				return;
			}
			default: {
				wa.d_2 connectionSource = (wa.d_2) bookingResultRunnable.owner;
				gb.a_2 callback = (gb.a_2) bookingResultRunnable.payload;
				try {
					// If invoke throws, the closeable is closed, any close failure is attached as
					// suppressed, and the original is rethrown; on success the closeable is closed
					// after invoke returns.
					Closeable closeable = connectionSource.a();
					try {
						callback.invoke(new gb.b_2(closeable, null));
					} catch (Throwable th) {
						try {
							closeable.close();
						} catch (Throwable th2) {
							th.addSuppressed(th2);
						}
						throw th;
					}
					closeable.close();
					return;
				} catch (IOException e) {
					callback.invoke(gb.b_2.a(e));
					return;
				} catch (Exception e2) {
					Class<wa.c_2> cls = wa.c_2.class;
					callback.invoke(gb.b_2.a(new IOException("openConnection(" + cls.getSimpleName() + ") exception: " + e2.getMessage())));
					return;
				}
			}
		}
	}
}
