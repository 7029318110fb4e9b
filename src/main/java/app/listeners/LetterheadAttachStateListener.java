/*
 * Toggles the saved-letterheads screen's empty-state button from RecyclerView attach and detach
 * events, not from data changes.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvolix.letterhead.SavedLetterheadActivity;

/**
 * Shows the empty-state button only while the list has no rows.
 */
public final class LetterheadAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final SavedLetterheadActivity activity;

    public LetterheadAttachStateListener(SavedLetterheadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        activity.emptyStateButton.setVisibility(View.GONE);
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
        // Rows also detach while scrolling, so the button comes back only when the adapter holds
        // zero items.
        if (activity.adapter.getItemCount() == 0) {
            activity.emptyStateButton.setVisibility(View.VISIBLE);
        }
    }
}
