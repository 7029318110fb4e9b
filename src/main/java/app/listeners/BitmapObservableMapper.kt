/*
 * Turns each snapshot bitmap into a Single that writes it through ImageExportTask. fromCallable
 * waits for a subscriber before writing, and subscribeOn moves the disk write onto the io
 * scheduler, off the main thread.
 */
package app.listeners

import android.graphics.Bitmap

import com.jalvolix.letterhead.ContentActivity

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Maps the snapshot bitmap of the image export to the task that writes it, run on the io scheduler.
 */
class BitmapObservableMapper(@JvmField val activity: ContentActivity) : Function<Any, Single<Any>> {
    override fun apply(bitmap: Any): Single<Any> {
        // The Any input must be a Bitmap; anything else throws ClassCastException here, before the
        // Single is built.
        return Single.fromCallable<Any>(ImageExportTask(activity, bitmap as Bitmap)).subscribeOn(Schedulers.io())
    }
}
