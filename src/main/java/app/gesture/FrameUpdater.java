/*
 * Drives one animation tick. It stamps the controller's frame time from the uptime clock, advances
 * the controller's animations to that time, and schedules another frame while callbacks remain
 * registered.
 */
package app.gesture;

import android.os.Build;
import android.os.SystemClock;

public class FrameUpdater {
    public final AnimationController controller;

    public FrameUpdater(AnimationController controller) {
        this.controller = controller;
    }

    public void update() {
        controller.lastFrameTime = SystemClock.uptimeMillis();
        controller.updateAnimations(controller.lastFrameTime);

        if (controller.callbacks.size() > 0) {
            if (controller.scheduler == null) {
                int i = Build.VERSION.SDK_INT;
                // The scheduler is created lazily the first time a frame is needed and reused on
                // later ticks.
                controller.scheduler = new FrameCallbackScheduler(controller.frameCallback);
            }
            controller.scheduler.schedule();
        }
    }
}
