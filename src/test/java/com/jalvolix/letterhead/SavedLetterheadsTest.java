/*
 * Robolectric tests for the saved-letterheads grid (SavedLetterheadActivity) and the edit screen
 * it opens (SavedProfileActivity), run against real rows in the ORM's SQLite database. Each test
 * first writes Letterhead rows through stored(), then builds the activity, so the screen reads
 * those rows during setup. The grid fills its rows off the main thread, so showRows alternates
 * real sleeps with main-looper time until the expected row count is laid out. The edit-screen
 * tests open SavedProfileActivity through open() with the same letterhead_id extra the grid sends,
 * then check what was written back by reading the row again with byId.
 */
package com.jalvolix.letterhead;

import static com.jalvolix.letterhead.NewLetterheadTest.byId;
import static com.jalvolix.letterhead.NewLetterheadTest.pickAndCropLogo;
import static com.jalvolix.letterhead.NewLetterheadTest.shownBitmap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalvolix.letterhead.models.Letterhead;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The saved letterheads grid and editing a saved letterhead. */
@RunWith(RobolectricTestRunner.class)
public class SavedLetterheadsTest {

    @Before
    public void createProviders() {
        // Builds a NewLetterheadTest only to run its setup, so both classes share one provider
        // setup; it runs before each test and so before any stored() call.
        new NewLetterheadTest().createProviders();
    }

    @Test
    public void emptyListOffersANewLetterheadFromButtonAndFab() {
        SavedLetterheadActivity saved = Robolectric.buildActivity(SavedLetterheadActivity.class).setup().get();
        // Runs the main-thread work posted during setup before the empty state is read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, saved.adapter.getItemCount());
        assertEquals(View.VISIBLE, saved.emptyStateButton.getVisibility());
        // Both the empty-state button and the floating button must start ProfileActivity;
        // getNextStartedActivity removes the intent it returns, so each pass checks only the
        // intent from its own click.
        for (View start : new View[]{saved.emptyStateButton, saved.addFab}) {
            start.performClick();
            assertEquals(ProfileActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void gridShowsEveryRowTapEditsItLongPressDeletesIt() throws Exception {
        // Each call inserts a new row, giving ids in call order; the types differ so the rows can
        // be told apart, and type 2 is matched to drawable letterhead_2 below.
        Letterhead a = stored("A", 2), b = stored("B", 5);
        stored("C", 9);
        SavedLetterheadActivity saved = Robolectric.buildActivity(SavedLetterheadActivity.class).setup().get();
        showRows(saved, 3);
        assertEquals(2, ((GridLayoutManager) saved.letterheadList.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, saved.emptyStateButton.getVisibility());
        assertEquals("A", title(saved, 0));
        assertEquals("B", title(saved, 1));
        assertEquals("C", title(saved, 2));
        // With two spans, rows 0 and 1 share a top and row 1 sits to the right, while row 2 wraps
        // onto a lower line.
        View first = saved.letterheadList.getChildAt(0), second = saved.letterheadList.getChildAt(1);
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getLeft());
        assertTrue(saved.letterheadList.getChildAt(2).getTop() > first.getTop());
        Bitmap thumbnail = shownBitmap(first.findViewById(R.id.thumbnails));
        // ShadowBitmap records the resource a bitmap was decoded from, so this proves the row of
        // type 2 shows letterhead_2.
        assertEquals(R.drawable.letterhead_2, ((ShadowBitmap) Shadow.extract(thumbnail)).getCreatedFromResId());

        first.performClick();
        Intent edit = shadowOf(saved).getNextStartedActivity();
        assertEquals(SavedProfileActivity.class.getName(), edit.getComponent().getClassName());
        // The (long) cast unboxes the Long id; without it the call would be ambiguous between the
        // long and Object overloads of assertEquals. The default of -1 makes a missing extra fail.
        assertEquals((long) a.getId(), edit.getLongExtra("letterhead_id", -1));

        // A long press on B only opens a confirmation dialog; nothing is deleted until the
        // positive button is clicked.
        second.performLongClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(saved.getString(R.string.delete_letterhead_message),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The delete finishes in the background, so the test waits for the list to drop to two
        // rows before reading it.
        showRows(saved, 2);
        assertNull(byId(b.getId()));
        assertEquals("A", title(saved, 0));
        assertEquals("C", title(saved, 1));
    }

    @Test
    public void savedProfileIsPrefilledAndSaveStoresThroughTheTitleDialog() {
        Letterhead letterhead = stored("Old", 4);
        letterhead.setName("name").setDesignation("designation").setCompanyname("company").setAddress("address")
                .setPhoneone("1").setPhonetwo("2").setFax("fax").setTaxnumber("tax")
                .setWebsite("web").setEmail("mail");
        // This second save updates the same row, because the id has been set since the first save.
        letterhead.save();
        SavedProfileActivity profile = open(letterhead);
        // shown[i] is the text expected in fields[i], so both arrays must stay in the same order.
        String[] shown = {"name", "designation", "company", "address", "1", "2", "fax", "tax", "web", "mail"};
        EditText[] fields = {profile.nameField, profile.designationField, profile.companyNameField,
                profile.addressField, profile.phoneOneField, profile.phoneTwoField, profile.faxField,
                profile.taxNumberField, profile.websiteField, profile.emailField};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(shown[i], fields[i].getText().toString());
        }

        profile.companyNameField.setText("New company");
        profile.nextButton.performClick();
        // Lets the fragment transaction run so that findFragmentByTag can find the title dialog.
        ShadowLooper.idleMainLooper();
        TitleDialogFragment dialog = (TitleDialogFragment) profile.getSupportFragmentManager()
                .findFragmentByTag("EnterIdDialogFragment");
        // The dialog starts from the stored title, so confirming it unchanged would keep "Old".
        assertEquals("Old", dialog.titleField.getText().toString());
        dialog.titleField.setText("New");
        ((AlertDialog) dialog.requireDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the positive button before the started intent and the row are
        // checked.
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(FolderTemplateChangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((long) letterhead.getId(), next.getLongExtra("letterhead_id", -1));
        // The edited title and company are stored, while the untouched designation and the type 4
        // survive, so saving writes the edits into the existing row.
        Letterhead again = byId(letterhead.getId());
        assertEquals("New", again.getTitleId());
        assertEquals("New company", again.getCompanyname());
        assertEquals("designation", again.getDesignation());
        assertEquals(4, again.getLetterheadtype());
    }

    @Test
    public void savedLogoIsRemovedThenANewOneIsCroppedIn() throws Exception {
        Letterhead letterhead = stored("Logo", 1);
        // The logo lives at Photos/<id>.png under the app's files folder; the cropped logo later
        // has to land at this same path.
        File logo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Photos/" + letterhead.getId() + ".png");
        // mkdirs returns false when the folder already exists, so this assert also needs the
        // Photos folder to be absent.
        assertTrue(logo.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(logo)) {
            // Width 3 marks this bitmap; the cropped logo checked later is 4 wide, which shows
            // which image is on screen.
            Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        letterhead.setLogo(Uri.fromFile(logo).toString());
        letterhead.save();

        SavedProfileActivity profile = open(letterhead);
        assertEquals(3, shownBitmap(profile.logoImage).getWidth());
        assertEquals(View.GONE, profile.logoPicker.getVisibility());
        // Removing the logo deletes the file, leaves an empty logo string in the stored row and
        // finishes the screen.
        profile.logoRemoveButton.performClick();
        assertFalse(logo.exists());
        assertTrue(byId(letterhead.getId()).getLogo().isEmpty());
        assertTrue(profile.isFinishing());

        // The screen comes back for the same letterhead, now without a logo.
        Intent again = shadowOf(profile).getNextStartedActivity();
        // Rebuilds the screen from the intent it started on the way out, so setup reads the row
        // that now has no logo.
        profile = Robolectric.buildActivity(SavedProfileActivity.class, again).setup().get();
        assertEquals(View.VISIBLE, profile.logoPicker.getVisibility());
        pickAndCropLogo(profile, profile.logoPicker);
        assertTrue(logo.exists());
        // The crop rewrites the same file and the screen's letterhead points at it.
        assertEquals(Uri.fromFile(logo).toString(), profile.letterhead.getLogo());
        assertEquals(4, shownBitmap(profile.logoImage).getWidth());
        // On this second removal the test checks the screen's own letterhead and the file, not the
        // stored row.
        profile.logoRemoveButton.performClick();
        assertEquals(View.VISIBLE, profile.logoPicker.getVisibility());
        assertTrue(profile.letterhead.getLogo().isEmpty());
        assertFalse(logo.exists());
    }

    private static Letterhead stored(String title, int type) {
        Letterhead letterhead = new Letterhead().setTitleId(title);
        letterhead.setLetterheadtype(type);
        letterhead.save();
        return letterhead;
    }

    /** Opens the saved profile as a tap on the grid does. */
    private static SavedProfileActivity open(Letterhead letterhead) {
        // Uses the same extra key that the grid's tap intent carries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavedProfileActivity.class)
                .putExtra("letterhead_id", letterhead.getId());
        return Robolectric.buildActivity(SavedProfileActivity.class, intent).setup().get();
    }

    /** Waits (at most 5 s) for the list to diff its rows in the background and lay them out. */
    private static void showRows(SavedLetterheadActivity saved, int count) throws InterruptedException {
        // Each of the at most 500 passes sleeps 10 ms of real time, which gives the background
        // diff time to finish, and advances the main looper 20 ms so that the posted results and
        // layout run. The loop stops as soon as the child count matches.
        for (int i = 0; i < 500 && saved.letterheadList.getChildCount() != count; i++) {
            shadowOf(saved.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // After a timeout, these asserts fail and report the counts that were reached.
        assertEquals(count, saved.adapter.getItemCount());
        assertEquals(count, saved.letterheadList.getChildCount());
    }

    private static String title(SavedLetterheadActivity saved, int index) {
        // The child index matches the adapter position only while every row is laid out without
        // scrolling, as it is for the two or three rows used here.
        return ((TextView) saved.letterheadList.getChildAt(index).findViewById(R.id.letterhead_title)).getText().toString();
    }
}
