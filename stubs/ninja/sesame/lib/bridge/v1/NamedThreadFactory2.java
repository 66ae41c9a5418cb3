/*
 * Stand-in for the Sesame bridge library (not served): names the search threads.
 */
package ninja.sesame.lib.bridge.v1;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory2 implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "SSME_LIB search " + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
