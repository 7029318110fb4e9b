// Stand-in for the CarouselLayoutManager library, which no registry serves here: zoom listener.
package com.azoft.carousellayoutmanager;

import android.view.View;

/** Shrinks each child by its distance from the centre: full size there, half one item away. */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {
    @Override
    public void transformChild(View child, float offset) {
        child.setScaleX(1f / (1f + Math.abs(offset)));
        child.setScaleY(1f / (1f + Math.abs(offset)));
    }
}
