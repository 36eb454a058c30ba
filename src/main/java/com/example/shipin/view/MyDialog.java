/*
 * A dialog showing a view the caller inflated, in the given theme; the content is set here so the
 * caller can reach its children before show().
 */
package com.example.shipin.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class MyDialog extends Dialog {

	public MyDialog(Context context, View layout, int style) {
		super(context, style);
		setContentView(layout);
	}
}
