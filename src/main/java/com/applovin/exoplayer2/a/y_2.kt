/*
 * Holds three values, and its main job, apply, writes one event into the SQLite event store. It
 * rejects the event when the database has reached its size limit, finds or creates the transport
 * context row, inserts the event with its payload either inline or split into chunks, then adds
 * one metadata row per entry. then stores a freshly fetched messaging token in shared preferences
 * and announces a changed token, while the preference click and invoke forward to other helpers.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log

import androidx.preference.Preference

import c5.l_2

import com.applovin.exoplayer2.c.h_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.zipoapps.premiumhelper.ui.preferences.common.PremiumSupportPreference

import java.util.Arrays
import java.util.Collections

import k9.u_2

import x0.q_2

class y_2(@JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?) :
    com.applovin.exoplayer2.l.p_2.a_2, SuccessContinuation<Any?, Any?>, q_2.a_2, Preference.OnPreferenceClickListener {
    override fun apply(o: Any?): Any? {
        val store = c as q_2
        val event = d as q0.n_2
        val transportContext = e as q0.s_2
        val database = o as SQLiteDatabase
        val pageCount = store.j().compileStatement("PRAGMA page_count").simpleQueryForLong()
        // The database size is page_size times page_count, read through store.j() rather than the
        // passed database; for example, 4096-byte pages times 250 pages gives 1,024,000 bytes,
        // compared with config.e().
        val databaseSize = store.j().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
        val config = store.f
        val maxStorageSize = config.e()
        var sequence = 1
        val result: Long
        if (databaseSize >= maxStorageSize) {
            // At or above the limit nothing is written: one drop is recorded with reason
            // CACHE_FULL for the event's transport name, and -1 is returned instead of a row id.
            store.i(1L, t0.c_2.a_2.CACHE_FULL, event.g())
            result = -1L
        } else {
            val existingContextId = q_2.k(database, transportContext)
            val contextId: Long
            if (existingContextId != null) {
                contextId = existingContextId
            } else {
                // A new context row starts with next_request_ms 0, and extras are stored
                // Base64-encoded with flags 0 only when present.
                val values = ContentValues()
                values.put("backend_name", transportContext.b())
                values.put("priority", a1.a_2.a(transportContext.d()))
                values.put("next_request_ms", 0)
                if (transportContext.c() != null) {
                    values.put("extras", Base64.encodeToString(transportContext.c(), 0))
                }
                contextId = database.insert("transport_contexts", null, values)
            }
            val maxBlobSize = config.d()
            val payload = event.d().b
            val inline: Boolean
            // A payload of exactly maxBlobSize bytes is still stored inline.
            if (payload.size <= maxBlobSize) {
                inline = true
            } else {
                inline = false
            }
            val values = ContentValues()
            values.put("context_id", contextId)
            values.put("transport_name", event.g())
            values.put("timestamp_ms", event.e())
            values.put("uptime_ms", event.h())
            values.put("payload_encoding", event.d().a.a)
            values.put("code", event.c())
            values.put("num_attempts", 0)
            values.put("inline", inline)
            // Non-inline events keep an empty payload column; their bytes go to event_payloads
            // below, keyed by the new event id.
            values.put("payload", if (inline) payload else ByteArray(0))
            val eventId = database.insert("events", null, values)
            if (!inline) {
                // Payloads larger than the blob limit are stored in numbered chunks
                val chunkCount = Math.ceil(payload.size.toDouble() / maxBlobSize).toInt()
                while (sequence <= chunkCount) {
                    val chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payload.size))
                    val chunkValues = ContentValues()
                    chunkValues.put("event_id", eventId)
                    chunkValues.put("sequence_num", sequence)
                    chunkValues.put("bytes", chunk)
                    database.insert("event_payloads", null, chunkValues)
                    sequence++
                }
            }
            for (entry in Collections.unmodifiableMap(event.b()).entries) {
                val metadataValues = ContentValues()
                metadataValues.put("event_id", eventId)
                metadataValues.put("name", entry.key as String?)
                metadataValues.put("value", entry.value as String?)
                database.insert("event_metadata", null, metadataValues)
            }
            result = eventId
        }
        return result
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = c as Context
        val email = d as String
        val supportPreference = e as PremiumSupportPreference
        if (context is Activity) {
            // Only an Activity context opens support through u_2.e with the email and
            // supportPreference.e; the click is reported as handled either way.
            u_2.e(context, email, supportPreference.e)
        }
        return true
    }

    override fun then(o: Any?): Task<Any?> {
        val messaging = c as FirebaseMessaging
        val senderId = d as String?
        val cachedToken = e as com.google.firebase.messaging.a_2.a_3?
        val token = o as String
        val tokenStore = FirebaseMessaging.c(messaging.d)
        val app = messaging.a
        app.a()
        // The default app uses an empty subtype and other apps use app.d(), so each app's token
        // sits under its own subtype|T|senderId|* key.
        val subtype = if ("[DEFAULT]" == app.b) "" else app.d()
        val appVersion = messaging.k.a()
        // Locking on the token store serialises this write with any other code locking the same
        // object; commit writes synchronously, and a null result from a_3.a leaves the stored
        // token unchanged.
        synchronized(tokenStore) {
            val tokenJson = com.google.firebase.messaging.a_2.a_3.a(token, System.currentTimeMillis(), appVersion)
            if (tokenJson != null) {
                val editor = tokenStore.a.edit()
                editor.putString(subtype + "|T|" + senderId + "|*", tokenJson)
                editor.commit()
            }
        }
        // A NEW_TOKEN broadcast goes out only when no token was cached or the cached one differs,
        // and only for the default app.
        if (cachedToken == null || token != cachedToken.a) {
            val defaultApp = messaging.a
            defaultApp.a()
            if ("[DEFAULT]" == defaultApp.b) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.a()
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.b)
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                l_2(messaging.d).c(intent)
            }
        }
        // The task completes with the token whether or not anything was stored or broadcast.
        return Tasks.forResult<Any?>(token)
    }

    override fun invoke(o: Any?) {
        a_2.F(c as b_2.a_2?, d as com.applovin.exoplayer2.v_2?, e as h_2?, o as b_2?)
    }
}
