/*
 * Sorts SortableItem objects by their Float value, largest first, and treats equal values as 0.
 * Both value fields must hold a Float or the cast throws.
 */
package app.gesture;

import java.util.Comparator;

public class FloatValueComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        SortableItem sortableItem = (SortableItem) first;
        SortableItem sortableItem2 = (SortableItem) second;
        float floatValue = ((Float) sortableItem.value).floatValue();
        float floatValue2 = ((Float) sortableItem2.value).floatValue();
        if (floatValue2 > floatValue) {
            return 1;
        }
        return floatValue > floatValue2 ? -1 : 0;
    }
}
