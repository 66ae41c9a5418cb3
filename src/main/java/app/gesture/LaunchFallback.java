/*
 * Runnable that starts the captured intent from the captured context each time it runs; a
 * non-activity context needs FLAG_ACTIVITY_NEW_TASK on the intent.
 */
package app.gesture;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the given intent when the launcher launches it.
 */
public final class LaunchFallback implements Runnable {
    private final Context context;
    private final Intent intent;

    public LaunchFallback(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        context.startActivity(intent);
    }
}
