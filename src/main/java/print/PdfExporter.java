/*
 * output is filled by PdfLayoutCallback just before onWrite. onWritten must be assigned before the
 * write can finish, because onWriteFinished runs it directly. A failed write closes the file but
 * skips onWritten.
 */
package print;

import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import java.io.IOException;

import reporting.ErrorReporter;

/**
 * Writes a print adapter's pages as a PDF with the given attributes; PdfLayoutCallback starts the
 * write once the layout is done, and this callback closes the file when the write ends, then runs
 * onWritten if it succeeded.
 */
public final class PdfExporter extends PrintDocumentAdapter.WriteResultCallback {
    public final PrintAttributes attributes;
    /** The file being written. */
    public ParcelFileDescriptor output;
    /** Run once the write has finished and the file is closed. */
    public Runnable onWritten;

    public PdfExporter(PrintAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public void onWriteFinished(PageRange[] pages) {
        close();
        onWritten.run();
    }

    @Override
    public void onWriteFailed(CharSequence error) {
        close();
    }

    private void close() {
        try {
            output.close();
        } catch (IOException e) {
            // A failed close is reported, not thrown, so onWritten still runs after a successful
            // write.
            ErrorReporter.report(e);
        }
    }
}
