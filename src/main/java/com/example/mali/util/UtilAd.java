/*
 * Loads native express ads into a given container, and builds an exit confirmation dialog that
 * holds one. Each ad method returns at once on a null container, then asks UtilAdsShow whether ads
 * should appear and hides the container for VIP users. Otherwise it creates a full-width,
 * auto-height NativeExpressAD for the configured app id and a placement id, with a
 * MyNativeExpressADListener bound to the container. It then sets muted, WiFi-only video autoplay
 * and requests one ad. The four ad methods differ only in placement: the big one uses native_big
 * and the others use native_small.
 */
package com.example.mali.util;

import com.example.shipin.view.MyDialog;
import android.app.Activity;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.example.superchengyu.listener.MyNativeExpressADListener;
import com.mali.corporation.superchengyucidian.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

public class UtilAd {
	
	private static final String TAG = "ContentValues";
	
	/**
	 * Only finishes the activity; it loads no ad.
	 */
	public static void showBackAd(Activity activity) {
		activity.finish();
	}
	
	
	
	public static void showInScreenAd(){
		
	}
	/**
	 * Uses the native_big placement id; the container is handed only to the listener, so what
	 * appears in it depends on that callback object.
	 */
	public static void addBigNatiiveAd(ViewGroup container,
			final Activity activity) {
		if (container == null) {
			return;
		}
		// Returning here, before any ad object is built, means VIP users cause no ad request at
		// all; GONE also removes the container's space from the layout.
		if(UtilAdsShow.judgeWhetherShowAds(activity) == false){//vip看不到广告
		    container.setVisibility(View.GONE);
	        return;
		}
		try {
			NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(
					ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),Constants.APPID,
					Constants.native_big,
					new MyNativeExpressADListener(container));
			//和视频相关的方法，
			nativeExpressAD.setVideoOption(new VideoOption.Builder()
					.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI
																		// 环境下即自动播放
					.setAutoPlayMuted(true) // 自动播放时为静音
					.build());

			// The argument is the number of ads requested.
			nativeExpressAD.loadAD(1);
		} catch (NumberFormatException e) {
			Log.w(TAG, "ad size invalid.");
			Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
		}
	}
	
	

	/**
	 * Same flow as addBigNatiiveAd, but with the native_small placement id.
	 */
	public static void addNatiiveAd(ViewGroup container, final Activity activity) {
		if (container == null) {
			return;
		}
		if(UtilAdsShow.judgeWhetherShowAds(activity) == false){//vip看不到广告
		    container.setVisibility(View.GONE);
	        return;
		}
		try {
			NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(
					ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),Constants.APPID,
					Constants.native_small,
					new MyNativeExpressADListener(container));
			//和视频相关的方法，
			nativeExpressAD.setVideoOption(new VideoOption.Builder()
					.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI
																		// 环境下即自动播放
					.setAutoPlayMuted(true) // 自动播放时为静音
					.build());

			nativeExpressAD.loadAD(1);
		} catch (NumberFormatException e) {
			Log.w(TAG, "ad size invalid.");
			Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Does exactly what addNatiiveAd does; UtilDialog.showExitAppDialog calls this one.
	 */
	public static void showCustomAd(ViewGroup container, final Activity activity) {
		if (container == null) {
			return;
		}
		if(UtilAdsShow.judgeWhetherShowAds(activity) == false){//vip看不到广告
		    container.setVisibility(View.GONE);
	        return;
		}
		try {
			NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(
					ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),Constants.APPID,
					Constants.native_small,
					new MyNativeExpressADListener(container));
			//和视频相关的方法，
			nativeExpressAD.setVideoOption(new VideoOption.Builder()
					.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI
																		// 环境下即自动播放
					.setAutoPlayMuted(true) // 自动播放时为静音
					.build());

			nativeExpressAD.loadAD(1);
		} catch (NumberFormatException e) {
			Log.w(TAG, "ad size invalid.");
			Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Also identical to addNatiiveAd, using native_small.
	 */
	public static void showSmallCustomAd(ViewGroup container, final Activity activity) {
		if (container == null) {
			return;
		}
		if(UtilAdsShow.judgeWhetherShowAds(activity) == false){//vip看不到广告
		    container.setVisibility(View.GONE);
	        return;
		}
		try {
			NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(
					ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),Constants.APPID,
					Constants.native_small,
					new MyNativeExpressADListener(container));
			//和视频相关的方法，
			nativeExpressAD.setVideoOption(new VideoOption.Builder()
					.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI
																		// 环境下即自动播放
					.setAutoPlayMuted(true) // 自动播放时为静音
					.build());

			nativeExpressAD.loadAD(1);
		} catch (NumberFormatException e) {
			Log.w(TAG, "ad size invalid.");
			Toast.makeText(activity, "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
		}
	}

		/**
		 * 退出应用弹出的框
		 */
		public static void showExitAppDialog(final Activity activity) {
			//布局填充器
			LayoutInflater inflater = LayoutInflater.from(activity);
			// Inflated with a null parent, so the root's layout params from the XML are not
			// applied; the window width is set explicitly below instead.
			final View viewExitDialog = inflater.inflate(R.layout.exit_app_layout_cycd, null);
			
			final MyDialog dialog = new MyDialog(activity, viewExitDialog,
					R.style.dialog);

			Window dialogWindow = dialog.getWindow();
			
			/**
			 * 设置宽度 start
			 */
			//使用WindowManager获取DisplayMetrics()对象，通过此类得到屏幕的宽度和高度
			WindowManager m = activity.getWindowManager();
			Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
			android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
			// The width becomes 96% of the display width, truncated to int; for example, a 1080 px
			// screen gives (int)(1080 × 0.96) = 1036 px. The height keeps the window's default.
			p.width = (int) (d.getWidth() * 0.96);    //宽度设置为屏幕的0.96
			// The modified attributes must be written back to the window for the new width to take
			// effect.
			dialogWindow.setAttributes(p);
			/**
			 * 设置宽度 end
			 */

			
			ImageButton close_image = (ImageButton) viewExitDialog.findViewById(R.id.close_image);
			//关闭对话框的按钮
			close_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
						dialog.dismiss();
				}
			});
			
			
			
			Button about_us = (Button) viewExitDialog.findViewById(R.id.about_us);
			// The about_us button is relabelled as a cancel button and only dismisses the dialog.
			about_us.setText("取  消");
			Button close_button = (Button) viewExitDialog
					.findViewById(R.id.close_button);
			about_us.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			close_button.setText("退  出");
			close_button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Dismissing before finish removes the dialog's window while its activity
					// still exists.
					dialog.dismiss();
					((Activity)activity).finish();
				}
			});
			
			Button change_result_head = (Button) viewExitDialog.findViewById(R.id.change_result_head);
			change_result_head.setText("确定退出？");
			
			ViewGroup  container = (ViewGroup) viewExitDialog.findViewById(R.id.container);
			// Fills the dialog's container with the big native ad, or hides the container for VIP
			// users.
			addBigNatiiveAd(container,activity);
			
			// Not cancelable: neither the back key nor a touch outside closes it, so the user must
			// choose a button or the close icon.
			dialog.setCancelable(false);
			dialog.show();
		}
}
