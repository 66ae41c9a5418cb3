package app.gesture;

import android.graphics.Typeface;

/**
 * Runnable that applies a typeface to its target when run.
 */
public class TypefaceApplyTask implements Runnable {
   public final DeferredTarget target;
   public final Typeface typeface;

   public TypefaceApplyTask(DeferredTarget textView, Typeface typeface) {
      this.target = textView;
      this.typeface = typeface;
   }

   public void run() {
      target.applyTypeface(typeface);
   }
}
