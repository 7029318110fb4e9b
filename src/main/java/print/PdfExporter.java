package print;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

/**
 * Writes a print adapter's pages as a PDF with the given attributes; PdfLayoutCallback starts the
 * write once the layout is done, and this callback ends it.
 */
public final class PdfExporter extends PrintDocumentAdapter.WriteResultCallback {
    public final PrintAttributes attributes;

    public PdfExporter(PrintAttributes attributes) {
        this.attributes = attributes;
    }
}
