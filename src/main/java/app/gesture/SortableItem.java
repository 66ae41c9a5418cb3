/*
 * Mutable holder with one public, untyped value field, so any object can be stored.
 */
package app.gesture;

/**
 * An item a FloatValueComparator sorts by its value.
 */
public class SortableItem {
    public Object value;
}
