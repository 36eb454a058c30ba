/*
 * The poem browser's screens in the order they were opened (BaseActivity adds and removes them),
 * so that finishActivity() can close the screen on top.
 */
package com.android.gsc;

import android.app.Activity;

import java.util.Stack;

public class AppManager {

	private static final Stack<Activity> activityStack = new Stack<Activity>();

	/**
	 * A screen was created.
	 */
	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/**
	 * A screen was destroyed.
	 */
	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * Closes the current screen: the last opened one that is not already finishing.
	 */
	public void finishActivity() {
		for (int i = activityStack.size() - 1; i >= 0; i--) {
			Activity activity = activityStack.get(i);
			if (!activity.isFinishing()) {
				activityStack.remove(i);
				activity.finish();
				return;
			}
		}
	}
}
