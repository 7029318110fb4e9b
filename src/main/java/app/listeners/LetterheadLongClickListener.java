/*
 * Deletes a saved letterhead after a Yes/No confirmation. It first removes the letterhead's
 * database row, then submits a copy of the adapter's list without it, so the grid drops that cell.
 * No only closes the dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalvolix.letterhead.R;
import com.jalvolix.letterhead.models.Letterhead;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks whether to delete a saved letterhead; Yes deletes its row and drops it from the list.
 */
public final class LetterheadLongClickListener implements View.OnLongClickListener {
    public final LetterheadAdapter adapter;
    public final Letterhead letterhead;

    public LetterheadLongClickListener(LetterheadAdapter adapter, Letterhead letterhead) {
        this.adapter = adapter;
        this.letterhead = letterhead;
    }

    @Override
    public final boolean onLongClick(View v) {
        new AlertDialog.Builder(adapter.context)
                .setTitle(R.string.delete_letterhead_title)
                .setMessage(R.string.delete_letterhead_message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    letterhead.delete();
                    // A new list is needed because the adapter's current list cannot be edited,
                    // and submitList compares the new list against it to find what changed.
                    List<Letterhead> rest = new ArrayList<>(adapter.getCurrentList());
                    // remove() matches by Letterhead.equals, which compares the id and every
                    // field.
                    rest.remove(letterhead);
                    adapter.submitList(rest);
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
