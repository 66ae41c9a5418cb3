/*
 * ThreadFactory that gives every thread it creates the same fixed name and daemon flag; each call
 * returns a new Thread that has not been started.
 */
package app.gesture;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(final String threadName, final boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(final Runnable r) {
        final Thread thread = new Thread(r, threadName);
        thread.setDaemon(daemon);
        return thread;
    }
}
