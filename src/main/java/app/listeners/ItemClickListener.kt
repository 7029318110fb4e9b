/*
 * Opens the tapped file in ShowActivity, starts a profile sync task and finishes the list screen.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jalvolix.letterhead.ShowActivity
import core.ProfileSyncTask
import sync.SyncLauncher
import y7.i_2

class ItemClickListener(
    private val adapter: FileListAdapter,
    private val holder: FileListAdapter.FileViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any exception while reading the adapter's context is logged and ends the click.
        val context: Context = try {
            adapter.context
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            val intent = Intent(context, ShowActivity::class.java)
            // If bindingAdapterPosition is NO_POSITION (-1), as during layout changes, the lookup
            // throws and the catch below logs it.
            intent.putExtra("filename", adapter.files[holder.bindingAdapterPosition])
            context.startActivity(intent)
            SyncLauncher.launch(
                context as AppCompatActivity,
                ProfileSyncTask(i_2.c())
            )
            context.finish()
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
