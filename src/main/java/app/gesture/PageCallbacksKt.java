/*
 * Holds a static default onPageScroll body that ignores both arguments and does nothing.
 */
package app.gesture;

import com.android.quickstep.views.RecentsView;

public abstract class PageCallbacksKt {
   public static void $default$onPageScroll(RecentsView.PageCallbacks callbacks, RecentsView.ScrollState state) {
   }
}
