// Stand-in for the customdialog effects library (com.lidynast.customdialog.dialog.effects.BaseEffects): a dialog entrance animation.
package com.lidynast.customdialog.dialog.effects;

import android.animation.Animator;
import android.view.View;

/**
 * One entrance animation of a dialog's content view. Effectstype.getAnimator() hands out a new
 * one; the caller sets the duration and starts it on the view, usually just before showing the
 * dialog.
 */
public abstract class BaseEffects {

	private long duration = 700;

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/** Runs the entrance on the view, from its start state to its resting place. */
	public void start(View view) {
		view.setTranslationX(0);
		view.setTranslationY(0);
		view.setAlpha(1);
		Animator animator = makeAnimator(view);
		animator.setDuration(duration);
		animator.start();
	}

	/** The animation of this effect on the view. */
	protected abstract Animator makeAnimator(View view);
}
