/*
 * Wraps a call to the DragLayer's recreateControllers so that it can be posted and run later.
 */
package app.gesture;

import com.android.launcher3.dragndrop.DragLayer;

public final class RecreateControllersRunnable implements Runnable {
    private final DragLayer dragLayer;

    public RecreateControllersRunnable(DragLayer dragLayer) {
        this.dragLayer = dragLayer;
    }

    @Override
    public final void run() {
        this.dragLayer.recreateControllers();
    }
}
