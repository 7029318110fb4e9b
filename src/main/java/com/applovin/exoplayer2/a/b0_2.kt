/*
 * Adapts one stored value, c, to several callback interfaces: each override casts c (and its
 * argument) to the type that callback needs and forwards to it, so an instance only serves the
 * callbacks matching what c holds, and any other call fails with a ClassCastException.
 */
package com.applovin.exoplayer2.a

import android.database.Cursor
import android.os.Bundle

import kotlin.jvm.internal.k_2

import x0.q_2

class b0_2(@JvmField val c: Any?) : com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.c.i_2.a_2,
    q_2.a_2, c4.a_2, k7.m_2, o6.a_2.g_2, sb.f_2 {
    override fun apply(o: Any?): Any? {
        val store = c as q_2
        val cursor = o as Cursor
        // Each cursor row is read as a count in column 0 and a transport name in column 1, and
        // that many events are recorded as dropped with reason MESSAGE_TOO_OLD.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.i(count.toLong(), t0.c_2.a_2.MESSAGE_TOO_OLD, transportName)
        }
        return null
    }

    override fun b(): List<*> {
        return (c as List<*>)
    }

    override fun c(node: rb.m_2, depth: Int) {
        val builder = c as StringBuilder
        // rb.p_2 nodes contribute node.E() and br nodes a newline; the matching tail callback a is
        // empty, so only entering a node writes to c.
        if (node is rb.p_2) {
            builder.append(node.E())
        } else if (node.u() == "br") {
            builder.append("\n")
        }
    }

    override fun d(bundle: Bundle?) {
        (c as a4.a_2).a.d(bundle)
    }

    override fun a(node: rb.m_2, depth: Int) {
    }

    override fun get(name: String): Any {
        val controller = c as f6.m_2
        val variable = controller.a(name)
        val value: Any? = variable?.b()
        // An unknown name and a variable whose value is null both end in a k7.b_2 being thrown.
        if (value == null) {
            throw k7.b_2(k_2.l(name, "Unknown variable "))
        }
        return value
    }

    override fun invoke(o: Any?) {
        a_2.c0(c as b_2.a_2?, o as b_2?)
    }

    override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.c.i_2?) {
        com.applovin.exoplayer2.i.c_2.a(c as com.applovin.exoplayer2.i.c_2?, buffer as com.applovin.exoplayer2.i.k_2?)
    }
}
