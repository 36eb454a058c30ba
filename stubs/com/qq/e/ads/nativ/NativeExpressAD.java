/*
 * Stand-in for the Tencent GDT ads SDK's native express ad loader (com.qq.e.ads.nativ.NativeExpressAD,
 * the constructor form that takes an app id). It never serves an ad: loadAD answers on the main
 * thread with onNoAD.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {

	private static final int NO_AD_ERROR_CODE = 5004;

	private final NativeExpressADListener listener;
	private VideoOption videoOption;

	public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
		this.listener = listener;
	}

	public void setVideoOption(VideoOption videoOption) {
		this.videoOption = videoOption;
	}

	public void loadAD(int count) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onNoAD(new AdError(NO_AD_ERROR_CODE, "no ad: ads are not served in this build"));
				}
			}
		});
	}

	public interface NativeExpressADListener {

		void onNoAD(AdError error);

		void onADLoaded(List<NativeExpressADView> views);

		void onRenderFail(NativeExpressADView view);

		void onRenderSuccess(NativeExpressADView view);

		void onADExposure(NativeExpressADView view);

		void onADClicked(NativeExpressADView view);

		void onADClosed(NativeExpressADView view);

		void onADLeftApplication(NativeExpressADView view);

		void onADOpenOverlay(NativeExpressADView view);

		void onADCloseOverlay(NativeExpressADView view);
	}
}
