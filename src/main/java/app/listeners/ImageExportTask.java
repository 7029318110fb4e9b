/*
 * Writes the snapshot bitmap to disk and returns the file. BitmapObservableMapper runs this task
 * on the io scheduler, and ExportResultConsumer reads the returned File to name it in a toast.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.jalvolix.letterhead.ContentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Background task of the image export: writes the snapshot bitmap as
 * files/JalvolixLetterHeadMaker/letterhead.png and returns that file.
 */
public final class ImageExportTask implements Callable<Object> {
    public final ContentActivity activity;
    public final Bitmap bitmap;

    public ImageExportTask(ContentActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public Object call() throws IOException {
        // FileListAdapter lists this same folder.
        File dir = new File(activity.getFilesDir(), "JalvolixLetterHeadMaker");
        dir.mkdirs();
        // The name is fixed, so each export overwrites the previous image.
        File file = new File(dir, "letterhead.png");
        // try-with-resources closes the stream even when compress throws, and an IOException
        // leaves call() for the subscriber's error path instead of being caught here.
        try (FileOutputStream output = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        return file;
    }
}
