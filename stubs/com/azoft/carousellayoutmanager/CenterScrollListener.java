// Stand-in for the CarouselLayoutManager library's centring scroll listener, which no registry
// serves here.
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** When scrolling stops, smooth-scrolls the item under the list's centre to the centre. */
public class CenterScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        View child = rv.findChildViewUnder(rv.getWidth() / 2f, rv.getHeight() / 2f);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || child == null || rv.getLayoutManager() == null) return;
        // This works with any layout manager, whereas the library's listener acts only when the
        // list uses CarouselLayoutManager.
        if (rv.getLayoutManager().canScrollHorizontally()) {
            rv.smoothScrollBy((child.getLeft() + child.getRight() - rv.getWidth()) / 2, 0);
        } else {
            rv.smoothScrollBy(0, (child.getTop() + child.getBottom() - rv.getHeight()) / 2);
        }
    }
}
