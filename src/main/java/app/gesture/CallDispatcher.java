/*
 * Schedules asynchronous calls with limits on the total number running and the number running per
 * host. enqueue adds a call to readyAsyncCalls. promoteAndExecute then moves every ready call that
 * fits the limits into runningAsyncCalls under the lock, and starts those calls after the lock is
 * released. finished removes a completed call and promotes again, running idleCallback when no
 * call is left running.
 */
package app.gesture;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallDispatcher {
    public int maxRequests = 64;
    public int maxRequestsPerHost = 5;
    public Runnable idleCallback;
    public ExecutorService executorService;
    public final Deque<PendingCall> readyAsyncCalls = new ArrayDeque<>();
    public final Deque<PendingCall> runningAsyncCalls = new ArrayDeque<>();
    public final Deque<NetworkCall> runningSyncCalls = new ArrayDeque<>();

    public synchronized int runningCallsCount() {
        return runningAsyncCalls.size() + runningSyncCalls.size();
    }

    /**
     * Returns whether any sync or async call is still running after promotion, which finished uses
     * to decide on idleCallback.
     */
    public final boolean promoteAndExecute() {
        boolean isRunning;
        List<PendingCall> executableCalls = new ArrayList<>();
        synchronized (this) {
            Iterator<PendingCall> readyIterator = readyAsyncCalls.iterator();
            while (true) {
                if (!readyIterator.hasNext()) {
                    isRunning = runningCallsCount() > 0;
                    break;
                }
                PendingCall readyCall = readyIterator.next();
                // Once runningAsyncCalls reaches maxRequests, scanning stops, and later ready
                // calls wait for a finished call to promote them.
                if (runningAsyncCalls.size() < maxRequests) {
                    Iterator<PendingCall> runningIterator = runningAsyncCalls.iterator();
                    // Count running calls to the same host, ignoring web socket calls.
                    int executingCalls = 0;
                    while (true) {
                        if (!runningIterator.hasNext()) {
                            break;
                        }
                        PendingCall runningCall = runningIterator.next();
                        if (!runningCall.call.forWebSocket && runningCall.host().equals(readyCall.host())) {
                            executingCalls++;
                        }
                    }
                    // A call that is over its host's limit stays in place. Example: with 5 calls
                    // running to host a, a ready call to a waits while a later call to b can still
                    // start.
                    if (executingCalls < maxRequestsPerHost) {
                        readyIterator.remove();
                        executableCalls.add(readyCall);
                        runningAsyncCalls.add(readyCall);
                    }
                } else {
                    isRunning = runningCallsCount() > 0;
                    break;
                }
            }
        }
        // Calls are started outside the lock, so executor work never runs while the dispatcher is
        // held.
        int size3 = executableCalls.size();
        for (int i = 0; i < size3; i++) {
            executableCalls.get(i).executeOn(getExecutorService());
        }
        return isRunning;
    }

    public synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            // No core threads, no thread cap and a SynchronousQueue hand each call straight to a
            // thread: an idle one, or a new one if none is idle. Idle threads exit after 60
            // seconds.
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>(), ThreadUtils.threadFactory("OkHttp Dispatcher", false));
        }
        return executorService;
    }

    public void enqueue(PendingCall call) {
        synchronized (this) {
            readyAsyncCalls.add(call);
        }
        promoteAndExecute();
    }

    public final <T> void finished(Deque<T> calls, T call) {
        Runnable idleCallback;
        synchronized (this) {
            // Finishing a call that is not in the given deque is a logic error and throws
            // AssertionError.
            if (!calls.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
            idleCallback = this.idleCallback;
        }
        // idleCallback was read under the lock but runs outside it, and only when promotion leaves
        // nothing running.
        if (!promoteAndExecute() && idleCallback != null) {
            idleCallback.run();
        }
    }
}
