/*
 * A small loading dialog (spinner and message) shown while a lookup runs.
 */
package com.sx.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;

/**
 * The class itself holds no state: each dialog comes from createLoadingDialog, and the caller
 * keeps it for closeDialog.
 */
public class WeiboDialogUtils {

	/**
	 * The layout is built in code: a centred vertical box with 40-pixel padding on translucent
	 * black, a spinner above white message text. The dialog is shown before it is returned, and it
	 * can't be cancelled by back or an outside tap, so the caller must close it.
	 */
	public static Dialog createLoadingDialog(Context context, String message) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(40, 40, 40, 40);
		layout.setBackgroundColor(0xCC000000);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText(message);
		text.setTextColor(0xFFFFFFFF);
		layout.addView(text);
		Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(layout);
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	public static void closeDialog(Dialog dialog) {
		// A null dialog or one that is already hidden is skipped, so a second call does nothing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
