/*
 * An image button that opens the menu presenter's overflow menu when clicked. The constructor
 * makes it clickable, focusable, visible and enabled. It also sets its pointer icon from the
 * content description and attaches a touch listener built with the presenter. After each frame
 * change, it re-centers the background's touch hotspot on the padded content area.
 */
package app.gesture;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

public class OverflowButton extends ImageViewBase implements ActionMenuView.ActionMenuChildView {
   public final MenuPresenter presenter;

   public OverflowButton(MenuPresenter presenter, Context context) {
      super(context, null, AttrIds.actionOverflowButtonStyle);
      this.presenter = presenter;
      this.setClickable(true);
      this.setFocusable(true);
      this.setVisibility(View.VISIBLE);
      this.setEnabled(true);
      ViewUtils.setPointerIcon(this, this.getContentDescription());
      this.setOnTouchListener(new ViewActionDelegate(this, this, presenter));
   }

   /**
    * Both ActionMenuChildView callbacks here return false unconditionally.
    */
   @Override
   public boolean DuA9QIdxrl() {
      return false;
   }

   @Override
   public boolean dSNY8REcs27O137L() {
      return false;
   }

   public boolean performClick() {
      // If a click listener already handled the click, the menu is not opened. Otherwise the code
      // plays the click sound effect and shows the overflow menu. Either way it returns true.
      if (super.performClick()) {
         return true;
      } else {
         this.playSoundEffect(0);
         this.presenter.showOverflowMenu();
         return true;
      }
   }

   public boolean setFrame(int left, int top, int right, int bottom) {
      boolean changed = super.setFrame(left, top, right, bottom);
      Drawable drawable = this.getDrawable();
      Drawable background = this.getBackground();
      // Hotspot bounds are updated only when both an image and a background exist.
      if (drawable != null && background != null) {
         int width = this.getWidth();
         int height = this.getHeight();
         // The hotspot is a square whose half side is half the larger dimension. For example,
         // width 48, height 40, left padding 8, right padding 0 and equal vertical padding give
         // center (28, 20) and bounds (4, -4, 52, 44).
         int halfEdge = Math.max(width, height) / 2;
         int offsetX = this.getPaddingLeft() - this.getPaddingRight();
         int offsetY = this.getPaddingTop() - this.getPaddingBottom();
         int centerX = (width + offsetX) / 2;
         int centerY = (height + offsetY) / 2;
         int sdkInt = Build.VERSION.SDK_INT;
         background.setHotspotBounds(centerX - halfEdge, centerY - halfEdge, centerX + halfEdge, centerY + halfEdge);
      }

      return changed;
   }
}
