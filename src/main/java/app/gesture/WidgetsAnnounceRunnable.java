/*
 * Runnable that tells the widgets sheet captured at construction to announce its accessibility
 * changes whenever it runs.
 */
package app.gesture;

import com.android.launcher3.widget.WidgetsFullSheet;

public final class WidgetsAnnounceRunnable implements Runnable {
    private final WidgetsFullSheet sheet;

    public WidgetsAnnounceRunnable(WidgetsFullSheet widgetsFullSheet) {
        this.sheet = widgetsFullSheet;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.sheet.announceAccessibilityChanges();
    }
}
