/*
 * Handles the choice made in the export dialog for a ContentActivity's page. Option 0 prints the
 * activity's WebView to an A4 PDF through PdfLayoutCallback and PdfExporter, then opens a share
 * chooser once PdfExporter reports the file written. Any other option snapshots the WebView with
 * ViewSnapshotTask and maps the bitmap through BitmapObservableMapper on the io scheduler. The
 * result goes to ExportResultConsumer on the main thread, and failures go to ErrorConsumer.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import androidx.core.content.FileProvider;

import com.android.billingclient.api.k0_2;
import com.jalvolix.letterhead.ContentActivity;
import com.jalvolix.letterhead.R;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import print.PdfExporter;
import print.PdfLayoutCallback;
import reporting.ErrorConsumer;
import reporting.ErrorReporter;

public final class ExportDialogClickListener implements DialogInterface.OnClickListener {
    public final ContentActivity.ContentMenuHandler host;

    public ExportDialogClickListener(ContentActivity.ContentMenuHandler host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final ContentActivity contentActivity = host.activity;

        // The first option shares the page as a PDF; any other renders it to a bitmap in the background.
        if (which == 0) {
            // Changed before the print adapter is created, so the printed layout sees the new
            // setting.
            contentActivity.webView.getSettings().setUseWideViewPort(false);
            // A4 paper at 600x600 dpi with no minimum margins.
            PrintAttributes attr = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // The PDF goes to files/JalvolixLetterHeadMaker/letterhead.pdf in app-private storage.
            // pdfFile below must name the same path that PdfLayoutCallback is given.
            File file = new File(contentActivity.getFilesDir(), "JalvolixLetterHeadMaker");
            PdfExporter printListener = new PdfExporter(attr);
            PrintDocumentAdapter printAdapter = contentActivity.webView.createPrintDocumentAdapter("ResumeTest Document");

            PdfLayoutCallback adapter = new PdfLayoutCallback(printListener, printAdapter, file, "letterhead.pdf");
            File pdfFile = new File(file + "/letterhead.pdf");

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // FileProvider.getUriForFile throws IllegalArgumentException if this authority or path
            // is not configured. The read-permission flag lets the receiving app open the content
            // URI.
            Uri uri = FileProvider.getUriForFile(contentActivity, "com.jalvolix.letterhead.provider", pdfFile);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            k0_2.m();
            // The share starts once the PDF is written. A failed chooser is reported, not thrown.
            printListener.onWritten = () -> {
                try {
                    contentActivity.startActivity(Intent.createChooser(shareIntent, contentActivity.getString(R.string.title_activity_export)));
                } catch (Exception ex) {
                    ErrorReporter.report(ex);
                }
            };
            // onWritten is assigned before layout starts, so it is in place when the write
            // finishes. The null old attributes, cancellation signal and extras request a fresh
            // layout that cannot be cancelled.
            printAdapter.onLayout(null, attr, null, adapter, null);
        } else {
            ViewSnapshotTask snapshotTask = new ViewSnapshotTask(contentActivity);
            BitmapObservableMapper mapper = new BitmapObservableMapper(contentActivity);
            // The work is subscribed on the background scheduler and results are delivered on the
            // main looper.
            Observable<Object> observed = Observable.fromCallable(snapshotTask)
                    .flatMapSingle(mapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            ExportResultConsumer onResult = new ExportResultConsumer(contentActivity);
            ErrorConsumer onError = new ErrorConsumer();
            // Errors anywhere in the chain, including a failed snapshot, reach ErrorConsumer
            // rather than being thrown. The Disposable is kept in the activity's disposables.
            Disposable observer = observed.subscribe(onResult, onError);
            contentActivity.disposables.add(observer);
        }
    }
}
