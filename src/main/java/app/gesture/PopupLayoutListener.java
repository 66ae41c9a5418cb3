package app.gesture;

import android.view.View;
import android.view.ViewTreeObserver;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupLayout popup;

    public PopupLayoutListener(PopupLayout popupLayout) {
        popup = popupLayout;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Skipped while a dismiss is running, so layout passes don't refresh or re-dismiss it.
        if (popup.isShowing() && !popup.animation.dismissing) {
            View view = popup.anchorView;
            // A missing or hidden anchor closes the popup.
            if (view == null || !view.isShown()) {
                popup.dismiss();
            } else {
                popup.animation.refresh();
            }
        }
    }
}
