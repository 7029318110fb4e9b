/*
 * Gives every grid cell the same inset on all four sides.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts 8dp of space around each grid cell.
 */
public final class LetterheadItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This converts dp to pixels. At density 2.0 it gives 16 px, and the cast truncates, so
        // 1.33 gives 10. Neighbouring cells add their insets, leaving 16dp between cells against
        // 8dp at the edges.
        int space = (int) (8 * parent.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
