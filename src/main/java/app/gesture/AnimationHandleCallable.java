/*
 * Wraps an already loaded LottieComposition in a new LottieResult each time it is called, so an
 * existing composition can be returned through a Callable.
 */
package app.gesture;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieResult;
import java.util.concurrent.Callable;

public final class AnimationHandleCallable
implements Callable<Object> {
    public final LottieComposition factory;

    public AnimationHandleCallable(LottieComposition factory) {
        this.factory = factory;
    }

    @Override
    public Object call() {
        return new LottieResult<>(factory);
    }
}
