/*
 * Tests, under Robolectric, the screen that shows a saved letterhead. It fills one of 23 HTML
 * templates with the record and loads it into a WebView. The tests parse the HTML last passed to
 * loadDataWithBaseURL with Jsoup to check what was filled in or dropped. Robolectric's WebView has
 * no engine, so preview and export cannot run as they are: giveEngine swaps in a proxy engine that
 * hands out a FakePrintAdapter and accepts layout frames, and RecordingPrintManager captures the
 * print job. Before each test the ORM's provider is created and FileProvider's cache emptied.
 * After it the Rx hooks and the recorded job name are reset, since all of them are static and
 * would carry over into the next test.
 */
package com.jalvolix.letterhead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewProvider;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.activeandroid.content.ContentProvider;
import com.jalvolix.letterhead.models.Letterhead;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;


import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The letterhead page, its preview (print) and its export. */
@RunWith(RobolectricTestRunner.class)
public class LetterheadPageTest {
    /**
     * Fixed bytes written by FakePrintAdapter. The PDF export test compares the exported file with
     * this same array byte for byte, so any content works as long as both sides use it.
     */
    private static final byte[] PDF = "%PDF-1.4 letterhead".getBytes();
    private Application app;

    @Before
    public void openDatabase() {
        // The application supplies the files directory used to build expected paths, and the
        // strings compared against toasts and job names.
        app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers (the ORM's opens the database) before the app
        // starts; Robolectric does not (robolectric#8461), so the test does.
        Robolectric.setupContentProvider(ContentProvider.class, "com.jalvolix.letterhead");
        // FileProvider keeps the files root of the first test that used it; each test has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void resetSchedulers() {
        // The image test installs a trampoline io scheduler and a main-looper scheduler through
        // these global hooks; without the reset they would stay in force for later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        RecordingPrintManager.jobName = null;
    }

    /** Each of the 23 templates is filled with every field the letterhead has. */
    @Test
    public void rendersEveryTemplateWithAllFields() throws IOException {
        // Each text field expects "v-" plus its own element id. A value written into the wrong
        // element then shows as a mismatch, e.g. the fax element holding "v-email".
        Map<String, String> expected = new HashMap<>();
        for (String id : new String[]{"companyname", "name", "designation", "phonenumberone", "phonenumbertwo",
                "email", "website", "fax", "address", "taxnumber"}) {
            expected.put(id, "v-" + id);
        }
        // The logo is expected as a file URI under Photos and is compared with the img src, not
        // the text. Nothing here writes that file, so only the string is checked.
        expected.put("thumbnail", Uri.fromFile(new File(app.getFilesDir(), "Photos/1.png")).toString());
        // The body is set below as "<b>Dear</b> reader", whose text is "Dear reader". The separate
        // select of "#bodycontent b" proves the tag arrives as markup rather than escaped text.
        expected.put("bodycontent", "Dear reader");
        // Each pass saves a new row. open reads by id, so rows from earlier passes do not affect
        // the current template.
        for (int type = 1; type <= 23; type++) {
            // The map keys follow the templates' element ids, not the model's names: for example
            // "phonenumberone" feeds setPhoneone.
            Letterhead letterhead = new Letterhead().setCompanyname(expected.get("companyname"))
                    .setName(expected.get("name")).setDesignation(expected.get("designation"))
                    .setPhoneone(expected.get("phonenumberone")).setPhonetwo(expected.get("phonenumbertwo"))
                    .setEmail(expected.get("email")).setWebsite(expected.get("website")).setFax(expected.get("fax"))
                    .setAddress(expected.get("address")).setTaxnumber(expected.get("taxnumber"));
            letterhead.setLogo(expected.get("thumbnail"));
            letterhead.setBodytext("<b>Dear</b> reader");
            letterhead.setLetterheadtype(type);
            // The row must exist, with its id, before the activity is opened with that id.
            letterhead.save();
            ContentActivity page = open(letterhead.getId());
            // Assets are the base URL, so relative references in a template resolve inside the
            // app's asset folder.
            assertEquals("file:///android_asset/.", shadowOf(page.webView).getLastLoadDataWithBaseURL().baseUrl);
            // The test fails if either cross-file-URL access setting is on.
            assertFalse(page.webView.getSettings().getAllowFileAccessFromFileURLs()
                    || page.webView.getSettings().getAllowUniversalAccessFromFileURLs());
            // This is the HTML string handed to the WebView, not a rendered DOM: Robolectric
            // records the string without running it.
            Document shown = shownPage(page.webView);
            // The title carries the template number, which proves that template `type` was loaded,
            // e.g. "Letterhead 5" for type 5.
            assertEquals("Letterhead " + type, shown.title());
            assertEquals(expected.get("companyname"), shown.getElementById("companyname").text());
            assertEquals("Dear", shown.select("#bodycontent b").text());
            // Every element of the template stays, and each field element shows its value (the logo
            // as the image's src; templates 8 and 11 have none, their render methods never read it).
            Document template = Jsoup.parse(app.getAssets().open("letterhead_" + type + ".html"), "UTF-8", "");
            for (Element element : template.select("[id]")) {
                Element filled = shown.getElementById(element.id());
                assertNotNull("letterhead_" + type + " lost #" + element.id(), filled);
                // Ids outside the map, such as the row wrappers, only have to exist. Ids in it
                // must also show their value.
                if (expected.containsKey(element.id())) {
                    assertEquals("letterhead_" + type + " #" + element.id(), expected.get(element.id()),
                            element.id().equals("thumbnail") ? filled.attr("src") : filled.text());
                }
            }
        }
    }

    /** Rules: type 0 renders template 1; an empty field drops its row; no body keeps the template's text. */
    @Test
    public void typeZeroFallsBackToTemplateOneAndEmptyFieldsDropTheirRows() {
        // Only the company and the first phone are set, so every other optional row has nothing to
        // show.
        Letterhead letterhead = new Letterhead().setCompanyname("Acme").setPhoneone("555");
        // 0 lies outside 1..23, and the page shows template 1 for it.
        letterhead.setLetterheadtype(0);
        letterhead.save();
        Document shown = shownPage(open(letterhead.getId()).webView);
        assertEquals("Letterhead 1", shown.title());
        assertEquals("555", shown.getElementById("phonenumberone").text());
        // The row around a filled field stays. Below, each empty field's row must be absent from
        // the HTML, not merely hidden.
        assertNotNull(shown.getElementById("phonenumberonelayout"));
        for (String gone : new String[]{"phonenumbertwolayout", "faxlayout", "emaillayout", "websitelayout",
                "addresslayout", "taxnumberlayout", "logolayout"}) {
            assertNull(gone, shown.getElementById(gone));
        }
        // No body text was set, so bodycontent keeps the template's own placeholder.
        assertEquals("Write your letter here.", shown.getElementById("bodycontent").text());
    }

    /** Rules: template 3 writes empty fields as they are and drops only the logo; 8 has no logo. */
    @Test
    public void sparseTemplatesThreeAndEightKeepTheirOwnRules() {
        // Only the company is set, so every other field is empty.
        Letterhead three = new Letterhead().setCompanyname("Acme");
        three.setLetterheadtype(3);
        three.save();
        Document shown = shownPage(open(three.getId()).webView);
        // Template 3 keeps an empty field's element with empty text rather than removing its row;
        // only the logo row goes.
        assertEquals("", shown.getElementById("email").text());
        assertNull(shown.getElementById("logolayout"));

        // Template 8 shows the filled fax and drops the empty email row as template 1 does. The
        // logo is not checked because this template has none.
        Letterhead eight = new Letterhead().setCompanyname("Acme").setFax("777");
        eight.setLetterheadtype(8);
        eight.save();
        shown = shownPage(open(eight.getId()).webView);
        assertEquals("777", shown.getElementById("fax").text());
        assertNull(shown.getElementById("emaillayout"));
    }

    /** Preview opens PrintActivity for the same letterhead, which prints once the page has loaded. */
    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void previewPrintsTheSameLetterhead() {
        // Template 7 lets the title show that the preview loaded this record's template and not
        // the default.
        Letterhead letterhead = new Letterhead().setCompanyname("Preview Ltd");
        letterhead.setLetterheadtype(7);
        letterhead.save();
        ContentActivity page = open(letterhead.getId());
        // Preview does not print by itself: it starts PrintActivity, and the started intent is
        // read back here.
        page.findViewById(R.id.preview).performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), preview.getComponent().getClassName());
        // The cast selects assertEquals(long, long). -1 is the default, so a missing extra fails
        // the check.
        assertEquals((long) letterhead.getId(), preview.getLongExtra("letterhead_id", -1));

        // PrintActivity is built from the recorded intent, so it sees exactly the extras that
        // preview passed.
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, preview).setup().get();
        Document shown = shownPage(print.webView);
        assertEquals("Letterhead 7", shown.title());
        assertEquals("Preview Ltd", shown.getElementById("companyname").text());
        FakePrintAdapter adapter = new FakePrintAdapter();
        // The engine is swapped before the load finishes. The job must receive the adapter this
        // engine hands out, as the assertSame below checks.
        giveEngine(print.webView, adapter);
        // Nothing is printed before the page has finished loading.
        assertNull(RecordingPrintManager.jobName);
        // Robolectric's WebView never finishes a load by itself: the engine's callback is made here.
        shadowOf(print.webView).getWebViewClient().onPageFinished(print.webView, "file:///android_asset/.");
        // The job is named after the app, and the adapter reaches the print manager without being
        // wrapped.
        assertEquals(app.getString(R.string.app_name), RecordingPrintManager.jobName);
        assertSame(adapter, RecordingPrintManager.adapter);
    }

    /** PDF: the print adapter writes letterhead.pdf, which is then shared through the FileProvider. */
    @Test
    public void exportPdfWritesAndSharesTheFile() throws IOException {
        // saved gives a template-1 row, which is enough for export.
        ContentActivity page = open(saved("Pdf Co"));
        FakePrintAdapter adapter = new FakePrintAdapter();
        giveEngine(page.webView, adapter);
        // Position 0 is PDF, as chooseExport itself checks.
        chooseExport(page, 0);
        // Layout was requested on A4 paper.
        assertEquals(PrintAttributes.MediaSize.ISO_A4, adapter.laidOut.getMediaSize());
        // Nothing is shared before the write has finished.
        assertNull(shadowOf(page).getNextStartedActivity());
        // Running the posted write makes onWriteFinished fire, and only after that is the share
        // intent started.
        ShadowLooper.idleMainLooper();
        // The provider's "exports" path maps to this folder under the files directory, as the
        // content URI checked below shows.
        File pdf = new File(app.getFilesDir(), "JalvolixLetterHeadMaker/letterhead.pdf");
        assertArrayEquals(PDF, Files.readAllBytes(pdf.toPath()));
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(Uri.parse("content://com.jalvolix.letterhead.provider/exports/letterhead.pdf"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Image: the snapshot is written as letterhead.png, and the main thread tells where. */
    @Test
    public void exportImageWritesSnapshotAndToldOnMainThread() {
        // Both hooks are set before the screen opens. io work then runs at once on the calling
        // thread, so the PNG exists right after the click, while main-thread work waits on the
        // main looper until it is idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        ContentActivity page = open(saved("Png Co"));
        // No print adapter is needed here; the proxy engine only gives the WebView a non-zero size
        // to snapshot.
        giveEngine(page.webView, null);
        assertTrue(page.webView.getWidth() > 0 && page.webView.getHeight() > 0);
        chooseExport(page, 1);
        File png = new File(app.getFilesDir(), "JalvolixLetterHeadMaker/letterhead.png");
        Bitmap snapshot = BitmapFactory.decodeFile(png.getPath());
        // The PNG has exactly the WebView's laid-out width and height.
        assertEquals(page.webView.getWidth(), snapshot.getWidth());
        assertEquals(page.webView.getHeight(), snapshot.getHeight());
        // No toast yet: the message is queued on the main looper.
        assertEquals(0, ShadowToast.shownToastCount());
        ShadowLooper.idleMainLooper();
        // The toast formats only the file name into image_saved.
        assertEquals(app.getString(R.string.image_saved, "letterhead.png"), ShadowToast.getTextOfLatestToast());
    }

    private long saved(String company) {
        Letterhead letterhead = new Letterhead().setCompanyname(company);
        letterhead.setLetterheadtype(1);
        // save returns the new row's id, which callers pass straight to open.
        return letterhead.save();
    }

    /** The letterhead page, opened as the template screen's Edit button opens it. */
    private ContentActivity open(long id) {
        // setup runs create, start and resume, so the page has loaded its HTML by the time it is
        // returned.
        return Robolectric.buildActivity(ContentActivity.class,
                new Intent(app, ContentActivity.class).putExtra("letterhead_id", id)).setup().get();
    }

    private static Document shownPage(WebView webView) {
        // Only the latest loadDataWithBaseURL is kept, so a later load by the page would replace
        // what the tests inspect.
        ShadowWebView.LoadDataWithBaseURL load = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals("text/html", load.mimeType);
        return Jsoup.parse(load.data);
    }

    /** Opens the bottom navigation's export dialog and picks the item at position. */
    private static void chooseExport(ContentActivity page, int position) {
        page.findViewById(R.id.export).performClick();
        // The export dialog is taken as the latest dialog shown, so nothing else may open a dialog
        // between the click and this line.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("PDF", options.getAdapter().getItem(0));
        assertEquals("Image", options.getAdapter().getItem(1));
        // performItemClick needs the row's view; the position also serves as the item id.
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
    }

    /**
     * Robolectric's WebView has no engine: createPrintDocumentAdapter gives null and setFrame is
     * dropped, so it stays 0x0. This engine hands out the given print adapter and takes the frame
     * the layout gives, as a device's engine does; the rest is left to Robolectric's.
     */
    private static void giveEngine(WebView webView, PrintDocumentAdapter adapter) {
        // The old engine and its view delegate are kept so that every call not handled here is
        // forwarded to them.
        Object engine = ReflectionHelpers.getField(webView, "mProvider");
        Object views = ReflectionHelpers.callInstanceMethod(engine, "getViewDelegate");
        // super_setFrame on PrivateAccess runs View's own setFrame, which gives the WebView its
        // width and height.
        WebView.PrivateAccess access = webView.new PrivateAccess();
        // The outer proxy returns adapter for createPrintDocumentAdapter (null in the image test),
        // wraps getViewDelegate in a second proxy and forwards everything else to the old engine.
        // The inner proxy sends setFrame to the View and forwards the rest to the old delegate.
        ReflectionHelpers.setField(webView, "mProvider", proxy(WebViewProvider.class, (p, method, args) ->
                method.getName().equals("createPrintDocumentAdapter") ? adapter
                        : !method.getName().equals("getViewDelegate") ? method.invoke(engine, args)
                        : proxy(WebViewProvider.ViewDelegate.class, (q, call, a) -> call.getName().equals("setFrame")
                                ? access.super_setFrame((int) a[0], (int) a[1], (int) a[2], (int) a[3])
                                : call.invoke(views, a))));
        // Requesting layout and idling lets the layout pass call setFrame through the new
        // delegate, so the size is set before the caller continues.
        webView.requestLayout();
        ShadowLooper.idleMainLooper();
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        // A JDK dynamic proxy for the single interface, defined in that interface's class loader.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** Stands for the WebView engine's print adapter: lays out one page, writes fixed PDF bytes. */
    private static final class FakePrintAdapter extends PrintDocumentAdapter {
        /**
         * The attributes of the latest onLayout call, read by the A4 check.
         */
        PrintAttributes laidOut;

        @Override
        public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal signal,
                             LayoutResultCallback callback, Bundle extras) {
            laidOut = attributes;
            // Reports a single page; true tells the caller that the layout changed.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder("letterhead").setPageCount(1).build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                            WriteResultCallback callback) {
            // As the engine does, the write ends later, on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    new FileOutputStream(destination.getFileDescriptor()).write(PDF);
                } catch (IOException e) {
                    // A write failure becomes an AssertionError, so the test fails instead of the
                    // write being reported as finished.
                    throw new AssertionError(e);
                }
                // Handing back the requested pages tells the caller that all of them were written.
                callback.onWriteFinished(pages);
            });
        }
    }

    /** Robolectric's PrintManager has no print service and drops every job: this one records it. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * The fields are static because Robolectric creates the shadow instance itself, so tests
         * read the job from the class. Only the latest call is kept.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = name;
            adapter = documentAdapter;
            return null;
        }
    }
}
