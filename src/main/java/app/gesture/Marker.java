package app.gesture;

/**
 * Declares no methods; implementing it only tags a type.
 * Interface without members, used only as a type tag.
 */
public interface Marker {
}
