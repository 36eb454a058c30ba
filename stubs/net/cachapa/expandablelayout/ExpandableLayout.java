// Stand-in for the ExpandableLayout library (net.cachapa.expandablelayout.ExpandableLayout): a panel that expands and collapses.
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.mali.tangshi.songci.R;

/**
 * A FrameLayout that shows its children in full when expanded and takes no room when collapsed,
 * and animates its height (or width, with android:orientation="horizontal") between the two.
 * Layout attributes: el_duration (ms, default 300), el_expanded (default false), el_parallax
 * (0..1: how far the children slide along while the panel opens, default 1).
 */
public class ExpandableLayout extends FrameLayout {

	/** Told on each step of an expansion or collapse. */
	public interface OnExpansionUpdateListener {

		/**
		 * @param expansionFraction 0 collapsed .. 1 expanded
		 * @param state 0 collapsed, 1 collapsing, 2 expanding, 3 expanded
		 */
		void onExpansionUpdate(float expansionFraction, int state);
	}

	private static final int COLLAPSED = 0;
	private static final int COLLAPSING = 1;
	private static final int EXPANDING = 2;
	private static final int EXPANDED = 3;

	private int duration = 300;
	private float parallax = 1f;
	private int orientation = LinearLayout.VERTICAL;
	private float expansion;
	private int state;
	private ValueAnimator animator;
	private OnExpansionUpdateListener listener;

	public ExpandableLayout(Context context) {
		this(context, null);
	}

	public ExpandableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
			duration = a.getInt(R.styleable.ExpandableLayout_el_duration, duration);
			expansion = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false) ? 1f : 0f;
			parallax = Math.max(0f, Math.min(1f, a.getFloat(R.styleable.ExpandableLayout_el_parallax, parallax)));
			orientation = a.getInt(R.styleable.ExpandableLayout_android_orientation, orientation);
			a.recycle();
		}
		state = expansion == 0f ? COLLAPSED : EXPANDED;
	}

	public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
		this.listener = listener;
	}

	/** True when expanded or on the way there. */
	public boolean isExpanded() {
		return state == EXPANDING || state == EXPANDED;
	}

	public void expand() {
		animateTo(1f);
	}

	public void collapse() {
		animateTo(0f);
	}

	private void animateTo(final float target) {
		if (animator != null) {
			animator.cancel();
		}
		if (expansion == target) {
			setExpansion(target, target == 0f ? COLLAPSED : EXPANDED);
			return;
		}
		final int moving = target == 0f ? COLLAPSING : EXPANDING;
		animator = ValueAnimator.ofFloat(expansion, target);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator a) {
				setExpansion((Float) a.getAnimatedValue(), moving);
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			private boolean cancelled;

			@Override
			public void onAnimationCancel(Animator a) {
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator a) {
				if (!cancelled) {
					setExpansion(target, target == 0f ? COLLAPSED : EXPANDED);
				}
			}
		});
		state = moving;
		animator.start();
	}

	private void setExpansion(float fraction, int newState) {
		expansion = fraction;
		state = newState;
		requestLayout();
		if (listener != null) {
			listener.onExpansionUpdate(fraction, newState);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		boolean horizontal = orientation == LinearLayout.HORIZONTAL;
		int full = horizontal ? width : height;
		int shown = Math.round(full * expansion);
		// The children keep their full size and slide in as the panel opens.
		float offset = full * (1f - expansion) * parallax;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (horizontal) {
				child.setTranslationX(-offset);
			} else {
				child.setTranslationY(-offset);
			}
		}
		if (horizontal) {
			setMeasuredDimension(shown, height);
		} else {
			setMeasuredDimension(width, shown);
		}
	}
}
