/*
 * Runnable that refreshes the given widgets full sheet each time it runs, so the refresh can be
 * posted or scheduled.
 */
package app.gesture;

import com.android.launcher3.widget.WidgetsFullSheet;

public final class WidgetSheetRefreshTask implements Runnable {
   private final WidgetsFullSheet sheet;

   public WidgetSheetRefreshTask(WidgetsFullSheet sheet) {
      this.sheet = sheet;
   }

   public final void run() {
      this.sheet.refresh();
   }
}
