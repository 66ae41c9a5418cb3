/*
 * Builds and keeps up the rounded, stroked, rippling background of a ButtonView from styled
 * attributes. loadFromAttributes reads dimensions and colors, installs the background and widens
 * the padding by the insets. createBackground produces a ripple over an inset layer of a tinted
 * fill and a stroke outline. It stores those shapes in fields, so later calls to
 * applyBackgroundTint, setBackgroundColor and updateBackground act on the latest ones.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import com.android.launcher3.util.UiThreadHelper;

public class ButtonBackgroundHelper {
  public static final boolean useNativeDrawable = true;

  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList backgroundTint;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;

  /**
   * Insets, corner radius and stroke width are pixel sizes read in loadFromAttributes, each
   * defaulting to 0 when its attribute is missing.
   */
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int cornerRadius;
  public int strokeWidth;

  public GradientDrawable fillShape;     // actual fill drawable for real background
  public GradientDrawable strokeDrawable;
  public GradientDrawable rippleMask;    // mask the ripple drawable uses

  public Drawable wrappedFillDrawable;    // legacy wrapped fill
  public GradientDrawable legacyFillShape;  // legacy background drawable
  public GradientDrawable legacyRippleShape;
  public Drawable rippleLayer;

  public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final Rect bounds = new Rect();
  public final RectF rectF = new RectF();

  public final ButtonView button;
  public boolean backgroundSet = false;

  public ButtonBackgroundHelper(ButtonView button) {
    this.button = button;
  }

  /**
   * Applies background tint and tint mode if set.
   */
  public final void applyBackgroundTint() {
    // Does nothing until createBackground has built fillShape; a null backgroundTint is passed
    // through as it is, while a null mode leaves the current mode unchanged.
    if (fillShape != null) {
      fillShape.setTintList(backgroundTint);
      if (backgroundTintMode != null) {
        fillShape.setTintMode(backgroundTintMode);
      }
    }
  }

  /**
   * Updates fill drawable and stroke
   */
  public final void updateBackground() {
    // strokeDrawable is non-null only after createBackground has run, so this call does nothing
    // before loadFromAttributes. After that it rebuilds every shape, which drops any color set
    // through setBackgroundColor.
    if (useNativeDrawable && strokeDrawable != null) {
      button.setInternalBackground(createBackground());
    } else if (!useNativeDrawable) {
      button.invalidate();
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final Drawable createBackground() {
    fillShape = new GradientDrawable();
    // The tiny addition keeps the radius above zero, so a radius of 0 becomes 0.00001 rather than
    // exactly 0.
    fillShape.setCornerRadius(cornerRadius + 0.00001F);
    fillShape.setColor(Color.WHITE);
    applyBackgroundTint();

    strokeDrawable = new GradientDrawable();
    strokeDrawable.setCornerRadius(cornerRadius + 0.00001F);
    strokeDrawable.setColor(Color.TRANSPARENT);
    strokeDrawable.setStroke(strokeWidth, strokeColor);

    final Drawable contentDrawable;
    // The fill sits below the stroke and both are inset together, so the outline follows the
    // filled area; the mask shape is created without insets.
    final LayerDrawable layers = new LayerDrawable(new Drawable[] { fillShape, strokeDrawable });
    contentDrawable = new InsetDrawable(layers, insetLeft, insetTop, insetRight, insetBottom);

    rippleMask = new GradientDrawable();
    rippleMask.setCornerRadius(cornerRadius + 0.00001F);
    rippleMask.setColor(Color.WHITE);

    return new RippleDrawableWrapper(
        RippleHelper.createRippleColor(rippleColor),
        contentDrawable,
        rippleMask
    );
  }

  /**
   * Sets the color for the background fill of this button.
   *
   * @param color the color to set.
   */
  public void setBackgroundColor(int color) {
    // Before any background exists, the shape is null and the color is dropped.
    if (useNativeDrawable && fillShape != null) {
      fillShape.setColor(color);
    } else if (!useNativeDrawable && legacyFillShape != null) {
      legacyFillShape.setColor(color);
    }
  }

  /**
   * Loads in styled attributes for the background of this button.
   *
   * @param attributes Attribute set defined for a MaterialButton.
   */
  public void loadFromAttributes(TypedArray attributes) {
    insetLeft = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
    insetRight = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
    insetTop = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
    insetBottom = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);
    cornerRadius = attributes.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, 0);
    strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
    // The tint mode attribute reads as -1 when absent, and SRC_IN is passed as the fallback mode.
    backgroundTintMode = UiThreadHelper.getPorterDuffMode(
        attributes.getInt(R.styleable.MaterialButton_backgroundTintMode, -1),
        PorterDuff.Mode.SRC_IN
    );
    backgroundTint = UiThreadHelper.getColorStateList(button.getContext(), attributes,
        R.styleable.MaterialButton_backgroundTint);
    strokeColor = UiThreadHelper.getColorStateList(button.getContext(), attributes,
        R.styleable.MaterialButton_strokeColor);
    rippleColor = UiThreadHelper.getColorStateList(button.getContext(), attributes,
        R.styleable.MaterialButton_rippleColor);

    // The paint color is resolved from strokeColor for the button's drawable state at the time of
    // this call, or is transparent when no stroke color is set.
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeWidth);
    strokePaint.setColor(strokeColor != null
        ? strokeColor.getColorForState(button.getDrawableState(), Color.TRANSPARENT)
        : Color.TRANSPARENT);

    // Padding is captured before the new background is installed and then set again with the
    // insets added. For example, start padding 16 with insetLeft 4 gives 20, which keeps the
    // content inside the inset area.
    final int pl = ViewUtils.getPaddingStart(button);
    final int pt = button.getPaddingTop();
    final int pr = ViewUtils.getPaddingEnd(button);
    final int pb = button.getPaddingBottom();

    final Drawable background;
    if (useNativeDrawable) {
      background = createBackground();
    } else {
      legacyFillShape = new GradientDrawable();
      legacyFillShape.setCornerRadius(cornerRadius + 0.00001F);
      legacyFillShape.setColor(Color.WHITE);

      wrappedFillDrawable = DrawableUtils.wrapDrawable(legacyFillShape);
      wrappedFillDrawable.setTintList(backgroundTint);
      if (backgroundTintMode != null) {
        wrappedFillDrawable.setTintMode(backgroundTintMode);
      }

      legacyRippleShape = new GradientDrawable();
      legacyRippleShape.setCornerRadius(cornerRadius + 0.00001F);
      legacyRippleShape.setColor(Color.WHITE);

      rippleLayer = DrawableUtils.wrapDrawable(legacyRippleShape);
      rippleLayer.setTintList(rippleColor);

      final LayerDrawable layers = new LayerDrawable(new Drawable[] {
          wrappedFillDrawable,
          rippleLayer
      });

      background = new InsetDrawable(layers, insetLeft, insetTop, insetRight, insetBottom);
    }

    button.setInternalBackground(background);

    button.setPaddingRelative(pl + insetLeft, pt + insetTop, pr + insetRight,
        pb + insetBottom);
  }
}
