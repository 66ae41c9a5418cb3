/*
 * Mutable public state with no methods: a flag, a set of Lottie frame listeners, and
 * MeanCalculator values mapped by name. Callers read and write the fields directly.
 */
package app.gesture;

import androidx.collection.ArraySet;

import com.airbnb.lottie.PerformanceTracker.FrameListener;
import com.airbnb.lottie.utils.MeanCalculator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds an active flag, a set of listeners and handles keyed by string.
 */
public class FrameListenerRegistry {
    public boolean active = false;
    /**
     * Being a Set, it holds each listener at most once.
     */
    public final Set<FrameListener> listeners = new ArraySet<>();
    public final Map<String, MeanCalculator> entries = new HashMap<>();
}
