/*
 * Slide animations of the poem browser's side panels: the kind panel of the works page comes in
 * from the left, the "more" panel of a poem from the right. The view's visibility changes at once;
 * the animation shows the move.
 */
package com.android.gsc.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class Util {

	private static final long DURATION = 300;

	/**
	 * Shows the view, sliding in from its left edge.
	 */
	public static void moveInLeft(View view) {
		view.setVisibility(View.VISIBLE);
		view.startAnimation(slide(-1f, 0f));
	}

	/**
	 * Hides the view, sliding out over its left edge.
	 */
	public static void moveOutLeft(View view) {
		view.startAnimation(slide(0f, -1f));
		view.setVisibility(View.GONE);
	}

	/**
	 * Shows the view, sliding in from its right edge.
	 */
	public static void moveInRight(View view) {
		view.setVisibility(View.VISIBLE);
		view.startAnimation(slide(1f, 0f));
	}

	/**
	 * Hides the view, sliding out over its right edge.
	 */
	public static void moveOutRight(View view) {
		view.startAnimation(slide(0f, 1f));
		view.setVisibility(View.GONE);
	}

	private static Animation slide(float fromX, float toX) {
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
				Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(DURATION);
		return animation;
	}
}
