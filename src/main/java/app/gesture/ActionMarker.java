package app.gesture;

/**
 * Marker interface with no members.
 * Marker type with no members; implementing it adds no behaviour.
 */
public interface ActionMarker {
}
