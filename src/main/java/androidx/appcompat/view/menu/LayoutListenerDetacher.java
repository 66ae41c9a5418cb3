/*
 * Unregisters a popup's global layout listener once its anchor view leaves the window, then
 * removes itself so it runs only once per registration.
 */
package androidx.appcompat.view.menu;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Helper class to stop layout listeners
 * when view becomes detached from the window.
 */
public class LayoutListenerDetacher implements View.OnAttachStateChangeListener {

    public final StandardMenuPopup holder;

    public LayoutListenerDetacher(StandardMenuPopup holder) {
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View view) { }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // The stored observer can have died since registration; removing a listener from a dead
        // ViewTreeObserver throws IllegalStateException, so a dead one is first replaced with the
        // view's current observer.
        ViewTreeObserver observer = holder.mTreeObserver;
        if (observer != null) {
            if (!observer.isAlive()) {
                holder.mTreeObserver = view.getViewTreeObserver();
            }
            holder.mTreeObserver.removeGlobalOnLayoutListener(holder.mGlobalLayoutListener);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
