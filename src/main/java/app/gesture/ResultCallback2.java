package app.gesture;

public interface ResultCallback2 {
    /**
     * Single-method callback receiving an AnimationHandle; usable as a lambda.
     */
    void onResult(AnimationHandle animationHandle);
}
