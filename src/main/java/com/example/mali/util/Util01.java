/*
 * Static helpers that play short view animations: click feedback for buttons and list items, and a
 * sliding welcome-screen effect. Each one builds an android.view.animation object, sets its
 * timing, and starts it on the given view. None of them keeps state or changes layout, so the
 * view's real bounds and touch area stay where they were while it animates.
 */
package com.example.mali.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class Util01 {
	
	public static void addViewClickEffect(View view){
		// The true argument makes the set share one interpolator with its children; with a single
		// child, the set only wraps that animation.
		AnimationSet animationSet = new AnimationSet(true);
		Animation alphaAnimation2 = new ScaleAnimation(1.0f,0.8f,
				1.0f,0.8f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);

		alphaAnimation2.setDuration(500);
		
		//RepeatMode为2，逆向播放回动画初始状态。
		alphaAnimation2.setRepeatMode(2);
		
		// With reverse mode and a repeat count of 1, the shrink to 80% around the view's centre
		// plays for 500 ms and then plays backwards for another 500 ms, so one click takes about
		// 1000 ms and ends at full size.
		alphaAnimation2.setRepeatCount(1);
		
		animationSet.addAnimation(alphaAnimation2);
		view.startAnimation(animationSet);
	}
	
	
	public static void addListViewItemClickEffect(View view){
		AnimationSet animationSet = new AnimationSet(true);
		// Fades from opaque to 30% over 100 ms; no fillAfter is set, so the view jumps back to
		// full opacity when the animation ends.
		Animation alphaAnimation2 = new AlphaAnimation(1,0.3f);
		alphaAnimation2.setDuration(100);
		animationSet.addAnimation(alphaAnimation2);
		view.startAnimation(animationSet);
	}
	
	//欢迎页移动的动画效果
	public static void addWelcomeGotoNextStageAnimation00(final View view){
		
		// Slides horizontally from half the parent's width to the right back to the view's own
		// position; both vertical values are zero, so it never moves up or down.
		Animation  translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0.5f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
		translateAnimation.setDuration(6000);
		   // 设置时间插值器  
		translateAnimation.setInterpolator(new BounceInterpolator());
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				// Makes the view INVISIBLE as soon as the slide begins; none of these callbacks
				// sets it visible again.
				view.setVisibility(View.INVISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
			}
		});
	   view.startAnimation(translateAnimation);  
	}
}
