/*
 * Orders GapWorker.Task objects for sorting: tasks with a view come before tasks without one, then
 * immediate tasks come first, then higher viewVelocity, then smaller distanceToItem.
 */
package androidx.recyclerview.widget;

import java.util.Comparator;

public final class ItemOrderComparator  implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        final GapWorker.Task orderedItem = ((GapWorker.Task)o);
        final GapWorker.Task orderedItem2 = ((GapWorker.Task)o2);
        // This branch decides only when exactly one view is null; when both views are null the
        // tasks still go through the priority checks below.
        if ((orderedItem.view == null) != (orderedItem2.view == null)) {
            if (orderedItem.view == null) {
                return 1;
            }
        }
        else {
            final boolean highPriority = orderedItem.immediate;
            if (highPriority == orderedItem2.immediate) {
                // Velocity sorts in descending order: velocities 5 and 3 give 3 - 5 = -2, so the
                // faster task sorts earlier.
                int primaryOrder = orderedItem2.viewVelocity;
                primaryOrder -= orderedItem.viewVelocity;
                if (primaryOrder != 0) {
                    return primaryOrder;
                }
                int secondaryOrder = orderedItem.distanceToItem;
                secondaryOrder -= orderedItem2.distanceToItem;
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
