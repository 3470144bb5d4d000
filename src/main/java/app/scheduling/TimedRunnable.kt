/*
 * Wraps a Runnable with a time and a sequence number so it can sit in a ThreadSafeHeap, with heap
 * and index recording which heap holds it and at what slot.
 */
package app.scheduling

import kotlinx.coroutines.internal.ThreadSafeHeap
import kotlinx.coroutines.context.o_2

class TimedRunnable(
    val run: Runnable,
    val seq: Long = 0,
    val time: Long = 0
) : Comparable<TimedRunnable>, Runnable, o_2 {
    @JvmField
    var heap: ThreadSafeHeap<*>? = null
    @JvmField
    var index = 0

    override fun a(): Int {
        return index
    }

    /**
     * Ties on time fall back to seq, e.g. time 5 seq 2 sorts after time 5 seq 1 and before time 6
     * seq 0.
     */
    override fun compareTo(t: TimedRunnable): Int {
        val c = time.compareTo(t.time)
        return if (c == 0) seq.compareTo(t.seq) else c
    }

    override fun g(value: ThreadSafeHeap<*>?) {
        heap = value
    }

    override fun i(): ThreadSafeHeap<*>? {
        return heap
    }

    override fun run() {
        run.run()
    }

    override fun setIndex(i: Int) {
        index = i
    }

    override fun toString(): String {
        return "TimedRunnable(time=" + time + ", run=" + run + ')'
    }
}
