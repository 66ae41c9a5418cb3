/*
 * Interpolator that hands each input fraction, together with the float and the two interpolators
 * captured at construction, to Interpolators.OvershootParams.interpolate and returns its result
 * unchanged.
 */
package app.gesture;

import android.view.animation.Interpolator;

import com.android.launcher3.anim.Interpolators;

public final class OvershootInterpolator implements Interpolator {
  private final Interpolator endInterpolator;
  private final Interpolator startInterpolator;
  private final float tension;

  public OvershootInterpolator(float f, Interpolator interpolator, Interpolator interpolator2) {
    this.tension = f;
    this.startInterpolator = interpolator;
    this.endInterpolator = interpolator2;
  }

  @Override
  public final float getInterpolation(float f) {
    return Interpolators.OvershootParams.interpolate(this.tension, this.startInterpolator, this.endInterpolator, f);
  }
}
