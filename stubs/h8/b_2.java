// Stand-in for the premium-helper SDK (not served by any registry): premium offer launcher.
package h8;

import android.app.Activity;
import android.content.Intent;

import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

public final class b_2 {
    public static final Launcher f = new Launcher();

    public static final class Launcher {
        /** Starts the premium offer screen; the theme is ignored. */
        public void a(Activity activity, String source, int theme) {
            activity.startActivity(new Intent(activity, StartLikeProActivity.class).putExtra("source", source));
        }
    }
}
