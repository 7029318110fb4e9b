package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import androidx.constraintlayout.core.state.ErrorConsumer;
import androidx.core.content.FileProvider;
import androidx.core.view.inputmethod.ExportResultConsumer;

import com.android.billingclient.api.AppSession;
import com.android.billingclient.api.ArgumentChecks;
import com.applovin.exoplayer2.a.BitmapObservableMapper;
import com.jalvolix.letterhead.ContentActivity;
import com.jalvolix.letterhead.R;

import java.io.File;

import fuseable.ScalarCallable;
import mainthread.LooperScheduler;
import mainthread.MainThreadSchedulers;
import observable.CallableStream;
import observable.EmptyStream;
import observable.FlatMappedStream;
import observable.ObserveOnStream;
import observable.ScalarMappedStream;
import observable.SubscribeOnStream;
import observers.CallbackObserver;
import print.PdfExporter;
import print.PdfLayoutCallback;
import reactive.BufferConfig;
import reactive.Stream;
import reactive.TaskScheduler;
import reporting.ErrorReporter;
import schedulers.WorkerSchedulers;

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
            // Lays the page out at the view's own width rather than a wide viewport before the
            // print adapter is created. Nothing here turns it back on.
            contentActivity.webView.getSettings().setUseWideViewPort(false);
            // A4 at 600x600 dpi with no margins.
            PrintAttributes attr = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // FileListAdapter lists this same folder, so both names must stay in sync.
            File file = new File(contentActivity.getFilesDir(), "JalvolixLetterHeadMaker");
            PdfExporter printListener = new PdfExporter(attr);
            PrintDocumentAdapter printAdapter = contentActivity.webView.createPrintDocumentAdapter("ResumeTest Document");

            // The file name given here must match the path built for pdfFile below.
            PdfLayoutCallback adapter = new PdfLayoutCallback(printListener, printAdapter, file, "letterhead.pdf");
            // No old attributes, cancellation signal or extras are passed.
            printAdapter.onLayout(null, attr, null, adapter, null);
            File pdfFile = new File(file + "/letterhead.pdf");

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The authority must match a declared FileProvider whose paths cover this folder, or
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(contentActivity, "com.jalvolix.letterhead.provider", pdfFile);
            // Lets the receiving app read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            AppSession.beforeShare();
            // A failed chooser is reported, not thrown, so the dialog click still returns
            // normally.
            try {
                contentActivity.startActivity(Intent.createChooser(shareIntent, contentActivity.getString(R.string.title_activity_export)));
            } catch (Exception ex) {
                ErrorReporter.report(ex);
            }
        } else {
            ViewSnapshotTask snapshotTask = new ViewSnapshotTask(contentActivity);
            CallableStream callableStream = new CallableStream<>(snapshotTask);
            BitmapObservableMapper mapper = new BitmapObservableMapper(contentActivity);
            int bufferSize = BufferConfig.bufferSize;
            ArgumentChecks.requirePositive(Integer.MAX_VALUE, "maxConcurrency");
            ArgumentChecks.requirePositive(bufferSize, "bufferSize");
            Stream mapped;
            // A scalar source is called right here on the calling thread. A null result gives an
            // empty stream, and any other value is mapped directly.
            if ((Object) callableStream instanceof ScalarCallable) {
                Object value = ((ScalarCallable) (Object) callableStream).call();
                if (value == null) {
                    mapped = EmptyStream.INSTANCE;
                } else {
                    mapped = new ScalarMappedStream<>(mapper, value);
                }
            } else {
                mapped = new FlatMappedStream<>(callableStream, mapper, bufferSize);
            }
            TaskScheduler background = WorkerSchedulers.background;
            if (background == null) {
                throw new NullPointerException("scheduler is null");
            }
            // The work is subscribed on the background scheduler and results are delivered on the
            // main looper. Each scheduler must be non-null.
            SubscribeOnStream subscribeOn = new SubscribeOnStream<>(mapped, background);
            LooperScheduler mainThread = MainThreadSchedulers.main;
            if (mainThread == null) {
                throw new NullPointerException("scheduler == null");
            }
            ArgumentChecks.requirePositive(bufferSize, "bufferSize");
            Stream observed = new ObserveOnStream<>(subscribeOn, mainThread, bufferSize);
            ExportResultConsumer onResult = new ExportResultConsumer(contentActivity);
            ErrorConsumer onError = new ErrorConsumer(8);
            CallbackObserver observer = new CallbackObserver<>(onResult, onError);
            observed.subscribe(observer);
            // The observer is kept in the activity's disposables.
            contentActivity.disposables.add(observer);
        }
    }
}
