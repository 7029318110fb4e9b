/*
 * Click handler for two screens, chosen by kind: 0 removes the profile's logo image and restarts
 * ProfileActivity to show the change, and any other value opens the shown PDF in an external
 * viewer.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import base.BaseActivity
import com.android.billingclient.api.k0_2
import com.jalvolix.letterhead.ProfileActivity
import com.jalvolix.letterhead.R
import com.jalvolix.letterhead.ShowActivity
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Locale

class PhotoActionListener(
    private val owner: BaseActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = owner as ProfileActivity
                // The logo is stored as Photos/<letterhead id>.png under filesDir, so id 7 gives
                // Photos/7.png. Locale.US keeps the digits ASCII.
                val file = File(
                    File(activity.filesDir, "Photos"),
                    String.format(Locale.US, "%d.png", activity.letterhead.id)
                )
                file.delete()
                Picasso.get().load(file)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                // Dropping Picasso's cached bitmap for this file keeps the restarted screen from
                // showing the deleted logo.
                Picasso.get().invalidate(file)
                // Clearing logo and saving records that the profile no longer has an image.
                activity.letterhead.logo = ""
                activity.letterhead.save()
                // Finishing the activity and starting it again with the same intent reloads the
                // screen, and the zero transitions hide the swap.
                activity.finish()
                activity.overridePendingTransition(0, 0)
                activity.startActivity(activity.intent)
                activity.overridePendingTransition(0, 0)
                return
            }

            else -> {
                val activity = owner as ShowActivity
                val file = File(
                    "${activity.filesDir.absolutePath}/JalvolixLetterHeadMaker/${activity.filename}"
                )
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    FileProvider.getUriForFile(activity, "com.jalvolix.letterhead.provider", file)
                )
                // The viewer app needs read permission on the provider URI to open the file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // If no installed app handles ACTION_VIEW for this URI, a toast is shown instead.
                try {
                    activity.startActivity(intent)
                    k0_2.m()
                    return
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, R.string.no_app_to_open_file, Toast.LENGTH_SHORT)
                        .show()
                    return
                }
            }
        }
    }
}
