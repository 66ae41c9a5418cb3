/*
 * Interpolates integer keyframe values for an animation. getValue forwards to getIntValue, which
 * lets an optional value callback override the result and otherwise blends the start and end
 * integers with GammaEvaluator at the clamped keyframe progress.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeInterpolator extends KeyframeAnimation {
   public IntegerKeyframeInterpolator(List keyframes) {
      super(keyframes);
   }

   @Override
   public Object getValue(Keyframe keyframe, float keyframeProgress) {
      return this.getIntValue(keyframe, keyframeProgress);
   }

   public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
      // Both endpoints must be set; a keyframe missing either throws IllegalStateException.
      if (keyframe.startValue != null && keyframe.endValue != null) {
         int startValue = (Integer)keyframe.startValue;
         int endValue = (Integer)keyframe.endValue;
         if (this.valueCallback != null) {
            Integer value = (Integer)this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress, this.getInterpolatedCurrentKeyframeProgress(), this.getProgress());
            // A null callback result falls back to the default interpolation instead of being
            // returned.
            if (value != null) {
               return value;
            }
         }

         // Progress is clamped to the range 0 to 1 first, so a progress of 1.4 is evaluated as
         // 1.0.
         return GammaEvaluator.evaluate(MiscUtils.clamp(keyframeProgress, 0.0F, 1.0F), startValue, endValue);
      } else {
         throw new IllegalStateException("Missing values for keyframe.");
      }
   }
}
