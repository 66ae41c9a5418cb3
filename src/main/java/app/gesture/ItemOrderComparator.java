package app.gesture;

import java.util.Comparator;

/**
 * Order: items with a recyclerView first, then highPriority first, then primaryOrder descending,
 * then secondaryOrder ascending. For example, primaryOrder 5 sorts before 3.
 */
public final class ItemOrderComparator  implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        final OrderedItem orderedItem = ((OrderedItem)o);
        final OrderedItem orderedItem2 = ((OrderedItem)o2);
        if ((orderedItem.recyclerView == null) != (orderedItem2.recyclerView == null)) {
            if (orderedItem.recyclerView == null) {
                return 1;
            }
        }
        else {
            final boolean highPriority = orderedItem.highPriority;
            if (highPriority == orderedItem2.highPriority) {
                // The operands are reversed here, which gives descending order.
                int primaryOrder = orderedItem2.primaryOrder;
                primaryOrder -= orderedItem.primaryOrder;
                if (primaryOrder != 0) {
                    return primaryOrder;
                }
                int secondaryOrder = orderedItem.secondaryOrder;
                secondaryOrder -= orderedItem2.secondaryOrder;
                if (secondaryOrder != 0) {
                    return secondaryOrder;
                }
                return 0;
            }
            if (!highPriority) {
                return 1;
            }
        }
        return -1;
    }
}
