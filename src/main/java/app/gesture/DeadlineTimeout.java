/*
 * Keeps one process-wide queue of pending timeouts, sorted by due time behind a sentinel head and
 * guarded by the DeadlineTimeout class lock. enter() queues an instance through scheduleTimeout,
 * which starts a TimeoutWatchdog on first use, and awaitNextTimeout removes the front entry once
 * it is due. cancelScheduled unlinks an entry and reports true when it had already been removed as
 * due.
 */
package app.gesture;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class DeadlineTimeout extends TimeoutBase {
    /**
     * Sixty seconds: how long awaitNextTimeout waits on an empty queue before reporting it idle.
     */
    public static final long IDLE_TIMEOUT_MILLIS;
    public static final long IDLE_TIMEOUT_NANOS;
    /**
     * Sentinel node created on the first schedule; it carries no timeout, and real entries start
     * at head.next.
     */
    public static DeadlineTimeout head;
    public boolean inQueue;
    public long timeoutAtNanos;
    public DeadlineTimeout next;

    static {
        long millis = TimeUnit.SECONDS.toMillis(60);
        IDLE_TIMEOUT_MILLIS = millis;
        IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(millis);
    }

    public DeadlineTimeout() {
    }

    public static void scheduleTimeout(DeadlineTimeout timeout, long timeoutNanos, boolean hasDeadline) {
        Class<DeadlineTimeout> cls = DeadlineTimeout.class;
        synchronized (cls) {
            if (head == null) {
                head = new DeadlineTimeout();
                new TimeoutWatchdog().start();
            }

            long nanoTime = System.nanoTime();
            if (timeoutNanos != 0 && hasDeadline) {
                // Takes whichever ends first: with timeoutNanos of 5 s and a deadline 3 s away,
                // timeoutAtNanos becomes now plus 3 s. enter() never calls this with neither set,
                // so that case is an AssertionError.
                timeout.timeoutAtNanos = nanoTime + Math.min(timeoutNanos, timeout.deadlineNanos() - nanoTime);
            } else if (timeoutNanos != 0) {
                timeout.timeoutAtNanos = nanoTime + timeoutNanos;
            } else if (hasDeadline) {
                timeout.timeoutAtNanos = timeout.deadlineNanos();
            } else {
                throw new AssertionError();
            }

            // Keep the queue ordered by remaining time, soonest first.
            long remainingNanos = timeout.timeoutAtNanos - nanoTime;
            DeadlineTimeout previous = head;
            while (true) {
                DeadlineTimeout following = previous.next;
                if (following != null) {
                    // Strict comparison, so an entry with the same remaining time goes after those
                    // already queued.
                    if (remainingNanos < following.timeoutAtNanos - nanoTime) {
                        break;
                    }
                    previous = following;
                } else {
                    break;
                }
            }

            timeout.next = previous.next;
            previous.next = timeout;
            // Only a new front entry changes how long a waiter on the lock should sleep, so only
            // then is it woken.
            if (previous == head) {
                cls.notify();
            }

        }
    }

    /**
     * Returns false when it unlinked a still-queued entry, and true when the entry was already
     * gone.
     */
    public static boolean cancelScheduledTimeout(DeadlineTimeout timeout) {
        synchronized (DeadlineTimeout.class) {
            for (DeadlineTimeout previous = head; previous != null; previous = previous.next) {
                if (previous.next == timeout) {
                    previous.next = timeout.next;
                    timeout.next = null;
                    return false;
                }
            }
            return true;
        }
    }

    // Returns head when the queue stayed empty for the whole idle period, null when nothing is due yet.
    public static DeadlineTimeout awaitNextTimeout() throws InterruptedException {
        // Must be called while holding the DeadlineTimeout class lock, because it waits on the
        // class, and only after head exists.
        DeadlineTimeout timeout = head.next;
        long nanoTime = System.nanoTime();
        if (timeout == null) {
            Class<DeadlineTimeout> cls = DeadlineTimeout.class;
            cls.wait(IDLE_TIMEOUT_MILLIS);
            if (head.next != null || System.nanoTime() - nanoTime < IDLE_TIMEOUT_NANOS) {
                return null;
            }
            return head;
        }
        long waitNanos = timeout.timeoutAtNanos - nanoTime;
        if (waitNanos > 0) {
            Class<DeadlineTimeout> cls2 = DeadlineTimeout.class;
            // Splits the wait for Object.wait(millis, nanos): 2,500,000 ns left gives 2 ms plus
            // 500,000 ns.
            long waitMillis = waitNanos / 1000000;
            cls2.wait(waitMillis, (int) (waitNanos - (1000000 * waitMillis)));
            return null;
        }
        head.next = timeout.next;
        timeout.next = null;
        return timeout;
    }

    public void onTimeout() {
    }

    public final boolean cancelScheduled() {
        if (!this.inQueue) {
            return false;
        }
        this.inQueue = false;
        return cancelScheduledTimeout(this);
    }

    public final void enter() {
        if (!this.inQueue) {
            long timeoutNanos = this.timeoutNanos;
            boolean hasDeadline = this.hasDeadline;
            if (timeoutNanos != 0 || hasDeadline) {
                this.inQueue = true;
                scheduleTimeout(this, timeoutNanos, hasDeadline);
                return;
            }
            return;
        }
        // A second enter before cancelScheduled is an error; with neither a timeout nor a
        // deadline, nothing is queued and inQueue stays false.
        throw new IllegalStateException("Unbalanced enter/exit");
    }

    public IOException newTimeoutException(IOException iOException) {
        InterruptedIOException interruptedIOException = new InterruptedIOException("timeout");
        if (iOException != null) {
            interruptedIOException.initCause(iOException);
        }
        return interruptedIOException;
    }

    public final void throwIfTimedOut(boolean z) {
        try {
            // Throws InterruptedIOException "timeout" only when the entry had already left the
            // queue and z is true.
            if (cancelScheduled() && z) {
                throw newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type only lets callers write throw rethrow(...); the method itself never
        // returns.
        throw (T) thrown;
    }
}
