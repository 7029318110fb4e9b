/*
 * Holds a selector c and two values d and e: it checks whether a transport context has stored
 * events, routes preference clicks through premium gating, and forwards invoke to one of two
 * helpers chosen by c.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import androidx.preference.Preference

import com.zipoapps.premiumhelper.ui.preferences.PremiumPreference

import x0.q_2

class r0_2(@JvmField val c: Int, @JvmField val d: Any?, @JvmField val e: Any?) : com.applovin.exoplayer2.l.p_2.a_2,
    q_2.a_2, Preference.OnPreferenceClickListener {
    override fun apply(o: Any?): Any? {
        val store = d as q_2
        val transportContext = e as q0.s_2
        val database = o as SQLiteDatabase
        val contextId = q_2.k(database, transportContext)
        val exists: Boolean
        // A context with no row cannot have events, so false is returned without running the
        // query.
        if (contextId == null) {
            exists = false
        } else {
            val cursor = store.j()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString()))
            // True when at least one event row exists; the cursor is closed in finally even if
            // moveToNext throws.
            exists = try {
                cursor.moveToNext()
            } finally {
                cursor.close()
            }
        }
        return exists
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val premiumPreference = d as PremiumPreference
        val context = e as Context
        val handled: Boolean
        // When e() is false the click goes to the preference's own listener d, giving false if
        // there is none; otherwise it is consumed as true, and only an Activity context triggers
        // s8.g_2.l with preference_ plus the key.
        if (!premiumPreference.e()) {
            val listener = premiumPreference.d
            handled = listener?.onPreferenceClick(preference) ?: false
        } else {
            if (context is Activity) {
                s8.g_2.l(s8.g_2.a_2.a(), "preference_" + premiumPreference.key)
            }
            handled = true
        }
        return handled
    }

    override fun invoke(o: Any?) {
        when (c) {
            // A c of 0 treats e as an Exception for a_2.o; any other value treats e as a String
            // for a_2.c.
            0 -> a_2.o(d as b_2.a_2?, e as Exception?, o as b_2?)
            else -> a_2.c(d as b_2.a_2?, e as String?, o as b_2?)
        }
    }
}
