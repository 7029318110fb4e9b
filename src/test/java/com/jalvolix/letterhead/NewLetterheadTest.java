/*
 * Tests creating a letterhead. ProfileActivity fills a draft record, asks for a title before
 * saving, handles leaving without one, and takes a logo through a chooser and a crop screen.
 * FolderTemplateChangeActivity shows the saved template and sends the user on to the editor or to
 * the template chooser. Records are read back from the ORM by id with byId. Picasso decodes images
 * off the main thread, so shownBitmap alternates idling the main looper with short real sleeps
 * until a bitmap appears. byId, shownBitmap and pickAndCropLogo are static and package-visible,
 * open to other tests in the package.
 */
package com.jalvolix.letterhead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.activeandroid.content.ContentProvider;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.jalvolix.letterhead.models.Letterhead;
import com.squareup.picasso.PicassoProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/** A new letterhead (ProfileActivity, its title dialog and logo) and the template screen. */
@RunWith(RobolectricTestRunner.class)
public class NewLetterheadTest {

    /**
     * Android creates the manifest's providers before the app; Robolectric only on first use, so
     * the ORM's (which opens the database) and Picasso's are created here. The other classes call it.
     */
    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(ContentProvider.class, "com.jalvolix.letterhead");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.jalvolix.letterhead.com.squareup.picasso");
    }

    @Test
    public void saveAsksTitleThenStoresEveryFieldAndOpensTemplateScreen() {
        // Creating the activity already saves a draft row, which the title and fields then fill.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Each field gets its own hint as text: each name must store what its field asked for.
        int[] fields = {R.id.firstname_field, R.id.address_field, R.id.phone_field, R.id.email_field,
                R.id.website_field, R.id.fax_field, R.id.company_field, R.id.city_field, R.id.state_field,
                R.id.zipcode_field};
        // Each field takes its own hint as text, so the stored values can be told apart field by
        // field.
        for (int id : fields) {
            EditText field = profile.findViewById(id);
            field.setText(field.getHint());
        }
        profile.findViewById(R.id.savebutton).performClick();
        // Idling commits the dialog fragment's transaction, so the lookup by tag can find it.
        ShadowLooper.idleMainLooper();
        TitleDialogFragment dialog = (TitleDialogFragment) profile.getSupportFragmentManager()
                .findFragmentByTag("EnterIdDialogFragment");
        AlertDialog shown = (AlertDialog) dialog.requireDialog();
        assertTrue(shown.isShowing());

        // An empty title shakes the field, then toasts; the dialog stays.
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty title starts a shake animator on the title field right after the click.
        assertEquals(dialog.titleField, dialog.animator.getTarget());
        assertTrue(dialog.animator.isRunning());
        // The toast comes only after the shake, so a second of virtual time passes before it is
        // checked.
        shadowOf(profile.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(profile.getString(R.string.letterhead_empty_error), ShadowToast.getTextOfLatestToast());
        assertTrue(shown.isShowing());

        dialog.titleField.setText("Office");
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A non-empty title closes the dialog, saves and moves on.
        assertFalse(shown.isShowing());

        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(FolderTemplateChangeActivity.class.getName(), next.getComponent().getClassName());
        Letterhead stored = byId(next.getLongExtra("letterhead_id", -1));
        assertEquals("Office", stored.getTitleId());
        // values and hints are listed in the same order, so index i pairs each getter with the
        // hint of the field that should have filled it.
        String[] values = {stored.getName(), stored.getDesignation(), stored.getCompanyname(), stored.getAddress(),
                stored.getPhoneone(), stored.getPhonetwo(), stored.getFax(), stored.getTaxnumber(),
                stored.getWebsite(), stored.getEmail()};
        int[] hints = {R.string.hint_name, R.string.hint_designation, R.string.hint_company_name,
                R.string.hint_address, R.string.hint_phone_one, R.string.hint_phone_two, R.string.hint_fax,
                R.string.hint_tax_number, R.string.hint_website, R.string.hint_email};
        for (int i = 0; i < hints.length; i++) {
            assertEquals(profile.getString(hints[i]), values[i]);
        }

        // With a title, leaving asks nothing.
        profile.onBackPressed();
        // Once a title is stored, back finishes the screen directly.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void leavingWithoutTitleAsksAndContinueDeletesTheDraft() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The draft row exists from creation, before anything has been typed.
        long draft = profile.letterhead.getId();
        assertNotNull(byId(draft));

        profile.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(profile.getString(R.string.required),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps both the screen and the draft.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(profile.isFinishing());
        assertNotNull(byId(draft));

        profile.onBackPressed();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(profile.getString(R.string.action_continue), ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Continue finishes the screen and deletes the untitled draft row.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(profile.isFinishing());
        assertNull(byId(draft));
    }

    @Test
    public void logoIsPickedCroppedStoredShownAndRemoved() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        File cropped = pickAndCropLogo(profile, profile.logoPlaceholder);

        // The crop is copied to Photos/<id>.png, and the record keeps that file's URI.
        File stored = new File(profile.getFilesDir(), "Photos/" + profile.letterhead.getId() + ".png");
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), Files.readAllBytes(stored.toPath()));
        assertEquals(Uri.fromFile(stored).toString(), profile.letterhead.getLogo());
        // Width 4 matches the crop (columns 1 to 5 of the 6-pixel source), which shows the
        // displayed image is the crop and not the picked file.
        assertEquals(4, shownBitmap(profile.logoImage).getWidth());
        assertEquals(View.GONE, profile.logoPlaceholder.getVisibility());

        // Removing hides the image, clears the logo string and deletes the stored file.
        profile.removeLogoButton.performClick();
        assertEquals(View.GONE, profile.logoImage.getVisibility());
        assertEquals(View.VISIBLE, profile.logoPlaceholder.getVisibility());
        assertTrue(profile.letterhead.getLogo().isEmpty());
        assertFalse(stored.exists());
    }

    @Test
    public void templateScreenShowsItsTemplateAndOpensEditorOrChooser() throws Exception {
        Letterhead letterhead = new Letterhead();
        letterhead.setLetterheadtype(7);
        letterhead.save();
        // The screen receives only the id; the saved type 7 decides which template it shows.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FolderTemplateChangeActivity.class)
                .putExtra("letterhead_id", letterhead.getId());
        FolderTemplateChangeActivity screen = Robolectric.buildActivity(FolderTemplateChangeActivity.class, open).setup().get();

        Bitmap template = shownBitmap(screen.findViewById(R.id.templateimg));
        // ShadowBitmap records the resource a bitmap was decoded from, so this checks that
        // letterhead_7 matches the type.
        assertEquals(R.drawable.letterhead_7, ((ShadowBitmap) Shadow.extract(template)).getCreatedFromResId());

        // Both buttons pass the same letterhead id on to their screens.
        screen.findViewById(R.id.editbutton).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals((long) letterhead.getId(), edit.getLongExtra("letterhead_id", -1));
        screen.findViewById(R.id.changebutton).performClick();
        Intent change = shadowOf(screen).getNextStartedActivity();
        assertEquals(TemplateChooserNewActivity.class.getName(), change.getComponent().getClassName());
        assertEquals((long) letterhead.getId(), change.getLongExtra("letterhead_id", -1));
    }

    static Letterhead byId(long id) {
        // executeSingle gives null when no row matches, which the draft test uses to prove
        // deletion.
        return new From(Letterhead.class, new Select()).where("id = ?", id).executeSingle();
    }

    /** Waits (at most 5 s) for Picasso to put a bitmap into the view (it batches after 200 ms). */
    static Bitmap shownBitmap(ImageView view) throws InterruptedException {
        // Each round idles 50 ms of main-looper time, which delivers what Picasso posts back, and
        // sleeps 10 ms for real so its worker threads can run.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(view.getContext().getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // On timeout the test fails here rather than with a ClassCastException below.
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Taps the logo placeholder, picks a real 6x4 PNG file through the chooser (request 4421),
     * crops 4x2 of it on the crop screen (request 203) and hands the crop back; returns the crop.
     */
    static File pickAndCropLogo(Activity screen, View placeholder) throws Exception {
        placeholder.performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(4421, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        // A 6x4 source lets the crop's 4-pixel width be told apart from the original.
        Bitmap picked = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        File source = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file's URI goes back as the chooser's result, and the screen then starts the
        // crop screen.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The rectangle from (1,1) to (5,3) covers 4x2 pixels.
        cropper.cropView.setCropRect(new Rect(1, 1, 5, 3));
        File cropped = cropper.crop();
        assertNotNull(cropped);
        // The crop screen's own result code and intent are handed back to the calling screen as
        // the crop request's result.
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        return cropped;
    }
}
