/*
 * Runs one of several unrelated jobs, chosen by the kind code, with target and payload cast to the
 * types that kind needs. The jobs cover delivering a task result to a listener, finishing a
 * service connection, running editor JavaScript, showing a reset-password message, delayed
 * follow-up after a workplace response, building a conditional property from a Bundle, showing a
 * loaded map image, and draining a queue of Runnables. Note that the constructor takes target
 * before kind.
 */
package com.selrivio.b2b.recognition.graphics;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.selrivio.b2b.ui.activities.ResetPasswordActivity;
import com.selrivio.b2b.ui.activities.JsonContext;
import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingMapHolder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import jp.wasabeef.richeditor.RichEditor;

import s7.a6_2;
import s7.d6_2;
import s7.r3;
import s7.v1_2;
import s7.x0_2;

import com.google.android.gms.common.internal.Preconditions;

public final class MultiTaskRunnable implements Runnable
{
	public final int kind;
	public final Object target;
	/**
	 * Not final, because kind 4 replaces it with each next queued Runnable as it drains the queue.
	 */
	public Object payload;

	public MultiTaskRunnable(Object target, int kind, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run()
	{
		switch (kind) {
			default: {
				// The listener is read and called under the lock on field e. A null listener means
				// the result is dropped.
				synchronized ((Object) ((w7.q_2) target).e) {
					if (((w7.q_2) target).k != null) {
						((w7.q_2) target).k.onSuccess(((com.google.android.gms.tasks.Task) payload).getResult());
					}
					break;
				}
			}
			case 6: {
				ConnectionResult state = ((ConnectionResult) payload);
				u6.t_2 owner = (u6.t_2) target;
				t6.c_2 client = owner.d;
				@SuppressWarnings("unchecked")
				u6.r_2 callback = (u6.r_2) owner.q.j.get(owner.e);

				if (callback != null) {
					// Error code 0 is ConnectionResult.SUCCESS. Any other result is passed
					// straight to the callback, and nothing happens at all when no callback is
					// registered for owner.e.
					if (state.getErrorCode() == 0) {
						owner.p = true;

						if (client.l()) {
							if (owner.p) {
								final IAccountAccessor key = owner.k;

								if (key != null) {
									client.c(key, owner.n);
								}
							}
						}
						else {
							try {
								// If the call throws SecurityException, it is logged, reported
								// through client.d, and the callback receives a new
								// ConnectionResult with code 10.
								client.c(null, client.b());
							}
							catch (SecurityException e) {
								Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
								client.d("Failed to get service from broker.");
								callback.o(new ConnectionResult(10), null);
							}
						}
					}
					else {
						callback.o(state, null);
					}
				}

				break;
			}
			case 3: {
				((RichEditor) target).evaluateJavascript((String) payload, null);
				break;
			}
			case 1: {
				ResetPasswordActivity activity = ((ResetPasswordActivity) target);
				JsonContext jsonContext = (JsonContext) payload;
				activity.showMessageDialog(jsonContext);
				break;
			}
			case 0: {
				Handler handler = new Handler();
				// Kind 0 comes from WorkplaceResponseCallback on the UI thread, so this Handler
				// uses the main Looper and runs the follow-up 1500 ms later.
				handler.postDelayed(new androidx.fragment.app.m2_2(2, this), 1500);
				break;
			}
			case 5: {
				final r3 mapBookingRetrieval = (r3) target;
				mapBookingRetrieval.p();
				mapBookingRetrieval.q();
				final Bundle bundle = (Bundle) payload;
				final String origin = bundle.getString("name");
				// The Bundle must carry a non-empty "name", or this throws
				// IllegalArgumentException before any work is done.
				Preconditions.checkNotEmpty(origin);
				final v1_2 mapBookingLoader = (v1_2) mapBookingRetrieval.e;

				// When f() is false, only a message is logged and no property is built.
				if (!mapBookingLoader.f()) {
					final x0_2 v0 = mapBookingLoader.q;
					v1_2.l(v0);
					v0.D.a("Conditional property not cleared since app measurement is disabled");
				}
				else {
					final a6_2 timedOutEventObject = new a6_2(0L, null, origin, "");
					s7.y_2 triggeredEvent = null;

					try {
						final d6_2 bindBroker = mapBookingLoader.x;
						v1_2.j(bindBroker);
						bundle.getString("app_id");
						triggeredEvent = bindBroker.R(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
					}
					catch (IllegalArgumentException e) {
						// If building the expired event throws IllegalArgumentException, the whole
						// case ends here silently and nothing is stored.
						break;
					}

					s7.g_2 conditionalProp = new s7.g_2(bundle.getString("app_id"), "", timedOutEventObject, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), triggeredEvent);
					mapBookingLoader.o().I(conditionalProp);
				}

				break;
			}
			case 2: {
				Log.i("MAPFRAGMENT", "GLIDE CARGA REALIZADA");
				SupervisedBookingMapHolder mapFragmentHolder = (SupervisedBookingMapHolder) target;
				// Runs on the thread that posted it and assumes payload is the decoded Bitmap.
				// invalidate() at the end redraws the image with the new locations.
				mapFragmentHolder.mapFragment.image.setImageBitmap(((Bitmap) payload));
				mapFragmentHolder.mapFragment.image.setLocations(mapFragmentHolder.mapFragment.locations, mapFragmentHolder.mapFragment.locations);
				Log.i("MAPFRAGMENT", "GLIDE ESTABLECIDAS LOCALIZACIONES");
				mapFragmentHolder.mapFragment.showLoadingView(false, false);
				mapFragmentHolder.mapFragment.image.invalidate();
				break;
			}
			case 4: {
				oc.h_2 task = (oc.h_2) target;
				CoroutineDispatcher handle = task.k;

				// Runs queued tasks, handing back to the dispatcher after 16 in a row when it asks for it.
				int i = 0;
				// The first payload runs before any check. Each exception is reported to the
				// coroutine exception handler and does not stop the loop. After 16 tasks in a row
				// the loop keeps going only while the dispatcher says no dispatch is needed.
				do {
					try {
						((Runnable) payload).run();
					}
					catch (Throwable th) {
						CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
					}

					Runnable obj = task.L();
					// An empty queue ends the run without re-dispatching.
					if (obj == null) return;

					payload = obj;
					++i;
				}
				while (i < 16 || !handle.isDispatchNeeded(task));

				// Reached only when the loop gave way to the dispatcher. This object is
				// re-dispatched with payload already holding the next task to run.
				handle.dispatch(task, this);
			}
		}
	}
}
