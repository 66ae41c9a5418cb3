package app.gesture;

import android.view.View;

import com.android.launcher3.dragndrop.DragLayer;

/**
 * Runnable that passes the captured view to a static {@link DragLayer} helper.
 */
public final class DragLayerRemoveTask implements Runnable {

    private final View targetView;

    public DragLayerRemoveTask(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public final void run() {
        // Holds only the view; run() may execute on whatever thread or handler it is posted to.
        DragLayer.onRemoveView(targetView);
    }
}
