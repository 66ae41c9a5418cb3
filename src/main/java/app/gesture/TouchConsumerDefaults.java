/*
 * Static fallbacks for TouchConsumer hooks, each taking the consumer as its first argument. Every
 * void hook here does nothing, both boolean queries return false, and getIntrimChoreographer
 * returns null, so callers get inert behaviour unless the consumer supplies its own.
 */
package app.gesture;

import android.view.Choreographer;
import android.view.MotionEvent;

import com.android.quickstep.MotionEventQueue;
import com.android.quickstep.TouchConsumer;

public abstract class TouchConsumerDefaults {
    public static void deferInit(TouchConsumer touchConsumer) {
    }

    public static boolean deferNextEventToMainThread(TouchConsumer touchConsumer) {
        // Always false, whatever the consumer's state.
        return false;
    }

    public static boolean forceToLauncherConsumer(TouchConsumer touchConsumer) {
        return false;
    }

    /**
     * Returns null, so any caller using this default must handle the case of no choreographer.
     */
    public static Choreographer getIntrimChoreographer(TouchConsumer touchConsumer, MotionEventQueue motionEventQueue) {
        return null;
    }

    public static void onCommand(TouchConsumer touchConsumer, int command) {
    }

    public static void onQuickScrubEnd(TouchConsumer touchConsumer) {
    }

    public static void onQuickScrubProgress(TouchConsumer touchConsumer, float progress) {
    }

    public static void onQuickStep(TouchConsumer touchConsumer, MotionEvent motionEvent) {
    }

    public static void onShowOverviewFromAltTab(TouchConsumer touchConsumer) {
    }

    public static void preProcessMotionEvent(TouchConsumer touchConsumer, MotionEvent motionEvent) {
    }

    public static void reset(TouchConsumer touchConsumer) {
    }

    /**
     * The interaction type is ignored, like every other argument in this class.
     */
    public static void updateTouchTracking(TouchConsumer touchConsumer, int interactionType) {
    }
}
