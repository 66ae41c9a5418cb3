package app.gesture;

/**
 * Interface without members, used only as a type tag.
 */
public interface Marker {
}
