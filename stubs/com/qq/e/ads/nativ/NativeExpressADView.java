/*
 * Stand-in for the Tencent GDT ads SDK's rendered ad view (com.qq.e.ads.nativ.NativeExpressADView).
 * The stand-in NativeExpressAD never serves an ad, so none is ever made; it exists for the
 * listener's callbacks.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

	public NativeExpressADView(Context context) {
		super(context);
	}

	public void render() {
	}

	public void destroy() {
		removeAllViews();
	}
}
