/*
 * Callable that draws the ContentActivity's WebView into a new bitmap at the view's current size.
 * The export chain runs it through Observable.fromCallable.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.jalvolix.letterhead.ContentActivity;

import java.util.concurrent.Callable;

public final class ViewSnapshotTask implements Callable {
    public final ContentActivity activity;

    public ViewSnapshotTask(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        // ARGB_8888 uses 4 bytes per pixel, so 1080x1920 takes about 8.3 MB. createBitmap throws
        // if the width or height is 0, as it is before layout.
        Bitmap bitmap = Bitmap.createBitmap(activity.webView.getWidth(), activity.webView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        activity.webView.draw(canvas);

        return bitmap;
    }
}
