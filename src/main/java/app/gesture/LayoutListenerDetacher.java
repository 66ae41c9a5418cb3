package app.gesture;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Helper class to stop layout listeners
 * when view becomes detached from the window.
 */
public class LayoutListenerDetacher implements View.OnAttachStateChangeListener {

    public final LayoutObserverHolder holder;

    public LayoutListenerDetacher(LayoutObserverHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewAttachedToWindow(View view) { }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // If the stored observer has died, a fresh one from the view is used so the removal is
        // made on a live observer.
        ViewTreeObserver observer = holder.observer;
        if (observer != null) {
            if (!observer.isAlive()) {
                holder.observer = view.getViewTreeObserver();
            }
            holder.observer.removeGlobalOnLayoutListener(holder.listener);
        }
        // Unregisters itself so that detaching the view a second time does nothing.
        view.removeOnAttachStateChangeListener(this);
    }
}
