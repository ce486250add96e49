/*
 * Two untyped slots, first and second, serve whichever role the caller uses. They can be the head
 * and tail of a FIFO list of PendingPost nodes linked through next, the Application and b0_2 for
 * building a LoginViewModel, or a source flow and its error handler. Every method casts the slots to the
 * types it needs, so calling a method that doesn't match the stored values throws
 * ClassCastException.
 */
package app.concurrency

import android.app.Application

import androidx.fragment.app.f0_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import b2.q0


import com.selrivio.b2b.application.GlobalApplication
import com.selrivio.b2b.data.models.user.response.UserInfo
import com.google.android.gms.internal.measurement.b0_2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

import login.LoginViewModel

class QueueViewModelFactory(@JvmField var first: Any?, @JvmField var second: Any?) : ViewModelProvider.Factory, Flow<Any?> {

    constructor() : this(null, null)

    /**
     * Appends at the tail and then wakes every thread waiting on this object. For an empty queue
     * both slots are null. A head without a tail is rejected so that head and tail stay
     * consistent.
     */
    @Synchronized
    fun enqueue(node: PendingPost) {
        val tail = second as PendingPost?
        if (tail != null) {
            tail.next = node
            second = node
        } else {
            if (first as PendingPost? != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            second = node
            first = node
        }
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Only classes that LoginViewModel can be assigned to are accepted. Any other class throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return LoginViewModel(first as Application, second as b0_2) as T
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Runs the source into the collector. A Throwable that the source throws is passed, along
        // with the collector, to the handler kept in second.
        (first as Flow<Any?>).catch { exception ->
            (second as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(collector, exception)
        }.collect(collector)
    }

    fun getUserInfo(): UserInfo? {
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
    fun dequeue(): PendingPost? {
        val head = first as PendingPost?
        if (head != null) {
            first = head.next
            if (first == null) {
                second = null
            }
        }
        return head
    }
}
