package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap

import androidx.preference.Preference

import com.applovin.exoplayer2.e.l_2
import com.applovin.exoplayer2.h.u_2
import com.jalvolix.letterhead.ContentActivity
import com.yandex.mobile.ads.impl.vv0

import k9.d0_2

import w9.h_2

/**
 * c holds one captured value, cast by each method to its own type.
 */
class t0_2(@JvmField val c: Any?) : com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.h.s_2.a_2,
    r9.c_2, y0.b_2.a_2, c8.i_2.a_2, vv0.b_2, Preference.OnPreferenceClickListener {
    override fun apply(o: Any?): Any? {
        val activity = c as ContentActivity
        val bitmap = o as Bitmap
        // Wraps the w.b_2 task (first argument 0) for this activity and bitmap in w9.d_2, then
        // binds it to the ba.a_2.a scheduler.
        val task = w.b_2(0, activity, bitmap)
        val single = w9.d_2<Any?>(task)
        val scheduler = ba.a_2.a
        // Fails with NullPointerException when no scheduler is set, instead of building h_2 with
        // null.
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        return h_2<Any?>(single, scheduler)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = c as Context
        // A non-Activity context opens nothing but still returns true.
        if (context is Activity) {
            val helper = s8.g_2.a_2.a()
            d0_2.n(context, helper.g.g(u8.b_2.z))
        }
        return true
    }

    override fun a(data: vv0?, code: Int) {
        com.yandex.mobile.ads.exo.offline.c_2.a(c as com.yandex.mobile.ads.exo.offline.c_2?, data, code)
    }

    override fun createProgressiveMediaExtractor(): com.applovin.exoplayer2.h.s_2? {
        return u_2.a_2.b(c as l_2?)
    }

    override fun execute(): Any? {
        return (c as x0.d_2).x()
    }

    override fun invoke(o: Any?) {
        a_2.q(c as b_2.a_2?, o as b_2?)
    }
}
