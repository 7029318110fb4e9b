// Stand-in for the CarouselLayoutManager library, which no registry serves here: a horizontal
// LinearLayoutManager that sizes items to a share of the width and tells a post-layout listener each
// child's distance from the centre after every layout and scroll.
package com.azoft.carousellayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Horizontal carousel; settings.maxVisibleItems items share the width (1: each item fills it). */
public class CarouselLayoutManager extends LinearLayoutManager {
    /** Adjusts a child after layout; offset is its centre's distance from the list's centre in item widths. */
    public interface PostLayoutListener {
        void transformChild(View child, float offset);
    }

    /** Layout settings. */
    public static class Settings {
        /** Maximum number of items visible across the width. */
        public int maxVisibleItems = 3;
    }

    public PostLayoutListener postLayoutListener;
    public Settings settings = new Settings();

    /**
     * The list is always horizontal and never circular here, whereas the library's constructor
     * takes the orientation and can also make the layout circular.
     */
    public CarouselLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        Rect in = new Rect();
        calculateItemDecorationsForChild(child, in); // also refreshes the insets the layout reads
        int width = (getWidth() - getPaddingLeft() - getPaddingRight()) / Math.max(1, settings.maxVisibleItems) - lp.leftMargin - lp.rightMargin - in.left - in.right;
        child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY), getChildMeasureSpec(getHeight(), getHeightMode(),
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + in.top + in.bottom + heightUsed, lp.height, false));
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        applyListener();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        applyListener();
        return scrolled;
    }

    private void applyListener() {
        if (postLayoutListener == null) return;
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getDecoratedLeft(child), right = getDecoratedRight(child);
            postLayoutListener.transformChild(child, ((left + right) / 2f - centre) / Math.max(1, right - left));
        }
    }
}
