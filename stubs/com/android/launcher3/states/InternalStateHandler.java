/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.states.InternalStateHandler (host code, not rebuilt
 * here): a handler passed as a binder extra in the home intent; the launcher calls its init() when it
 * receives that intent.
 */
package com.android.launcher3.states;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.android.launcher3.Launcher;

public abstract class InternalStateHandler extends Binder {
    private static final String EXTRA_STATE_HANDLER = "launcher.state_handler";

    protected abstract boolean init(Launcher launcher, boolean alreadyOnHome);

    public final Intent addToIntent(Intent intent) {
        Bundle extras = new Bundle();
        extras.putBinder(EXTRA_STATE_HANDLER, this);
        intent.putExtras(extras);
        return intent;
    }

    /** Runs the handler the intent carries, if any; called by the launcher. */
    public static boolean handleIntent(Launcher launcher, Intent intent, boolean alreadyOnHome) {
        Bundle extras = intent == null ? null : intent.getExtras();
        IBinder stateBinder = extras == null ? null : extras.getBinder(EXTRA_STATE_HANDLER);
        if (stateBinder instanceof InternalStateHandler) {
            intent.removeExtra(EXTRA_STATE_HANDLER);
            return ((InternalStateHandler) stateBinder).init(launcher, alreadyOnHome);
        }
        return false;
    }
}
