/*
 * Applies the tapped template to the adapter's Letterhead, saves it, and moves on to
 * FolderTemplateChangeActivity for the same letterhead id.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.k0_2;
import com.jalvolix.letterhead.FolderTemplateChangeActivity;

public final class TemplateSelectClickListener implements View.OnClickListener {
    public final LetterheadTemplateAdapter.TemplateViewHolder holder;

    public TemplateSelectClickListener(LetterheadTemplateAdapter.TemplateViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        LetterheadTemplateAdapter adapter = holder.adapter;

        Log.e("templatenumber", Integer.toString(holder.templateNumber));
        // templateNumber is read at click time, so it reflects the last bind of this holder.
        adapter.letterhead.setLetterheadtype(holder.templateNumber);
        // Saved before the next activity starts, because that activity is passed only the id, not
        // the new type.
        adapter.letterhead.save();
        long id =((Activity) adapter.context).getIntent().getLongExtra("letterhead_id", 0);
        Intent intent = new Intent(adapter.context, FolderTemplateChangeActivity.class);
        intent.putExtra("letterhead_id", id);
        // The template chooser finishes right after starting the next screen, so Back skips it.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).finish();
        k0_2.y((Activity) adapter.context);

    }
}
