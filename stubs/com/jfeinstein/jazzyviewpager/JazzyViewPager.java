// Stand-in for the JazzyViewPager library (com.jfeinstein.jazzyviewpager.JazzyViewPager): a ViewPager with named page-turn effects.
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A support ViewPager whose pages turn with a named effect, applied by a PageTransformer. The
 * adapter registers each page it makes under its position (setObjectForPosition), and finds the
 * page's view again by position (findViewFromObject), e.g. to remove it in destroyItem.
 */
public class JazzyViewPager extends ViewPager {

	/** The page-turn effects, by the names the callers use. */
	public enum TransitionEffect {
		Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut, RotateUp, RotateDown,
		Accordion
	}

	private TransitionEffect effect = TransitionEffect.Standard;
	private final Map<Integer, Object> objects = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context) {
		this(context, null);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPageTransformer(true, new ViewPager.PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				applyEffect(page, position);
			}
		});
	}

	public void setTransitionEffect(TransitionEffect effect) {
		this.effect = effect == null ? TransitionEffect.Standard : effect;
		for (int i = 0; i < getChildCount(); i++) {
			reset(getChildAt(i));
		}
		// Let the transformer run again with the new effect.
		requestLayout();
	}

	/** Registers the page object the adapter made for a position. */
	public void setObjectForPosition(Object object, int position) {
		// Drops pages that are no longer in the pager, so the table does not grow with each swipe.
		for (Iterator<Map.Entry<Integer, Object>> it = objects.entrySet().iterator(); it.hasNext();) {
			Object o = it.next().getValue();
			if (o instanceof View && ((View) o).getParent() == null) {
				it.remove();
			}
		}
		objects.put(position, object);
	}

	/** The pager's child view holding the page registered for a position, or null. */
	public View findViewFromObject(int position) {
		Object object = objects.get(position);
		if (object == null) {
			return null;
		}
		PagerAdapter adapter = getAdapter();
		if (adapter != null) {
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (adapter.isViewFromObject(child, object)) {
					return child;
				}
			}
		}
		return object instanceof View ? (View) object : null;
	}

	private static void reset(View page) {
		page.setTranslationX(0);
		page.setTranslationY(0);
		page.setRotation(0);
		page.setRotationX(0);
		page.setRotationY(0);
		page.setScaleX(1);
		page.setScaleY(1);
		page.setAlpha(1);
		page.setPivotX(page.getWidth() / 2f);
		page.setPivotY(page.getHeight() / 2f);
	}

	/**
	 * Position is the page's place relative to the current page: 0 is centred, -1 a page to the
	 * left, 1 a page to the right. Each effect leaves a centred page untouched.
	 */
	private void applyEffect(View page, float position) {
		reset(page);
		float p = Math.max(-1f, Math.min(1f, position));
		float w = page.getWidth();
		float h = page.getHeight();
		float a = Math.abs(p);
		switch (effect) {
		case Tablet:
			page.setRotationY(-30f * p);
			break;
		case CubeIn:
			// Turns about the far edges: the faces of a cube seen from inside.
			page.setPivotX(p < 0 ? 0 : w);
			page.setPivotY(h / 2f);
			page.setRotationY(-90f * p);
			break;
		case CubeOut:
			// Turns about the shared edge: the faces of a cube seen from outside.
			page.setPivotX(p < 0 ? w : 0);
			page.setPivotY(h / 2f);
			page.setRotationY(90f * p);
			break;
		case FlipVertical:
			// Stays in place and turns about the horizontal axis; the back half is hidden.
			page.setTranslationX(-w * p);
			page.setRotationX(180f * p);
			page.setAlpha(a < 0.5f ? 1f : 0f);
			break;
		case FlipHorizontal:
			page.setTranslationX(-w * p);
			page.setRotationY(180f * p);
			page.setAlpha(a < 0.5f ? 1f : 0f);
			break;
		case Stack:
			// The next page waits under the current one, which slides away over it.
			if (p > 0) {
				page.setTranslationX(-w * p);
				float s = 1f - 0.2f * p;
				page.setScaleX(s);
				page.setScaleY(s);
			}
			break;
		case ZoomIn: {
			float s = 1f - 0.5f * a;
			page.setScaleX(s);
			page.setScaleY(s);
			page.setAlpha(1f - a);
			break;
		}
		case ZoomOut: {
			float s = 1f + 0.5f * a;
			page.setScaleX(s);
			page.setScaleY(s);
			page.setAlpha(1f - a);
			break;
		}
		case RotateUp:
			page.setPivotX(w / 2f);
			page.setPivotY(0);
			page.setRotation(-15f * p);
			break;
		case RotateDown:
			page.setPivotX(w / 2f);
			page.setPivotY(h);
			page.setRotation(15f * p);
			break;
		case Accordion:
			// Pinned at the shared edge, each page squeezes into the room left to it, like bellows.
			page.setPivotX(p < 0 ? w : 0);
			page.setScaleX(1f - a);
			break;
		case Standard:
		default:
			break;
		}
	}
}
