// Stand-in for the premium-helper SDK (not served by any registry): support e-mail.
package j8;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class v_2 {
    /** Opens a chooser for an e-mail to the address, with the app's name as subject; extra is ignored. */
    public static void b(Activity activity, String email, Object extra) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))
                .putExtra(Intent.EXTRA_SUBJECT,
                        activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            Log.w("PremiumHelper", "No e-mail app", e);
        }
    }
}
