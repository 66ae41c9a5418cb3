/*
 * Stand-in for SystemUI shared's system.RemoteAnimationTargetCompat (host library, not rebuilt
 * here): one window taking part in an app transition. Only the members the project uses.
 */
package com.android.systemui.shared.system;

import android.graphics.Rect;

public class RemoteAnimationTargetCompat {
    public static final int MODE_OPENING = 0;
    public static final int MODE_CLOSING = 1;

    public final int mode;
    /** The window's bounds on the screen. */
    public final Rect sourceContainerBounds;

    public RemoteAnimationTargetCompat(int mode, Rect sourceContainerBounds) {
        this.mode = mode;
        this.sourceContainerBounds = sourceContainerBounds;
    }
}
