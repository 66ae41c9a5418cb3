/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.ActivityControlHelper (host code, not rebuilt
 * here): how the swipe-up gesture drives the launcher or the fallback recents activity. Only the
 * members the project names.
 */
package com.android.quickstep;

import com.android.quickstep.util.RemoteAnimationTargetSet;

public interface ActivityControlHelper {

    interface AnimationFactory {
        default void onRemoteAnimationReceived(RemoteAnimationTargetSet targets) {
        }

        void createActivityController(long transitionLength, int interactionType);

        default void onTransitionCancelled() {
        }
    }
}
