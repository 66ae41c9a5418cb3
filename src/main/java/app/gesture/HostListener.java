package app.gesture;

/**
 * Ties listeners to the search callbacks that created them.
 */
public class HostListener {
    public final SearchCallbacks callbacks;

    public HostListener(SearchCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
