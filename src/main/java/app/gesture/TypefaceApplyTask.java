/*
 * Runnable that delivers an already loaded typeface to a font callback when run, so the delivery
 * can be scheduled instead of made at once.
 */
package app.gesture;

import androidx.core.content.res.ResourcesCompat;
import android.graphics.Typeface;

public class TypefaceApplyTask implements Runnable {
   public final ResourcesCompat.FontCallback target;
   public final Typeface typeface;

   public TypefaceApplyTask(ResourcesCompat.FontCallback textView, Typeface typeface) {
      this.target = textView;
      this.typeface = typeface;
   }

   public void run() {
      target.onFontRetrieved(typeface);
   }
}
