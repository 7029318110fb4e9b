// Stand-in for the CarouselLayoutManager library, which no registry serves here (obfuscated name): zoom listener.
package com.azoft.carousellayoutmanager;

import android.view.View;

/** Shrinks each child by its distance from the centre: full size there, half one item away. */
public class a_2 implements CarouselLayoutManager.PostLayoutListener {
    @Override
    public void a(View child, float offset) {
        child.setScaleX(1f / (1f + Math.abs(offset)));
        child.setScaleY(1f / (1f + Math.abs(offset)));
    }
}
