/*
 * The application of the whole app (manifest android:name): keeps itself so that code without a
 * Context at hand (the poem browser's toasts, network checks and list adapters) can reach one.
 */
package com.android.gsc;

import android.app.Application;
import android.content.Context;

public class AppContext extends Application {

	private static AppContext appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
	}

	/**
	 * The application context, set when the application is created.
	 */
	public static Context getContext() {
		return appContext;
	}
}
