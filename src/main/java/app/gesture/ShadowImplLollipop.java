/*
 * Drives a FloatingActionButton's shadow through platform elevation. Elevation is read from the
 * view, and setElevation installs a StateListAnimator that animates elevation and translationZ for
 * each view state. updateBackground builds the tinted shape, an optional border and a ripple. Both
 * updateBackground and updateInsets pass their drawable to the owning button, reached through the
 * delegate's this$0. When that button has compatPadding, getPadding reserves room for the shadow
 * and setElevation ends with updateShadow. On API 21 no animator is installed, and setState sets
 * the values directly.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class ShadowImplLollipop extends StateHost {

    /**
     * Inset wrapper built by the latest updateInsets call made while compatPadding is on; each
     * such call replaces it.
     */
    public InsetDrawable insetDrawable;

    public ShadowImplLollipop(ShadowHelper shadowHelper, ShadowDelegate shadowDelegate) {
        super(shadowHelper, shadowDelegate);
    }

    @Override // app.gesture.StateHost
    public boolean shouldAddPadding() {
        return false;
    }

    @Override // app.gesture.StateHost
    public void refreshShadow() {
        updateShadow();
    }

    @Override // app.gesture.StateHost
    public float getElevation() {
        return this.view.getElevation();
    }

    @Override // app.gesture.StateHost
    public void updateInsets(Rect rect) {
        // With compatPadding the background is wrapped in an InsetDrawable using the rect's four
        // sides. For example, a rect of (4, 6, 4, 6) leaves 4 px left and right and 6 px top and
        // bottom. Without it, the bare background is set.
        ShadowDelegate shadowDelegate = this.shadowDelegate;
        if (((FloatingActionButton.ShadowDelegateImpl) shadowDelegate).this$0.compatPadding) {
            this.insetDrawable = new InsetDrawable(this.backgroundDrawable, rect.left, rect.top, rect.right, rect.bottom);
            ShadowDelegate shadowDelegate2 = this.shadowDelegate;
            InsetDrawable insetDrawable = this.insetDrawable;
            FloatingActionButton.lKfzzMel48(((FloatingActionButton.ShadowDelegateImpl) shadowDelegate2).this$0, insetDrawable);
            return;
        }
        Drawable drawable = this.backgroundDrawable;
        FloatingActionButton.lKfzzMel48(((FloatingActionButton.ShadowDelegateImpl) shadowDelegate).this$0, drawable);
    }

    @Override // app.gesture.StateHost
    public void jumpToCurrentState() {
    }

    @Override // app.gesture.StateHost
    public GradientDrawable createShapeDrawable() {
        return new ShadowShapeDrawable();
    }

    public final Animator createElevationAnimator(float f, float f2) {
        // Elevation jumps to f at once with zero duration, while translationZ moves to f2 over 100
        // ms; with(...) starts both together under the shared interpolator.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", f).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, f2).setDuration(100L));
        animatorSet.setInterpolator(StateHost.motionInterpolator);
        return animatorSet;
    }

    @Override // app.gesture.StateHost
    public void setElevation(float f, float f2, float f3) {
        ArrayList arrayList;
        // API 21 gets no StateListAnimator; only the drawable state is refreshed, and setState
        // sets elevation and translationZ by hand on that level.
        if (Build.VERSION.SDK_INT == 21) {
            this.view.refreshDrawableState();
        } else {
            // A StateListAnimator runs the first entry whose state spec matches, so pressed, added
            // first, wins over focus or hover. For example, setElevation(6, 2, 6) gives a pressed
            // button elevation 6 with translationZ 6, and a focused one translationZ 2.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(StateHost.statePressed, createElevationAnimator(f, f3));
            stateListAnimator.addState(StateHost.stateFocused, createElevationAnimator(f, f2));
            stateListAnimator.addState(StateHost.stateHovered, createElevationAnimator(f, f2));
            stateListAnimator.addState(StateHost.stateEnabled, createElevationAnimator(f, f2));
            AnimatorSet animatorSet = new AnimatorSet();
            // On API 22 to 24 an extra 100 ms step animates translationZ to its current value
            // before it drops to 0.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                arrayList = new ArrayList();
                arrayList.add(ObjectAnimator.ofFloat(this.view, "elevation", f).setDuration(0L));
                ImageButton imageButton = this.view;
                arrayList.add(ObjectAnimator.ofFloat(imageButton, View.TRANSLATION_Z, imageButton.getTranslationZ()).setDuration(100L));
                arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            } else {
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(ObjectAnimator.ofFloat(this.view, "elevation", f).setDuration(0L));
                arrayList2.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
                arrayList = arrayList2;
            }
            // The steps play one after another: instant elevation, then any extra step, then
            // translationZ to 0 over 100 ms.
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(StateHost.motionInterpolator);
            stateListAnimator.addState(StateHost.stateEnabledAnim, animatorSet);
            // Added last, so it only catches states that no earlier entry matched; it returns
            // elevation and translationZ to 0.
            stateListAnimator.addState(StateHost.stateDefault, createElevationAnimator(0.0f, 0.0f));
            this.view.setStateListAnimator(stateListAnimator);
        }
        // With compatPadding the shadow-dependent padding has to follow the new elevation, so
        // updateShadow runs after the animator is in place.
        if (((FloatingActionButton.ShadowDelegateImpl) this.shadowDelegate).this$0.compatPadding) {
            updateShadow();
        }
    }

    @Override // app.gesture.StateHost
    public void setBackgroundTintList(ColorStateList colorStateList) {
        Drawable drawable = this.backgroundDrawable;
        // A ripple background takes the tint as its ripple color via RippleHelper; any other
        // background falls back to the base class handling.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(RippleHelper.toRippleColor(colorStateList));
        } else {
            super.setBackgroundTintList(colorStateList);
        }
    }

    @Override // app.gesture.StateHost
    public void updateBackground(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int i) {
        Drawable drawable;
        // The shape is rebuilt on every call and tinted with the first list; a tint mode is
        // applied only when one is passed, so a null mode keeps the default.
        this.shapeDrawable = ThemeUtils.wrap(buildShapeDrawable());
        this.shapeDrawable.setTintList(colorStateList);
        if (mode != null) {
            this.shapeDrawable.setTintMode(mode);
        }
        // A positive border width layers the border beneath the shape, because LayerDrawable draws
        // its first layer first; a width of 0 or less clears the border.
        if (i > 0) {
            this.borderDrawable = createBorderDrawable(i, colorStateList);
            drawable = new LayerDrawable(new Drawable[]{this.borderDrawable, this.shapeDrawable});
        } else {
            this.borderDrawable = null;
            drawable = this.shapeDrawable;
        }
        // The ripple takes its color from the second list and has no mask. The same ripple becomes
        // both the background and the content drawable, and is handed to the button.
        this.backgroundDrawable = new RippleDrawable(RippleHelper.toRippleColor(colorStateList2), drawable, null);
        this.contentDrawable = this.backgroundDrawable;
        FloatingActionButton.lKfzzMel48(((FloatingActionButton.ShadowDelegateImpl) this.shadowDelegate).this$0, this.backgroundDrawable);
    }

    @Override // app.gesture.StateHost
    public void getPadding(Rect rect) {
        FloatingActionButton floatingActionButton = ((FloatingActionButton.ShadowDelegateImpl) this.shadowDelegate).this$0;
        // The padding uses half the button size and the resting elevation plus the pressed
        // translationZ. For example, size 56 with elevation 6 and pressed 6 passes 28 and 12. Each
        // result is rounded up to whole pixels; the horizontal value goes left and right, the
        // vertical value top and bottom.
        if (floatingActionButton.compatPadding) {
            float sizeDimension = floatingActionButton.getSizeDimension() / 2.0f;
            float f = getElevation() + this.pressedTranslationZ;
            int ceil = (int) Math.ceil(ProgressTarget.calculateHorizontalPadding(f, sizeDimension, false));
            int ceil2 = (int) Math.ceil(ProgressTarget.calculateVerticalPadding(f, sizeDimension, false));
            rect.set(ceil, ceil2, ceil, ceil2);
            return;
        }
        rect.set(0, 0, 0, 0);
    }

    @Override // app.gesture.StateHost
    public void setState(int[] iArr) {
        // Only API 21 sets values here, from the view's enabled, pressed, focused and hovered
        // flags. Disabled clears both values, pressed uses pressedTranslationZ, focus or hover
        // uses focusedTranslationZ, and anything else gets 0. Other API levels leave this to the
        // StateListAnimator.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.view.isEnabled()) {
                this.view.setElevation(this.elevation);
                if (this.view.isPressed()) {
                    this.view.setTranslationZ(this.pressedTranslationZ);
                } else if (!this.view.isFocused() && !this.view.isHovered()) {
                    this.view.setTranslationZ(0.0f);
                } else {
                    this.view.setTranslationZ(this.focusedTranslationZ);
                }
            } else {
                this.view.setElevation(0.0f);
                this.view.setTranslationZ(0.0f);
            }
        }
    }

    @Override // app.gesture.StateHost
    public OvalShapeDrawable createShadowImpl() {
        return new OvalShapeDrawableLollipop();
    }
}
