package app.listeners

import android.app.Activity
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
        // If reading the adapter context throws, the click is logged and dropped.
        val j: Context = try {
            adapter.context
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val j1 = adapter.context
        try {
            val intent = Intent(j, ShowActivity::class.java)
            // A position outside files throws here and falls into the catch below, so nothing is
            // started.
            intent.putExtra("filename", adapter.files[holder.bindingAdapterPosition])
            j1.startActivity(intent)
            SyncLauncher.launch(
                j1 as AppCompatActivity,
                ProfileSyncTask(i_2.c())
            )
            (j1 as Activity).finish()
            return
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }
}
