/*
 * Reuses ContentActivity's page and, once loading ends, sends the WebView's own print adapter to
 * the system print manager. The app's name serves as both the job name and the document name.
 */
package com.jalvolix.letterhead;

import android.content.Context;
import android.os.Bundle;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Prints the letterhead named by the "letterhead_id" extra through Android's print framework. The
 * page is rendered as on ContentActivity and handed to the print manager once it has loaded.
 */
public class PrintActivity extends ContentActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // super comes first so ContentActivity's webView exists before a client is set. This
        // client replaces any set earlier, and any page that finishes loading after this point
        // triggers a print.
        super.onPostCreate(savedInstanceState);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String jobName = getString(R.string.app_name);
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                // Null attributes leave the page size and margins to the print dialog's defaults.
                printManager.print(jobName, view.createPrintDocumentAdapter(jobName), null);
            }
        });
    }
}
