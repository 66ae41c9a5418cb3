package app.gesture;

import java.util.concurrent.Callable;

public final class AnimationHandleCallable
implements Callable<Object> {
    public final AnimationHandleFactory factory;

    public AnimationHandleCallable(AnimationHandleFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object call() {
        return new AnimationHandle<>(factory);
    }
}
