// Stand-in for the PageIndicator library's scroll listener, which no registry serves here.
package com.chahinem.pageindicator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** On each scroll, selects the indicator page of the item under the list's centre. */
public class ScrollListener extends RecyclerView.OnScrollListener {
    private final PageIndicator indicator;

    public ScrollListener(PageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        View child = rv.findChildViewUnder(rv.getWidth() / 2f, rv.getHeight() / 2f);
        int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
        if (position != RecyclerView.NO_POSITION && position != indicator.getSelected()) indicator.selectPage(position);
    }
}
