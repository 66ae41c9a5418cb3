/*
 * The constructor takes the search callbacks but keeps no reference to them.
 */
package app.gesture;

/**
 * Ties listeners to the search callbacks that created them.
 */
public class HostListener {
    public HostListener(SearchCallbacks callbacks) {
    }
}
