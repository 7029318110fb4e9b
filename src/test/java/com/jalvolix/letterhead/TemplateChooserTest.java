/*
 * Robolectric tests for TemplateChooserNewActivity, reached the way the app reaches it: setup
 * stores a type-1 letterhead, opens FolderTemplateChangeActivity for it, clicks Change and builds
 * the chooser from the intent that click started. The controller is kept so a test can pause and
 * resume the chooser, as happens on return from another screen. Results are read back from the
 * stored row through stored(), and the purchase flag in k0_2 is static, so unbuy clears it after
 * every test.
 */
package com.jalvolix.letterhead;

import static com.jalvolix.letterhead.NewLetterheadTest.byId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.k0_2;
import com.chahinem.pageindicator.PageIndicator;
import com.jalvolix.letterhead.models.Letterhead;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The template chooser, reached from the template screen's Change button. */
@RunWith(RobolectricTestRunner.class)
public class TemplateChooserTest {
    private Letterhead letterhead;
    /**
     * Kept so that a test can drive pause and resume after the chooser has been shown.
     */
    private ActivityController<TemplateChooserNewActivity> controller;
    private TemplateChooserNewActivity chooser;

    @Before
    public void openChooser() {
        new NewLetterheadTest().createProviders();
        letterhead = new Letterhead().setCompanyname("Acme");
        // Type 1 is the starting value, so a stored value still equal to 1 later means no template
        // was taken.
        letterhead.setLetterheadtype(1);
        letterhead.save();
        FolderTemplateChangeActivity screen = Robolectric.buildActivity(FolderTemplateChangeActivity.class,
                new Intent().putExtra("letterhead_id", letterhead.getId())).setup().get();
        screen.findViewById(R.id.changebutton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TemplateChooserNewActivity.class.getName(), next.getComponent().getClassName());
        // Builds the chooser from the intent that was actually started, so it gets the
        // letterhead_id extra that the template screen sent.
        controller = Robolectric.buildActivity(TemplateChooserNewActivity.class, next).setup();
        chooser = controller.get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void unbuy() {
        // The flag is static and would otherwise stay set for the next test in the same run.
        k0_2.setPurchasedForTest(false);
    }

    /** Brings the template at position into the carousel and gives its item view. */
    private View item(int position) {
        // Scrolling and then idling lets the carousel lay out and bind the position;
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        chooser.recyclerView.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return chooser.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private int stored() {
        // Reads the type from the database rather than from the screen's copy.
        return byId(letterhead.getId()).getLetterheadtype();
    }

    @Test
    public void tappingATemplateStoresItAndReturnsToTheTemplateScreen() throws InterruptedException {
        RecyclerView list = chooser.recyclerView;
        PageIndicator indicator = chooser.findViewById(R.id.pageIndicator);
        assertEquals(23, list.getAdapter().getItemCount());

        View fifth = item(4);
        // The indicator follows the carousel with a zero-based index, so position 4 selects 4.
        assertEquals(4, indicator.getSelected());
        // Picasso loads the thumbnail drawable letterhead_5 on its own thread.
        ImageView thumb = fifth.findViewById(R.id.template_thumb);
        // Up to 100 passes: each sleeps 20 ms so the loader thread can finish, then runs 250 ms of
        // main-looper time to deliver its result.
        for (int i = 0; i < 100 && thumb.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        assertNotNull(thumb.getDrawable());
        thumb.performClick();

        // Position 4 is stored as type 5, so the type is the position plus one, the same numbering
        // as the letterhead_5 thumbnail.
        assertEquals(5, stored());
        Intent back = shadowOf(chooser).getNextStartedActivity();
        assertEquals(FolderTemplateChangeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals((long) letterhead.getId(), back.getLongExtra("letterhead_id", 0));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void premiumBadgeCoversTemplatesAbove18UntilPurchased() {
        // Position 17 (template 18) has no badge and position 18 (template 19) has one, so the
        // badge starts at position 18.
        assertEquals(View.GONE, item(17).findViewById(R.id.premium_badge).getVisibility());
        View nineteenth = item(18);
        assertEquals(View.VISIBLE, nineteenth.findViewById(R.id.premium_badge).getVisibility());

        // A tap on the thumbnail lands on the badge above it: the offer opens, nothing is stored.
        View thumb = nineteenth.findViewById(R.id.template_thumb);
        // Sends a real down/up pair instead of performClick so that the touch goes through
        // hit-testing and reaches the badge drawn on top.
        float x = thumb.getWidth() / 2f, y = thumb.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        nineteenth.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        nineteenth.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        Intent offer = shadowOf(chooser).getNextStartedActivity();
        assertEquals(StartLikeProActivity.class.getName(), offer.getComponent().getClassName());
        // The type is still the starting 1, so the tap on the badge stored no template.
        assertEquals(1, stored());

        // Back from the offer without a purchase the badge stays; once purchased it goes.
        controller.pause().resume();
        assertEquals(View.VISIBLE, item(18).findViewById(R.id.premium_badge).getVisibility());
        // From here on, k0_2.l() reports a purchase, so the next resume hides the badge.
        k0_2.setPurchasedForTest(true);
        controller.pause().resume();
        assertEquals(View.GONE, item(18).findViewById(R.id.premium_badge).getVisibility());
    }
}
