/*
 * The launch pop-up of the start menu: a MyDialog at 96% of the screen width holding one native ad
 * (UtilAd hides the container for a VIP or when no ad comes), closed by its close icon.
 */
package com.example.mali.shipin.util;

import com.example.shipin.view.MyDialog;
import android.app.Activity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.android.mali.tangshi.songci.R;
import com.example.mali.util.UtilAd;

public class UtilDialog {

	public static void showTanKuangAdsDialog(final Activity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tan_kuang_ads_shipin, null);
		final MyDialog dialog = new MyDialog(activity, view, R.style.dialog);
		Window dialogWindow = dialog.getWindow();
		Display d = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = (int) (d.getWidth() * 0.96);
		dialogWindow.setAttributes(p);

		ImageButton close_image = (ImageButton) view.findViewById(R.id.close_image);
		close_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		UtilAd.addBigNatiiveAd((ViewGroup) view.findViewById(R.id.container), activity);
		dialog.show();
	}
}
