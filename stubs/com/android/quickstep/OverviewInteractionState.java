/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.OverviewInteractionState (host code, not rebuilt
 * here): sends the launcher's overview settings (swipe up, back button alpha) to SystemUI. The
 * stand-in launcher has no SystemUI connection; only the members the project calls.
 */
package com.android.quickstep;

import android.content.Context;
import android.os.Message;

public class OverviewInteractionState {
    private static OverviewInteractionState INSTANCE;

    public static OverviewInteractionState getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new OverviewInteractionState();
        }
        return INSTANCE;
    }

    /**
     * A message the state posted to its UI handler; the host handles each kind it posts, the
     * stand-in has nothing to send on.
     */
    public static boolean handleUiMessage(OverviewInteractionState state, Message message) {
        return true;
    }
}
