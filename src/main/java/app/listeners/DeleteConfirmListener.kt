/*
 * Runs when the user confirms deletion: it removes the shown file from the app's letterhead
 * folder, shows a toast, opens the downloads list and finishes the viewer.
 */
package app.listeners

import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import com.android.billingclient.api.k0_2
import com.jalvolix.letterhead.DownloadsActivity
import com.jalvolix.letterhead.R
import com.jalvolix.letterhead.ShowActivity
import java.io.File

class DeleteConfirmListener(private val showActivity: ShowActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        File(
            "${showActivity.filesDir.absolutePath}/JalvolixLetterHeadMaker/${showActivity.filename}"
        ).delete()
        // The toast shows whatever delete returned, because that boolean is not checked.
        Toast.makeText(showActivity, R.string.file_deleted, Toast.LENGTH_SHORT)
            .show()
        showActivity.startActivity(Intent(showActivity, DownloadsActivity::class.java))
        k0_2.y(showActivity)
        showActivity.finish()
    }
}
