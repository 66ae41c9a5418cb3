/*
 * Drives spring animations frame by frame, with one controller per thread. Markers sit in
 * callbacks, and some also have a start time in delayedTimes. updateAnimations steps each spring
 * that is due, writes its value to its property, and retires springs that settle or were asked to
 * end. A retired spring's slot is nulled rather than removed during the loop, and needsCleanup
 * triggers compaction afterwards. The scheduler is built lazily around frameCallback.
 */
package app.gesture;

import android.os.Build;
import android.os.SystemClock;

import com.android.launcher3.allapps.AllAppsContainerView;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public class AnimationController {
    public static final ThreadLocal<AnimationController> threadInstance = new ThreadLocal<>();
    public final SimpleArrayMap<SettingsMarker, Long> delayedTimes = new SimpleArrayMap<>();
    public final ArrayList<SettingsMarker> callbacks = new ArrayList<>();
    public FrameScheduler scheduler;
    public final FrameUpdater frameCallback = new FrameUpdater(this);
    public long lastFrameTime = 0;
    public boolean needsCleanup = false;

    /**
     * Lazily creates one controller for the calling thread, so controllers on different threads
     * never share callbacks.
     */
    public static AnimationController getInstance() {
        if (threadInstance.get() == null) {
            threadInstance.set(new AnimationController());
        }
        return threadInstance.get();
    }

    public FrameScheduler getScheduler() {
        if (scheduler == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            scheduler = new FrameCallbackScheduler(frameCallback);
        }
        return scheduler;
    }

    public void updateAnimations(long frameTime) {
        boolean animationStillRunning;
        long currentTime = SystemClock.uptimeMillis();
        // size() is read on each pass, and this loop only nulls entries, never removes them, so
        // positions stay fixed.
        for (int i = 0; i < callbacks.size(); ++i) {
            SettingsMarker marker = callbacks.get(i);
            if (marker == null) continue;
            Long delay = delayedTimes.getOrDefault(marker, null);
            boolean doAnimationFrame = true;
            // A start time that has passed is dropped and the spring steps now; otherwise this
            // frame is skipped. Example: delay 1000 at uptime 1200 runs, while uptime 900 or
            // exactly 1000 waits.
            if (delay != null) {
                if (delay < currentTime) {
                    delayedTimes.remove(marker);
                } else {
                    doAnimationFrame = false;
                }
            }
            if (!doAnimationFrame) continue;
            // Every marker is assumed to be both a BaseSpringAnimation and a SpringAnimationState;
            // any other type throws ClassCastException here.
            BaseSpringAnimation baseSpringAnimation = (BaseSpringAnimation) marker;
            // A zero lastFrameTime marks the first frame, which only records the time and pushes
            // the current value, so no step runs on an undefined delta.
            if (baseSpringAnimation.lastFrameTime == 0) {
                baseSpringAnimation.lastFrameTime = frameTime;
                baseSpringAnimation.setPropertyValue(baseSpringAnimation.value);
            } else {
                long deltaT = frameTime - baseSpringAnimation.lastFrameTime;
                baseSpringAnimation.lastFrameTime = frameTime;
                SpringAnimationState animationState = (SpringAnimationState) baseSpringAnimation;
                // An end request jumps to the final position with zero velocity, applying any
                // pending position first; setting the flag to true retires the spring below.
                if (animationState.endRequested) {
                    float pendingPosition = ((SpringAnimationState) baseSpringAnimation).pendingPosition;
                    // Float.MAX_VALUE means no pending final position.
                    if (pendingPosition != Float.MAX_VALUE) {
                        animationState.spring.finalPosition = pendingPosition;
                        ((SpringAnimationState) baseSpringAnimation).pendingPosition = Float.MAX_VALUE;
                    }
                    baseSpringAnimation.value = (float) animationState.spring.finalPosition;
                    baseSpringAnimation.velocity = 0.0f;
                    animationState.endRequested = false;
                    animationStillRunning = true;
                } else {
                    double startVelocity;
                    double startValue;
                    if (((SpringAnimationState) baseSpringAnimation).pendingPosition != Float.MAX_VALUE) {
                        double finalPosition = animationState.spring.finalPosition;
                        startValue = baseSpringAnimation.value;
                        startVelocity = baseSpringAnimation.velocity;
                        // Advance in two half steps so the pending final position applies midway.
                        deltaT /= 2L;
                        // Example: a deltaT of 16 becomes 8. This step uses the old final
                        // position, and the step at 108 uses the pending one for the other 8.
                        SpringStep springStep = animationState.spring.updateValues(startValue, startVelocity, deltaT);
                        SpringModel springModel = animationState.spring;
                        springModel.finalPosition = ((SpringAnimationState) baseSpringAnimation).pendingPosition;
                        ((SpringAnimationState) baseSpringAnimation).pendingPosition = Float.MAX_VALUE;
                        startValue = springStep.value;
                        startVelocity = springStep.velocity;
                    } else {
                        startValue = baseSpringAnimation.value;
                        startVelocity = baseSpringAnimation.velocity;
                    }
                    SpringStep springStep = animationState.spring.updateValues(startValue, startVelocity, deltaT);
                    baseSpringAnimation.value = springStep.value;
                    baseSpringAnimation.velocity = springStep.velocity;
                    // Clamped into minValue..maxValue before the equilibrium check, so an
                    // overshoot past a bound is judged at the bound.
                    baseSpringAnimation.value = Math.max(baseSpringAnimation.value, ((SpringAnimationState) baseSpringAnimation).minValue);
                    baseSpringAnimation.value = Math.min(baseSpringAnimation.value, ((SpringAnimationState) baseSpringAnimation).maxValue);
                    // A true result means the spring has settled: the value snaps to the final
                    // position and the spring is retired below.
                    animationStillRunning = animationState.spring.isAtEquilibrium(baseSpringAnimation.value, baseSpringAnimation.velocity);
                    if (animationStillRunning) {
                        baseSpringAnimation.value = (float) animationState.spring.finalPosition;
                        baseSpringAnimation.velocity = 0.0f;
                    }
                }
                // Clamping again also bounds the snapped final position and the value from the
                // end-request path.
                baseSpringAnimation.value = Math.min(baseSpringAnimation.value, ((SpringAnimationState) baseSpringAnimation).maxValue);
                baseSpringAnimation.value = Math.max(baseSpringAnimation.value, ((SpringAnimationState) baseSpringAnimation).minValue);
                baseSpringAnimation.setPropertyValue(baseSpringAnimation.value);
                // Springs still moving keep their slot and step again next frame.
                if (!animationStillRunning) continue;
                baseSpringAnimation.running = false;
                // Retirement goes through the current thread's controller. Nulling the slot
                // instead of removing it keeps the loop's index i valid.
                AnimationController instance = AnimationController.getInstance();
                instance.delayedTimes.remove(baseSpringAnimation);
                int index = instance.callbacks.indexOf(baseSpringAnimation);
                if (index >= 0) {
                    instance.callbacks.set(index, null);
                    instance.needsCleanup = true;
                }
                // Resetting lastFrameTime sends a restarted spring through the first-frame path
                // again.
                baseSpringAnimation.lastFrameTime = 0;
                baseSpringAnimation.startValueIsSet = false;
                // Each non-null end listener is assumed to be the search view spring listener and
                // removes its view from the container; null entries are purged afterwards.
                for (int j = 0; j < baseSpringAnimation.endListeners.size(); ++j) {
                    if (baseSpringAnimation.endListeners.get(j) == null) continue;
                    AllAppsContainerView.SearchViewSpringSetup.SpringEndListener endListener = (AllAppsContainerView.SearchViewSpringSetup.SpringEndListener) baseSpringAnimation.endListeners.get(j);

                    endListener.parent.container.removeSpringView(endListener.searchViewId);
                }
                BaseSpringAnimation.removeNullEntries(baseSpringAnimation.endListeners);
            }
        }
        // Compacts backwards so each removal never shifts an index still to be checked.
        if (needsCleanup) {
            int i = callbacks.size();
            while (--i >= 0) {
                if (callbacks.get(i) != null) continue;
                callbacks.remove(i);
            }
            needsCleanup = false;
        }
    }
}
