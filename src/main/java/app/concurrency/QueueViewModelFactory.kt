/*
 * Two untyped slots, first and second, serve whichever role the caller uses. They can be the head
 * and tail of a FIFO list of l_2 nodes linked through c, the Application and b0_2 for building a
 * k3.d_2 view model, or a source flow and its error handler. Every method casts the slots to the
 * types it needs, so calling a method that doesn't match the stored values throws
 * ClassCastException.
 */
package app.concurrency

import android.app.Application

import androidx.fragment.app.f0_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.x0_2

import b2.q0

import app.concurrency.l_2

import com.selrivio.b2b.application.GlobalApplication
import com.selrivio.b2b.data.models.user.response.UserInfo
import com.google.android.gms.internal.measurement.b0_2

import mc.w_2

class QueueViewModelFactory(var first: Any?, var second: Any?) : x0_2, mc.b_2<Any?> {

    constructor() : this(null, null)

    /**
     * Appends at the tail and then wakes every thread waiting on this object. For an empty queue
     * both slots are null. A head without a tail is rejected so that head and tail stay
     * consistent.
     */
    @Synchronized
    fun enqueue(node: l_2) {
        val tail = second as l_2?
        if (tail != null) {
            tail.c = node
            second = node
        } else {
            if (first as l_2? != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            second = node
            first = node
        }
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Only classes that k3.d_2 can be assigned to are accepted. Any other class throws.
     */
    override fun b(modelClass: Class<*>): u0_2 {
        if (!modelClass.isAssignableFrom(k3.d_2::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return k3.d_2(first as Application, second as b0_2)
    }

    override suspend fun collect(collector: mc.c_2<Any?>) {
        // Runs the source into the collector. A non-null Throwable from w_2.b is passed, along
        // with the collector, to the handler kept in second.
        val exception = w_2.b(first as mc.b_2<Any?>, collector) as Throwable?
        if (exception != null) {
            (second as suspend (mc.c_2<Any?>, Throwable) -> Unit).invoke(collector, exception)
        }
    }

    fun userInfo(): UserInfo? {
        // Fails when the holder has no model attached.
        (first as f0_2).e as o0_2
        return GlobalApplication.getUserInfo()
    }

    /**
     * Writes both values into the b1.a_2 held in first and returns second cast to q0.
     */
    fun store(firstValue: Any?, secondValue: Any?): Any? {
        val target = first as b1.a_2
        target.e = firstValue
        target.k = secondValue
        return second as q0
    }

    /**
     * Removes and returns the head, or null when empty. Clearing the tail when the last node
     * leaves lets the next enqueue start a fresh list.
     */
    @Synchronized
    fun dequeue(): l_2? {
        val head = first as l_2?
        if (head != null) {
            first = head.c
            if (first == null) {
                second = null
            }
        }
        return head
    }
}
