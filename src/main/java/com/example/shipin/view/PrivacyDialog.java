/*
 * A dialog holding the given layout (set here, so its views can be found before show()), in the
 * dialog style, not cancelled by a touch outside.
 */
package com.example.shipin.view;

import android.app.Dialog;
import android.content.Context;

import com.android.mali.tangshi.songci.R;

public class PrivacyDialog extends Dialog {

	public PrivacyDialog(Context context, int layoutId) {
		super(context, R.style.dialog);
		setContentView(layoutId);
		setCanceledOnTouchOutside(false);
	}
}
