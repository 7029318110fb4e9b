/*
 * Sends every way of leaving a screen through save(), whose base version only finishes. It also
 * adds an onContentReady() hook that fires after each setContentView.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. save() leaves the screen, and back goes through save(), so a screen
 * that must check or store something before leaving overrides save() and calls super.save().
 */
public class BaseActivity extends AppCompatActivity {

    public void save() {
        finish();
    }

    @Override
    public void onBackPressed() {
        save();
    }

    @Override
    public void onContentChanged() {
        // super comes first, so the new view hierarchy is in place before subclasses look up views
        // in onContentReady().
        super.onContentChanged();
        onContentReady();
    }

    /**
     * Called each time the content view has been set.
     */
    public void onContentReady() {
    }
}
