/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.logging.UserEventDispatcher (host code, not rebuilt
 * here); only the interface the project implements.
 */
package com.android.launcher3.logging;

import android.view.View;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.userevent.nano.LauncherLogProto;

public class UserEventDispatcher {

    /** A view container that fills in the logging data of the items it holds. */
    public interface LogContainerProvider {
        void fillInLogContainerData(View v, ItemInfo info, LauncherLogProto.Target target,
                                    LauncherLogProto.Target targetParent);
    }

    /** Logs a touch action on a launcher container; the stand-in launcher keeps no log. */
    public void logActionOnContainer(int action, int dir, int containerType, int pageIndex) {
    }
}
