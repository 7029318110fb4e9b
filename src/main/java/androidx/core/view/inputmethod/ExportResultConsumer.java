package androidx.core.view.inputmethod;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.jalvolix.letterhead.ContentActivity;
import com.jalvolix.letterhead.R;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * Receives the exported image file on the main thread and offers it for sharing, as the PDF
 * export does.
 */
public final class ExportResultConsumer implements Consumer<Object> {
    public final ContentActivity activity;

    public ExportResultConsumer(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object result) {
        Uri uri = FileProvider.getUriForFile(activity, "com.jalvolix.letterhead.provider", (File) result);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.title_activity_export)));
    }
}
