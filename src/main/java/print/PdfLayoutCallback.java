/*
 * Second step of a PDF export. When layout is done, it creates the target folder, opens
 * dir/fileName into the shared PdfExporter's output, and asks the same adapter to write every page
 * there. The exporter is the write callback and closes the file at the end.
 */
package print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileNotFoundException;

import reporting.ErrorReporter;

/**
 * Once the adapter has laid the document out, writes all its pages to dir/fileName.
 */
public final class PdfLayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {
    public final PdfExporter exporter;
    public final PrintDocumentAdapter adapter;
    public final File dir;
    public final String fileName;

    public PdfLayoutCallback(PdfExporter exporter, PrintDocumentAdapter adapter, File dir, String fileName) {
        this.exporter = exporter;
        this.adapter = adapter;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        // mkdirs() also creates missing parent folders and does nothing when the folder already
        // exists.
        dir.mkdirs();
        try {
            // CREATE makes the file if it is absent and TRUNCATE empties an existing one, so a
            // shorter PDF keeps no bytes of an older, longer one.
            exporter.output = ParcelFileDescriptor.open(new File(dir, fileName),
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE
                            | ParcelFileDescriptor.MODE_READ_WRITE);
            // The CancellationSignal is created fresh and never cancelled here.
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, exporter.output, new CancellationSignal(), exporter);
        } catch (FileNotFoundException e) {
            // If the file cannot be opened, the error is reported and no write starts, so the
            // exporter gets no callback and onWritten never runs.
            ErrorReporter.report(e);
        }
    }
}
