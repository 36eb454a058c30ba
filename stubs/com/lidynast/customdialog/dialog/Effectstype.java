// Stand-in for the customdialog effects library (com.lidynast.customdialog.dialog.Effectstype): the named dialog entrance effects.
package com.lidynast.customdialog.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.lidynast.customdialog.dialog.effects.BaseEffects;

/**
 * The dialog entrance effects the callers name. Slideleft slides the content in from the left,
 * Slideright from the right, each fading in on the way.
 */
public enum Effectstype {

	Slideleft(-1), Slideright(1);

	private final int side;

	Effectstype(int side) {
		this.side = side;
	}

	/** A new animation of this effect. */
	public BaseEffects getAnimator() {
		final int from = side;
		return new BaseEffects() {
			@Override
			protected Animator makeAnimator(View view) {
				// The view is often started before its dialog is shown, so it may not be measured
				// yet; then it comes in from the screen's edge.
				float width = view.getWidth() > 0 ? view.getWidth()
						: view.getResources().getDisplayMetrics().widthPixels;
				AnimatorSet set = new AnimatorSet();
				set.playTogether(ObjectAnimator.ofFloat(view, "translationX", from * width, 0),
						ObjectAnimator.ofFloat(view, "alpha", 0, 1));
				return set;
			}
		};
	}
}
