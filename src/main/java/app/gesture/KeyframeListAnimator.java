package app.gesture;

import java.util.List;

/**
 * Animator over a list of keyframes.
 */
public class KeyframeListAnimator extends KeyframeAnimator<AnimatedValue, AnimatedValue> {
    /**
     * @param keyframes the keyframes to animate.
     */
    public KeyframeListAnimator(List<KeyframeEntry<AnimatedValue>> keyframes) {
        // Keyframes are kept by the superclass and read again in createKeyframes.
        super(keyframes);
    }


    @Override
    public KeyframeTrack<AnimatedValue, AnimatedValue> createKeyframes() {
        // A new track is built on each call over the same keyframes list.
        return new ValueKeyframeTrack(keyframes);
    }
}
