/*
 * Small helpers the screens share: toasts (one with a given typeface) and the click effect.
 */
package com.example.mali.shipin.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mali.util.Util01;

public class Util {

	public static void showToast(String text, Context context) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** A toast whose text is drawn in the given typeface. */
	public static void showToastOne(String text, Context context, Typeface typeface) {
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setTypeface(typeface);
		textView.setTextColor(0xFFFFFFFF);
		textView.setBackgroundColor(0xCC000000);
		textView.setPadding(30, 20, 30, 20);
		Toast toast = new Toast(context);
		toast.setView(textView);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void addViewClickEffect(View view) {
		Util01.addViewClickEffect(view);
	}
}
