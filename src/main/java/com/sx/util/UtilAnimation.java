/*
 * View animations: the bottom panel's slide in and out (the animation is cleared when done, so the
 * view stays where it ended), and the click effect.
 */
package com.sx.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.example.mali.util.Util01;

public class UtilAnimation {

	public static void addBottomMoveInAnimation(final View view) {
		view.setVisibility(View.VISIBLE);
		slide(view, 1f, 0f, View.VISIBLE);
	}

	public static void addBottomMoveOutAnimation(final View view) {
		slide(view, 0f, 1f, View.GONE);
	}

	private static void slide(final View view, float fromY, float toY, final int endVisibility) {
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(300);
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation a) {
			}

			public void onAnimationRepeat(Animation a) {
			}

			public void onAnimationEnd(Animation a) {
				view.clearAnimation();
				view.setVisibility(endVisibility);
			}
		});
		view.startAnimation(animation);
	}

	public static void addViewClickEffect(View view) {
		Util01.addViewClickEffect(view);
	}
}
