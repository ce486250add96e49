/*
 * Runs one of several unrelated jobs on run(), chosen by the kind code given at construction, with
 * target cast to the type that kind needs. Kind 0 is posted to the UI thread by
 * WorkplaceResponseCallback and in turn schedules CameraErrorDialogTask 1.5 seconds later. Other
 * kinds show login error dialogs or drive retry, wake-lock and scheduling logic. A kind without a
 * case runs target as a plain Runnable at lowered priority.
 */
package com.selrivio.b2b.recognition.graphics;

import android.os.Handler;
import android.os.Process;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.login.nativelogin.ui.LoginActivity;
import com.selrivio.b2b.ui.activities.ActivityStateHolder;
import com.selrivio.b2b.ui.activities.ActivityTaskCallback;

import s7.f1_2;
import s7.h1_2;
import s7.h3_2;
import s7.j1_2;
import s7.r3;
import s7.r4_2;
import s7.u1;
import s7.v1_2;
import s7.x0_2;

public final class DelayedTaskRunnable implements Runnable
{
	public final int kind;
	public final Object target;

	public DelayedTaskRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run()
	{
		// The default label is written first, but Java still picks it only when no case matches,
		// and its break keeps it from falling into case 5.
		switch (kind) {
			default: {
				// Priority 10 is Process.THREAD_PRIORITY_BACKGROUND, and it applies to whatever
				// thread is running this task.
				Process.setThreadPriority(10);
				((Runnable) target).run();
				break;
			}
			case 5: {
				((u6.r_2) target).h();
				break;
			}
			case 2: {
				LoginActivity loginActivity = (LoginActivity) target;
				loginActivity.showErrorDialog("", "", "");
				break;
			}
			case 3: {
				final r3 retrieval = (r3) target;
				retrieval.p();
				final v1_2 loader = (v1_2) retrieval.e;
				final j1_2 state = loader.p;
				final x0_2 logger = loader.q;
				v1_2.j(state);
				final f1_2 flag = state.J;

				// Once the flag is set, later runs only log and return, so the work is not
				// repeated.
				if (!flag.a()) {
					final h1_2 handler = state.K;
					// The counter is stored as attempt + 1 before the limit check. With stored
					// values 0 to 4 the run goes ahead, which gives five tries. On the sixth run
					// attempt is 5, so it logs the permanent failure, sets the flag and stores 6.
					final long attempt = handler.a();
					handler.b(1 + attempt);

					if (attempt >= 5) {
						v1_2.l(logger);
						logger.y.a("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
						flag.b(true);
						return;
					}

					// The h3_2 helper is created lazily on the first try and reused on every
					// retry.
					if (retrieval.J == null) {
						retrieval.J = new h3_2(retrieval, loader, 0);
					}

					retrieval.J.b(0);
					return;
				}
				else {
					v1_2.l(logger);
					logger.C.a("Deferred Deep Link already retrieved. Not fetching again.");
					return;
				}
			}
			case 6: {
				final v7.a_2 wakeLook = (v7.a_2) target;

				// Both checks of b() happen under the lock on field a. The second check handles
				// the case where d() alone did not clear that state.
				synchronized ((Object) wakeLook.a) {
					if (wakeLook.b()) {
						Log.e("WakeLock", String.valueOf(wakeLook.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
						wakeLook.d();

						if (wakeLook.b()) {
							wakeLook.c = 1;
							wakeLook.e();
						}
					}

					return;
				}
			}
			case 4: {
				s7.t4_2 measurement = ((r4_2) ((ActivityStateHolder) target).owner).k;
				u1 scheduler = ((v1_2) measurement.e).r;
				v1_2.l(scheduler);
				scheduler.y(new ActivityTaskCallback(4, measurement));
				break;
			}
			case 1: {
				final FirstLoginActivity loginActivity = (FirstLoginActivity) ((FirstLoginActivity) target);
				FirstLoginActivity.showGoogleErrorDialog(loginActivity, loginActivity.getString(R.string.errorocurrido));
				break;
			}
			case 0: {
				// new Handler() binds to the calling thread's Looper. This kind is run through
				// runOnUiThread, so the dialog task is posted to the main thread 1500 ms later.
				Handler handler = new Handler();
				handler.postDelayed(new CameraErrorDialogTask(this), 1500);
				break;
			}
		}
	}
}
