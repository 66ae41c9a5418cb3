/*
 * Thread-guarded set of listeners: each method locks on the registry instance, and the
 * LinkedHashSet keeps insertion order and ignores duplicate registrations.
 */
package app.gesture;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final Set<Listener> listeners = new LinkedHashSet<>();

    public synchronized boolean isRegistered(Listener listener) {
        return this.listeners.contains(listener);
    }

    public void register(Listener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
    }

    public void unregister(Listener listener) {
        synchronized (this) {
            this.listeners.remove(listener);
        }
    }
}
