/*
 * Shows a long toast naming the exported file once the background write has emitted it.
 */
package app.listeners;

import android.widget.Toast;

import com.jalvolix.letterhead.ContentActivity;
import com.jalvolix.letterhead.R;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * Receives the exported image file on the main thread and tells the user where it was saved.
 */
public final class ExportResultConsumer implements Consumer<Object> {
    public final ContentActivity activity;

    public ExportResultConsumer(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object result) {
        // The result must be the File that ImageExportTask returns; only its name, for example
        // letterhead.png, fills the image_saved placeholder, so the user never sees the full path.
        String name = ((File) result).getName();
        Toast.makeText(activity, activity.getString(R.string.image_saved, name), Toast.LENGTH_LONG).show();
    }
}
