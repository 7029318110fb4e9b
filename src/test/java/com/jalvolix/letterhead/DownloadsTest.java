/*
 * Drives DownloadsActivity and ShowActivity under Robolectric against real files written into the
 * exports folder in the app's files dir. Each test writes what it needs with export(), builds a
 * screen with setup(), then clicks views. Started intents are read one by one from the shadow
 * activity, so the assertions must follow the order in which screens were started. Toasts and
 * dialogs are read through Robolectric's shadows.
 */
package com.jalvolix.letterhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** The downloads list and the file hub. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Opening and sharing must both hand out this exact content URI, not a file path, so the
     * FileProvider's mapping of the exports folder is under test.
     */
    private static final Uri PDF_URI = Uri.parse("content://com.jalvolix.letterhead.provider/exports/letterhead.pdf");
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the files root of the first test that used it; each test has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** An exported file is listed with its size and date; tapping it opens the file hub. */
    @Test
    public void listsExportedFileAndOpensIt() throws IOException {
        // 1536 bytes is 1.5 × 1024, so the size column must read "1.5 KB".
        File pdf = export("letterhead.pdf", 1536);
        // A fixed modification time in milliseconds, set on the file so the date column is
        // predictable.
        long modified = 1700000000000L;
        assertTrue(pdf.setLastModified(modified));
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class,
                new Intent(app, DownloadsActivity.class)).setup().get();
        assertEquals(View.GONE, downloads.emptyView.getVisibility());
        // setup() has already laid the list out, so position 0 has a view holder.
        View row = downloads.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("letterhead.pdf", text(row, R.id.file_name));
        assertEquals("1.5 KB", text(row, R.id.file_size));
        // The same pattern and the default time zone are used on both sides, so the check does not
        // depend on where the test runs.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(modified)), text(row, R.id.file_date));

        row.performClick();
        // The row's click passes only the file name, in "filename", and finishes the downloads
        // screen.
        Intent show = started(downloads, ShowActivity.class);
        assertEquals("letterhead.pdf", show.getStringExtra("filename"));
        assertTrue(downloads.isFinishing());
    }

    /** An empty folder shows the empty view; its buttons start a new or a saved letterhead. */
    @Test
    public void emptyFolderOffersNewAndSavedLetterheads() {
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class,
                new Intent(app, DownloadsActivity.class)).setup().get();
        assertEquals(View.VISIBLE, downloads.emptyView.getVisibility());
        assertEquals(0, downloads.recyclerView.getChildCount());
        // Each started() call takes the next intent off the queue, so the new-letterhead intent
        // must be read before the saved-letterheads button is clicked.
        downloads.newLetterheadButton.performClick();
        started(downloads, ProfileActivity.class);
        downloads.savedLetterheadsFab.performClick();
        started(downloads, SavedLetterheadActivity.class);
    }

    /** The hub opens and shares the file through the FileProvider, starts a new letterhead, deletes the file. */
    @Test
    public void fileHubOpensSharesStartsNewAndDeletes() throws IOException {
        File pdf = export("letterhead.pdf", 10);
        ShowActivity hub = hub("letterhead.pdf");
        hub.openCard.performClick();
        // ACTION_VIEW with the content URI and a read grant, so the viewing app can open a file
        // that is private to this app.
        Intent view = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(PDF_URI, view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        hub.shareCard.performClick();
        // Sharing goes through a chooser, so the real ACTION_SEND intent is the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(hub).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(PDF_URI, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        hub.profileCard.performClick();
        started(hub, ProfileActivity.class);

        hub.deleteCard.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The file must survive until the dialog's positive button is pressed.
        assertTrue(pdf.exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work the delete posted to the main looper run before the file, toast and next
        // screen are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(pdf.exists());
        assertEquals(app.getString(R.string.file_deleted), ShadowToast.getTextOfLatestToast());
        started(hub, DownloadsActivity.class);
        assertTrue(hub.isFinishing());
    }

    /** Rule: with no app to view the file, opening it toasts instead of failing. */
    @Test
    public void openingWithoutViewerToasts() throws IOException {
        export("letterhead.png", 10);
        ShowActivity hub = hub("letterhead.png");
        // With checking on, Robolectric throws ActivityNotFoundException when no activity matches
        // a started intent, as on a device with no viewer, so the hub must catch it and show the
        // toast.
        shadowOf(app).checkActivities(true);
        hub.openCard.performClick();
        assertEquals(app.getString(R.string.no_app_to_open_file), ShadowToast.getTextOfLatestToast());
    }

    /** Writes size bytes as files/JalvolixLetterHeadMaker/name, where the exports go. */
    private File export(String name, int size) throws IOException {
        File file = new File(app.getFilesDir(), "JalvolixLetterHeadMaker/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are zero-filled, because only the size matters to the list.
            out.write(new byte[size]);
        }
        return file;
    }

    /** The file hub as a downloads row opens it. */
    private ShowActivity hub(String name) {
        return Robolectric.buildActivity(ShowActivity.class,
                new Intent(app, ShowActivity.class).putExtra("filename", name)).setup().get();
    }

    /**
     * Pops the next started intent, checks its target class and returns it for further checks; if
     * nothing was started, it fails with a NullPointerException.
     */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
