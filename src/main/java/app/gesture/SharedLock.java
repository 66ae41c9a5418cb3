/*
 * A single static Object, created during class initialization and shared as a lock.
 */
package app.gesture;

import java.nio.charset.Charset;

public abstract class SharedLock {
    public static final Object lock;

    static {
        Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        lock = new Object();
    }
}
