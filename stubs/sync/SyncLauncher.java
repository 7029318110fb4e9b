// Stand-in for the premium-helper SDK (not served by any registry): profile sync launcher.
package sync;

import androidx.appcompat.app.AppCompatActivity;

import core.ProfileSyncTask;

public final class SyncLauncher {
    /** Runs the task for the activity. */
    public static void launch(AppCompatActivity activity, ProfileSyncTask task) {
        task.run(activity);
    }
}
