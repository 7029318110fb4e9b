// Stand-in for the premium-helper SDK (not served by any registry): the shared helper instance.
package y7;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.billingclient.api.k0_2;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import java.util.HashMap;
import java.util.Map;

/** The premium helper: configuration, rate helper, offers, exit handler. App.onCreate creates it. */
public final class i_2 {
    static final String TAG = "PremiumHelper";

    public static volatile i_2 w;

    /** Lock for creating w, and its accessor. */
    public static final Holder u = new Holder();

    public static final class Holder {
        /** The shared instance; throws if not yet created. */
        public i_2 a() {
            i_2 instance = w;
            if (instance == null) {
                throw new IllegalStateException("PremiumHelper is not initialised");
            }
            return instance;
        }
    }

    /** Known offers by SKU. */
    public static final class Offers {
        public final Map<String, g_2> k = new HashMap<>();
    }

    public static final class ExitHandler {
        /** On back from the main screen: no exit ad, returns true so the screen closes. */
        public boolean g(Activity activity) {
            return true;
        }
    }

    public static final class Logger {
        public void k(int priority, Throwable t, String message) {
            Log.println(priority, TAG, t == null ? message : message + "\n" + Log.getStackTraceString(t));
        }
    }

    public final PremiumHelperConfiguration configuration;
    public final z7.b_2 f_4;
    public final Offers o = new Offers();
    public final g8.c_2 k;
    public final ExitHandler i = new ExitHandler();
    private final Logger logger = new Logger();

    public i_2(Application application, PremiumHelperConfiguration configuration, Object unused) {
        this.configuration = configuration;
        f_4 = new z7.b_2(configuration);
        k = new g8.c_2(f_4, new z7.a_2(application));
    }

    /** Finishes set-up of a new instance. */
    public static void b(i_2 instance) {
        Log.d(TAG, "Initialised, debug=" + instance.f_4.k());
    }

    public static i_2 c() {
        return u.a();
    }

    public Logger d() {
        return logger;
    }

    /** Records that the app was shared. */
    public void g() {
        Log.d(TAG, "App shared");
    }

    /** Opens the privacy policy URL. */
    public void l(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(f_4.h(z7.b_2.y))));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No app can open the privacy policy", e);
        }
    }

    /** The next app start shows no ad. */
    public void onImagePickerOpened() {
        k0_2.m();
    }
}
