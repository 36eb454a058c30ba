/*
 * Shows or hides Tencent GDT native express ads in a container the caller supplies, gated by
 * UtilAdsShow.judgeWhetherShowAds. showCustomAd and showSmallCustomAd share one path: skip a null
 * container, hide it for members, otherwise build a NativeExpressAD whose listener gets the
 * container, set muted Wi-Fi autoplay, then request one ad. showBackAd only finishes the activity,
 * and the other two show methods have empty bodies.
 */
package com.example.mali.util.fantizi;

import com.example.mali.util.UtilAdsShow;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.superchengyu.listener.MyNativeExpressADListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

public class UtilAd {



	public static void showBackAd(final Activity activity) {
		activity.finish();
	}

	public static void showXiaoMiBanner(final ViewGroup container) {

	}


	public static void showInScreenAd(Activity activity) {

	}

	/**
	 * When ads are shown the context must be an Activity, because it is cast for the ad and the
	 * toast and only NumberFormatException is caught. The literal IDs equal Constants.APPID and
	 * Constants.native_big.
	 */
	public static void showCustomAd(final ViewGroup viewGroup, final Context activity) {
		if (viewGroup != null) {
			if(!UtilAdsShow.judgeWhetherShowAds(activity)){
				// When judgeWhetherShowAds returns false the container is set to GONE and no
				// request is made.
				viewGroup.setVisibility(View.GONE);
			}else {
				try {
					// Width fills the parent and height wraps the ad content.
					NativeExpressAD nativeExpressAD = new NativeExpressAD(((Activity) activity), new ADSize((ActionBar.LayoutParams.FILL_PARENT), (ActionBar.LayoutParams.WRAP_CONTENT)), "YOUR_GDT_APP_ID", "5092554772861158", new MyNativeExpressADListener(viewGroup));
					com.qq.e.ads.cfg.VideoOption videoOption = new com.qq.e.ads.cfg.VideoOption.Builder()
							.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI network auto play
							.setAutoPlayMuted(true) // auto play muted
							.build();
					nativeExpressAD.setVideoOption(videoOption);
					// Requests one ad, after the video option is set so the load uses it.
					nativeExpressAD.loadAD(1);
				} catch (NumberFormatException e) {
					Log.w("ContentValues", "ad size invalid.");
					Toast.makeText(((Activity) activity), "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Same flow as showCustomAd; only the position ID differs, and it equals
	 * Constants.native_small.
	 */
	public static void showSmallCustomAd(final ViewGroup viewGroup, final Context activity) {
		if (viewGroup != null) {
			if(!UtilAdsShow.judgeWhetherShowAds(activity)){
				viewGroup.setVisibility(View.GONE);
			}else {
				try {
					// 宽度填满父容器，高度自适应
					NativeExpressAD nativeExpressAD = new NativeExpressAD(((Activity) activity), new ADSize((ActionBar.LayoutParams.FILL_PARENT), (ActionBar.LayoutParams.WRAP_CONTENT)), "YOUR_GDT_APP_ID", "7092851762066117", new MyNativeExpressADListener(viewGroup));
					com.qq.e.ads.cfg.VideoOption videoOption = new com.qq.e.ads.cfg.VideoOption.Builder()
							.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI network auto play
							.setAutoPlayMuted(true) // auto play muted
							.build();
					nativeExpressAD.setVideoOption(videoOption);
					nativeExpressAD.loadAD(1);
				} catch (NumberFormatException e) {
					Log.w("ContentValues", "ad size invalid.");
					Toast.makeText(((Activity) activity), "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

}
