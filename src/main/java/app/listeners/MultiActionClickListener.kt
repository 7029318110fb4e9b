/*
 * Click handler whose kind selects the target type and action: 0 opens an image picker for
 * ProfileActivity, 1 asks the user to confirm deleting the shown file, and any other value calls h
 * on StartLikeProActivity.
 */
package app.listeners

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jalvolix.letterhead.ProfileActivity
import com.jalvolix.letterhead.R
import com.jalvolix.letterhead.ShowActivity
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity
import y7.i_2

class MultiActionClickListener(private val target: Any, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as ProfileActivity
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("image/*")
                val pickIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                pickIntent.setType("image/*")
                // The chooser lists the GET_CONTENT sources and adds the gallery pick intent as an
                // extra initial choice.
                val chooser = Intent.createChooser(intent, activity.getString(R.string.select_image))
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent))
                i_2.c().onImagePickerOpened()
                // The picked image returns to the activity's onActivityResult with request code
                // 4421.
                activity.startActivityForResult(
                    chooser,
                    4421
                )
                return
            }

            1 -> {
                val showActivity = target as ShowActivity
                // Only the positive button acts, through DeleteConfirmListener. The negative
                // button has no listener, so it just closes the dialog.
                AlertDialog.Builder(showActivity)
                    .setTitle(R.string.delete_file_title)
                    .setMessage(R.string.delete_file_message)
                    .setPositiveButton(android.R.string.yes, DeleteConfirmListener(showActivity))
                    .setNegativeButton(android.R.string.no, null)
                    .show()
                return
            }

            else -> {
                val activity = target as StartLikeProActivity
                activity.h()
                return
            }
        }
    }
}
