/*
 * Stand-in for SystemUI shared's com.android.systemui.shared.recents.model.HighResThumbnailLoader
 * (host library, not rebuilt here): loads full-size task snapshots while the task loader is idle.
 * Only the members the project calls.
 */
package com.android.systemui.shared.recents.model;

public class HighResThumbnailLoader {
    /** Full-size snapshots load only while the task loader's queue is idle; none load here. */
    public void setTaskLoadQueueIdle(boolean idle) {
    }
}
