/*
 * Holds font-loading state for a Lottie drawable: an AssetManager taken from the host view's
 * context, the font file extension, a reusable pair of strings, and two Typeface maps keyed by
 * pair and by name.
 */
package app.gesture;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FontAssets {
   public final AssetManager assets;
   public String fontExtension = ".ttf";
   public final MutablePair<String> fontFamilyKeys = new MutablePair<>();
   public final Map<MutablePair<String>, Typeface> typefaceByKey = new HashMap();
   public final Map<String, Typeface> typefaceByName = new HashMap();

   public FontAssets(Drawable.Callback drawableCallback) {
      // Assets can only be reached through a View's context, so any other callback logs a warning
      // and leaves assets null.
      if (!(drawableCallback instanceof View)) {
         Logger.warning("LottieDrawable must be inside of a view for images to work.");
         this.assets = null;
      } else {
         this.assets = ((View)drawableCallback).getContext().getAssets();
      }
   }

   public void setDelegate(FontAssetDelegate delegate) {
   }
}
