/*
 * Click handler whose kind picks the activity and action: 0 opens the title dialog for
 * ProfileActivity, 1 shares the shown PDF through the system chooser, and any other value finishes
 * RelaunchPremiumActivity. The activity passed in must match the kind, otherwise the cast throws
 * ClassCastException.
 */
package app.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.android.billingclient.api.k0_2
import com.jalvolix.letterhead.ProfileActivity
import com.jalvolix.letterhead.ProfileTitleListener
import com.jalvolix.letterhead.R
import com.jalvolix.letterhead.ShowActivity
import com.jalvolix.letterhead.TitleDialogFragment
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import java.io.File

class DialogActionListener(
    private val activity: AppCompatActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val profileActivity = activity as ProfileActivity
                val title = profileActivity.letterhead.titleId
                // The current title id goes in under arg_title, and the chosen title comes back
                // through ProfileTitleListener.
                val fragment = TitleDialogFragment().also {
                    it.arguments = Bundle().apply {
                        putString("arg_title", title)
                    }
                    it.listener = ProfileTitleListener(profileActivity)
                }
                fragment.show(
                    profileActivity.supportFragmentManager,
                    "EnterIdDialogFragment"
                )
                return
            }

            1 -> {
                val showActivity = activity as ShowActivity
                // The path is filesDir/JalvolixLetterHeadMaker/<filename>, the same location the
                // delete and open actions use.
                val file = File(
                    "${showActivity.filesDir.absolutePath}/JalvolixLetterHeadMaker/${showActivity.filename}"
                )
                // getUriForFile throws IllegalArgumentException if the file is outside the paths
                // the provider declares. The URI is built before the existence check below.
                val intent = Intent(
                    Intent.ACTION_SEND,
                    FileProvider.getUriForFile(showActivity, "com.jalvolix.letterhead.provider", file)
                )
                val uriForFile = FileProvider.getUriForFile(
                    showActivity, "com.jalvolix.letterhead.provider", file
                )
                // A missing file makes the click do nothing. Otherwise the PDF is attached as
                // EXTRA_STREAM, with read permission granted to the receiving app.
                if (file.exists()) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setType("application/pdf")
                    intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
                    showActivity.startActivity(
                        Intent.createChooser(
                            intent,
                            showActivity.resources.getString(R.string.share_pdf)
                        )
                    )
                    k0_2.m()
                }
                return
            }

            else -> {
                val relaunchActivity = activity as RelaunchPremiumActivity
                relaunchActivity.finish()
                return
            }
        }
    }
}
