package app.listeners

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jalvolix.letterhead.ProfileActivity
import com.jalvolix.letterhead.ShowActivity
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity
import y7.i_2

/**
 * kind selects the action, and target must be the type that branch casts to.
 */
class MultiActionClickListener(private val target: Any, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as ProfileActivity
                val intent = Intent("android.intent.action.GET_CONTENT")
                intent.setType("image/*")
                val intent2 = Intent(
                    "android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                intent2.setType("image/*")
                val createChooser = Intent.createChooser(intent, activity.getString(2131886510))
                // The gallery PICK intent is offered alongside the GET_CONTENT providers in one
                // chooser.
                createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", arrayOf(intent2))
                i_2.c().onImagePickerOpened()
                activity.startActivityForResult(
                    createChooser,
                    4421
                )
                return
            }

            1 -> {
                val showActivity = target as ShowActivity
                AlertDialog.Builder(showActivity)
                    .setTitle(2131886454)
                    .setMessage(2131886455)
                    .setPositiveButton(17039379, DeleteConfirmListener(showActivity))
                    .setNegativeButton(17039369, null)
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
