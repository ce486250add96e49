/*
 * One class serves as five unrelated callback types. Each method casts the stored target to the
 * type its use expects, and only onChanged uses kind to pick a branch. The target must match the
 * interface the instance is handed to, or the cast throws ClassCastException.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.lifecycle.Observer;

import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.application.personalinfo.ui.PersonalInfoFragment;
import com.selrivio.b2b.application.termsandconditions.ui.TermsAndConditionsActivity;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

import store.EventStore;
import sync.GuardedSection;

public final class TaskDispatcher implements AccessibilityViewCommand, AnalyticsEventLogger, ObjectConstructor, Observer, GuardedSection {
	public final int kind;
	public final Object target;

	public TaskDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public boolean perform(View view, CommandArguments arguments) {
		final TextAreaFragment fragment = (TextAreaFragment)this.target;
		fragment.editor.setHtml(fragment.html);
		return false;
	}

	@Override
	public Object construct() {
		// The target is the Gson Type being built; for example EnumSet<DayOfWeek> gives an empty
		// EnumSet of DayOfWeek, while a raw EnumSet or a wildcard argument fails with
		// JsonIOException.
		Type type = (Type)this.target;
		// An EnumSet of the element type named by the parameterized type.
		if (type instanceof java.lang.reflect.ParameterizedType && ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0] instanceof Class) {
			return java.util.EnumSet.noneOf((Class) ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0]);
		}
		throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type);
	}

	public Object execute() {
		// The EventStore is read from the target.
		EventStore store = (EventStore)((h6.n_2)this.target).i;
		SQLiteDatabase database = store.getDb();
		// Both statements share one transaction; endTransaction in finally rolls them back if
		// either throws before setTransactionSuccessful.
		database.beginTransaction();

		try {
			database.compileStatement("DELETE FROM log_event_dropped").execute();
			database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		return null;
	}

	/**
	 * Kind 3 passes the Boolean to FirstLoginActivity.setLoading, and kind 5 passes it to
	 * PersonalInfoFragment.updateState with false. Any other kind runs a ProgressDialogRunnable
	 * with the flag on the UI thread of TermsAndConditionsActivity.
	 */
	@Override
	public void onChanged(Object result) {
			int kind = this.kind;
			final Object target = this.target;
			switch (kind) {
				case 3:
					final FirstLoginActivity activity = (FirstLoginActivity)target;
					final Boolean b = (Boolean)result;
					int i = FirstLoginActivity.NO_FLAGS;
					activity.getClass();
					activity.setLoading(b);
					break;
				case 5:
					PersonalInfoFragment fragment = (PersonalInfoFragment)target;
					Boolean response = (Boolean)result;
					fragment.getClass();
					fragment.updateState(response, false);
					break;
				default:
					final TermsAndConditionsActivity activity1 = (TermsAndConditionsActivity)target;
					final Boolean b1 = (Boolean)result;
					int j = TermsAndConditionsActivity.DEFAULT_INDEX;
					// Unboxing here throws NullPointerException if the observed value is null.
					final boolean bol = b1;
					activity1.runOnUiThread(new Thread(new app.login.callbacks.ProgressDialogRunnable(activity1, bol, 1)));
					break;
			}
	}

	@Override
	public void logEvent(String eventName, Bundle bundle) {
		// Forwards the event name and bundle to a static helper of AnalyticsDeferredProxy, with
		// the target as the proxy.
		AnalyticsDeferredProxy.b((AnalyticsDeferredProxy)this.target, eventName, bundle);
	}
}
