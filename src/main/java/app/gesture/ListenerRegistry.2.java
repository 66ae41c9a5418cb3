package app.gesture;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds an active flag, a set of listeners and handles keyed by string.
 */
public class ListenerRegistry {
    public boolean active = false;
    public final Set<Listener> listeners = new IdentitySet<>();
    public final Map<String, ResourceHandle> entries = new HashMap<>();
}
