package app.gesture;

import java.util.Comparator;

/**
 * Stateless singleton; both arguments must be AppInfo2 or the cast throws ClassCastException.
 */
public final class LauncherItemComparator implements Comparator {
   public static final LauncherItemComparator INSTANCE = new LauncherItemComparator();

   private LauncherItemComparator() {
   }

   public final int compare(Object first, Object second) {
      return ItemOrderManager.compareByTitle((AppInfo2)first, (AppInfo2)second);
   }
}
