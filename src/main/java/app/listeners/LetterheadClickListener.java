/*
 * Sends the tapped row's letterhead to SavedProfileActivity by database id. The id travels under
 * "letterhead_id", the same key the tests use to start ContentActivity and EditorActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jalvolix.letterhead.SavedProfileActivity;
import com.jalvolix.letterhead.models.Letterhead;

/**
 * Opens a saved letterhead for editing.
 */
public final class LetterheadClickListener implements View.OnClickListener {
    public final LetterheadAdapter adapter;
    public final Letterhead letterhead;

    public LetterheadClickListener(LetterheadAdapter adapter, Letterhead letterhead) {
        this.adapter = adapter;
        this.letterhead = letterhead;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's context starts the screen, because the listener holds no activity of its
        // own.
        Intent intent = new Intent(adapter.context, SavedProfileActivity.class);
        intent.putExtra("letterhead_id", letterhead.getId());
        adapter.context.startActivity(intent);
    }
}
