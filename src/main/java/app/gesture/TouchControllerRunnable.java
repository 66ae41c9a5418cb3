/*
 * Runnable that calls runDeferredAction on the PortraitStatesTouchController it was given, so that
 * call can be queued like any task.
 */
package app.gesture;

import com.android.launcher3.uioverrides.PortraitStatesTouchController;

public final class TouchControllerRunnable implements Runnable {

    private final PortraitStatesTouchController touchController;

    public TouchControllerRunnable(PortraitStatesTouchController statesTouchController) {
        touchController = statesTouchController;
    }

    @Override
    public final void run() {
        touchController.runDeferredAction();
    }
}
