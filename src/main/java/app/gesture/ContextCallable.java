/*
 * A raw Callable that loads a Lottie composition synchronously from the raw resource with id
 * value, using context. Whichever executor runs call bears the blocking load.
 */
package app.gesture;

import com.airbnb.lottie.LottieCompositionFactory;
import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
    public final Context context;
    public final int value;

    public ContextCallable(Context context, int value) {
        this.context = context;
        this.value = value;
    }

    @Override
    public Object call() {
        return LottieCompositionFactory.fromRawResSync(context, value);
    }
}
