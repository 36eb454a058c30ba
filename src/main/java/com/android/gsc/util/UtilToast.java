/*
 * Toasts of the poem browser that need no Context from the caller (they use the application's).
 */
package com.android.gsc.util;

import android.widget.Toast;

import com.android.gsc.AppContext;

public class UtilToast {

	public static void showToast(String text) {
		Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
	}
}
