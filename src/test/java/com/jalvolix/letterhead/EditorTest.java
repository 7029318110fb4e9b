/*
 * Exercises EditorActivity under Robolectric, where the WebView runs no page script, so the tests
 * play both sides of the page. They fire onPageFinished themselves, fake the page's content
 * reports through the WebViewClient, and check the javascript: URLs the activity evaluates. One
 * test reaches the editor from ContentActivity's Edit item and covers the toolbar, colour dialog,
 * preview and save. The other checks that back stores the typed body without opening another
 * screen.
 */
package com.jalvolix.letterhead;

import static com.jalvolix.letterhead.NewLetterheadTest.byId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvolix.letterhead.models.Letterhead;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** The body editor, opened from the letterhead page's Edit item. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private Letterhead letterhead;

    @Before
    public void storeLetterhead() {
        // Runs NewLetterheadTest's createProviders() first, as that test does in its own set-up,
        // before the letterhead is saved.
        new NewLetterheadTest().createProviders();
        // A saved letterhead with template 1 gives the editor a stored id to load from and save
        // into.
        letterhead = new Letterhead().setCompanyname("Acme");
        letterhead.setLetterheadtype(1);
        letterhead.save();
    }

    /** Opens the editor and lets its page finish loading, as the WebView reports it. */
    private EditorActivity openEditor(Intent intent) {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // Robolectric does not load the asset, so the end of loading is reported by hand.
        shadowOf(editor.editor).getWebViewClient().onPageFinished(editor.editor, "file:///android_asset/editor.html");
        // Advances the main looper by 200 ms so that work the editor schedules after load, such as
        // sending the stored body with setHtml, has run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return editor;
    }

    /** The editor's page reports its content, as its script does after each change. */
    private static void type(EditorActivity editor, String html) {
        // Uri.encode keeps the HTML intact inside the URL, and the preview check below shows the
        // client decodes it back.
        shadowOf(editor.editor).getWebViewClient().shouldOverrideUrlLoading(editor.editor, "re-callback://" + Uri.encode(html));
    }

    private static ColorPickerView wheel(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        // The instanceof test in the loop condition guards the cast, so the loop ends at once on a
        // view that is not a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void toolbarColourPreviewAndSave() {
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class,
                new Intent().putExtra("letterhead_id", letterhead.getId())).setup().get();
        ((BottomNavigationView) content.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.edit);
        Intent started = shadowOf(content).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), started.getComponent().getClassName());
        EditorActivity editor = openEditor(started);
        ShadowWebView web = shadowOf(editor.editor);

        int[] buttons = {R.id.action_undo, R.id.action_redo, R.id.action_bold, R.id.action_italic,
                R.id.action_subscript, R.id.action_superscript, R.id.action_strikethrough, R.id.action_underline,
                R.id.action_heading1, R.id.action_heading6, R.id.action_indent, R.id.action_outdent,
                R.id.action_align_left, R.id.action_align_center, R.id.action_align_right, R.id.action_blockquote,
                R.id.action_insert_bullets, R.id.action_insert_numbers};
        String[] calls = {"undo()", "redo()", "setBold()", "setItalic()", "setSubscript()", "setSuperscript()",
                "setStrikeThrough()", "setUnderline()", "setHeading('1')", "setHeading('6')", "setIndent()",
                "setOutdent()", "setJustifyLeft()", "setJustifyCenter()", "setJustifyRight()", "setBlockquote()",
                "setBullets()", "setNumbers()"};
        // Buttons and calls are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < buttons.length; i++) {
            editor.findViewById(buttons[i]).performClick();
            assertEquals("javascript:RE." + calls[i] + ";", web.getLastEvaluatedJavascript());
        }

        // Colour: touch the wheel at its right rim (hue 0, full saturation: red), then OK.
        editor.findViewById(R.id.action_txt_color).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = wheel(dialog.getWindow().getDecorView());
        // Half the smaller side minus 8dp of padding gives the wheel's radius; at 400 × 400 px and
        // density 2, that is 200 − 16 = 184.
        float rim = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f - 8 * wheel.getResources().getDisplayMetrics().density;
        // 1.05 times the radius to the right of the centre, 393.2 px in that example, lands just
        // past the rim on the horizontal line through the centre.
        float x = wheel.getWidth() / 2f + rim * 1.05f;
        float y = wheel.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // OK, not the touch on the wheel, is what sends the colour, written as #RRGGBB.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:RE.setTextColor('#FF0000');", web.getLastEvaluatedJavascript());

        type(editor, "<b>Dear</b> Sir");
        // The preview shows the raw HTML the page reported, tags included.
        assertEquals("<b>Dear</b> Sir", ((TextView) editor.findViewById(R.id.preview)).getText().toString());

        editor.findViewById(R.id.savebutton).performClick();
        // byId reads the row back from the database, which shows that save stored the body and did
        // not only change the object in memory.
        assertEquals("<b>Dear</b> Sir", byId(letterhead.getId()).getBodytext());
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), back.getComponent().getClassName());
        // getId() returns a Long, which is cast so that assertEquals compares two long values.
        assertEquals((long) letterhead.getId(), back.getLongExtra("letterhead_id", 0));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backStoresTheTypedBodyAndOpensNothing() {
        letterhead.setBodytext("<p>Old</p>");
        letterhead.save();
        EditorActivity editor = openEditor(new Intent().putExtra("letterhead_id", letterhead.getId()));
        // On load, the stored body is form-encoded with URLEncoder (spaces become +) and passed
        // inside RE.setHtml.
        assertEquals("javascript:RE.setHtml('" + URLEncoder.encode("<p>Old</p>", StandardCharsets.UTF_8) + "');",
                shadowOf(editor.editor).getLastEvaluatedJavascript());

        type(editor, "<p>New</p>");
        // Back goes through BaseActivity.onBackPressed to save(), so the typed body is stored here
        // too.
        editor.onBackPressed();
        assertEquals("<p>New</p>", byId(letterhead.getId()).getBodytext());
        // Unlike the save button, back starts no screen and only finishes.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(editor.isFinishing());
    }
}
