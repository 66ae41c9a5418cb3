/*
 * Runnable that calls removeListener on a BaseItemDragListener, so the removal can be posted or
 * scheduled.
 */
package app.gesture;

import com.android.launcher3.dragndrop.BaseItemDragListener;

public final class ListenerRemover implements Runnable {

    private final BaseItemDragListener listenerHost;

    public ListenerRemover(BaseItemDragListener listenerHost) {
        this.listenerHost = listenerHost;
    }

    @Override
    public final void run() {
        listenerHost.removeListener();
    }
}
