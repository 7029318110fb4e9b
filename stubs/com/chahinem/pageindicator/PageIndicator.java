// Stand-in for the PageIndicator library, which no registry serves here: a row of dots, the selected
// page's darker.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Shows count dots and marks the selected page. */
public class PageIndicator extends View {
    /** The scroll listener attached for this indicator, if any. */
    public RecyclerView.OnScrollListener scrollListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private int count;
    private int selected;

    /**
     * The attributes are ignored here, so spacing, dot sizes and colours are fixed, whereas the
     * library reads them from its own styleable attributes.
     */
    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        selected = Math.max(0, Math.min(selected, this.count - 1));
        requestLayout();
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    /** Selects the page at position (kept within the pages). */
    public void selectPage(int position) {
        selected = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize((int) (count * 12 * dp) + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize((int) (16 * dp) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 12 * dp, x = (getWidth() - (count - 1) * step) / 2f, y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xFF424242 : 0xFFBDBDBD);
            canvas.drawCircle(x + i * step, y, (i == selected ? 4 : 3) * dp, paint);
        }
    }
}
