package app.gesture;

/**
 * Marker type with no members; implementing it adds no behaviour.
 */
public interface ActionMarker {
}
