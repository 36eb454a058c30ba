/*
 * Puts a loaded native express ad into its container and renders it; with no ad, or when the ad
 * fails to render or is closed, the container is hidden.
 */
package com.example.superchengyu.listener;

import java.util.List;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

public class MyNativeExpressADListener implements NativeExpressAD.NativeExpressADListener {

	private final ViewGroup container;

	public MyNativeExpressADListener(ViewGroup container) {
		this.container = container;
	}

	public void onNoAD(AdError error) {
		container.setVisibility(View.GONE);
	}

	public void onADLoaded(List<NativeExpressADView> views) {
		if (views == null || views.isEmpty()) {
			container.setVisibility(View.GONE);
			return;
		}
		container.removeAllViews();
		container.setVisibility(View.VISIBLE);
		container.addView(views.get(0));
		views.get(0).render();
	}

	public void onRenderFail(NativeExpressADView view) {
		container.setVisibility(View.GONE);
	}

	public void onRenderSuccess(NativeExpressADView view) {
	}

	public void onADExposure(NativeExpressADView view) {
	}

	public void onADClicked(NativeExpressADView view) {
	}

	public void onADClosed(NativeExpressADView view) {
		container.removeAllViews();
		container.setVisibility(View.GONE);
	}

	public void onADLeftApplication(NativeExpressADView view) {
	}

	public void onADOpenOverlay(NativeExpressADView view) {
	}

	public void onADCloseOverlay(NativeExpressADView view) {
	}
}
