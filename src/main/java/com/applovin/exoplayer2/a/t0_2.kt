package com.applovin.exoplayer2.a

import android.graphics.Bitmap

import com.jalvolix.letterhead.ContentActivity

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * c holds the captured ContentActivity; apply maps the snapshot bitmap of the image export.
 */
class t0_2(@JvmField val c: Any?) : Function<Any, Single<Any>> {
    override fun apply(o: Any): Single<Any> {
        val activity = c as ContentActivity
        val bitmap = o as Bitmap
        // Wraps the w.b_2 task (first argument 0) for this activity and bitmap in a single, then
        // binds it to the io scheduler.
        val task = w.b_2(0, activity, bitmap)
        val single = Single.fromCallable<Any>(task)
        val scheduler = Schedulers.io()
        return single.subscribeOn(scheduler)
    }
}
