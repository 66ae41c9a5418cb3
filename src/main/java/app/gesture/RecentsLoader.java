/*
 * Defers fetching the RecentsModel instance for the stored context until call(), so whichever
 * thread runs this Callable performs the lookup.
 */
package app.gesture;

import android.content.Context;

import com.android.quickstep.RecentsModel;

import java.util.concurrent.Callable;

public final class RecentsLoader implements Callable {
    private final Context context;
    public RecentsLoader(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() {
        return RecentsModel.getInstance(this.context);
    }
}
