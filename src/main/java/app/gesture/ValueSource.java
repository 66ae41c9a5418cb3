package app.gesture;

public interface ValueSource {

    /**
     * Each implementer exposes one lifecycle event source.
     */
    LifecycleEvents getSource();
}
