/*
 * Callable that holds a Context and, only when call runs, returns
 * OverviewInteractionState.getInstance for it, so the lookup happens on whichever thread runs the
 * callable.
 */
package app.gesture;

import android.content.Context;

import com.android.quickstep.OverviewInteractionState;

import java.util.concurrent.Callable;

public final class OverviewStateCallable implements Callable {

    private final Context context;

    public OverviewStateCallable(Context context) {
        this.context = context;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return OverviewInteractionState.getInstance(this.context);
    }
}
