/*
 * Stateless comparator shared through one instance; it casts both arguments to SortableItem and
 * delegates ordering to DialogAction.compareItems.
 */
package app.gesture;

import java.util.Comparator;

public final class ItemComparator
  implements Comparator
{
  public static final ItemComparator INSTANCE = new ItemComparator();

  private ItemComparator()
  {
  }

  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    return DialogAction.compareItems((SortableItem)paramObject1, (SortableItem)paramObject2);
  }
}
