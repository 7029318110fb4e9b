/*
 * Adapts one stored value c: it clears dropped-event counts in the log database, looks up
 * variables, handles a preference click and forwards success, invoke and visibility callbacks.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import androidx.preference.Preference

import com.inmobi.media.ef
import com.inmobi.media.eo

import k9.d0_2

import na.l_2

import x0.q_2

class j0_2(@JvmField val c: Any?) : com.applovin.exoplayer2.l.p_2.a_2, q_2.a_2, eo.c_2, k7.m_2,
    Preference.OnPreferenceClickListener, p3.c_2 {
    override fun apply(o: Any?): Any? {
        val store = c as q_2
        val database = o as SQLiteDatabase
        // The delete runs before the update, resetting dropped counts and then recording the time
        // from store.d.a() as the last metrics upload.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.d.a()).execute()
        return null
    }

    override fun get(variableName: String): Any? {
        val owner = c as d6.a_2
        val variable = owner.b.a(variableName)
        // An unknown name or a null value gives null here instead of an exception.
        return variable?.b()
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = c as Context
        // Non-Activity contexts do nothing, yet the click is still reported as handled.
        if (context is Activity) {
            val helper = s8.g_2.a_2.a()
            d0_2.n(context, helper.g.g(u8.b_2.y))
        }
        return true
    }

    override fun onSuccess(o: Any?) {
        (c as l_2).invoke(o)
    }

    override fun invoke(o: Any?) {
        a_2.m(c as b_2.a_2?, o as b_2?)
    }

    override fun onVisibilityChanged(visible: MutableList<*>?, invisible: MutableList<*>?) {
        ef.a(c as ef?, visible, invisible)
    }
}
