/*
 * On each global layout pass, keeps a showing, non-modal StandardMenuPopup tied to its anchor: if
 * the shown anchor view is missing or no longer shown the popup is dismissed, otherwise show() is
 * called again on its inner popup.
 */
package androidx.appcompat.view.menu;

import android.view.View;
import android.view.ViewTreeObserver;

public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StandardMenuPopup popup;

    public PopupLayoutListener(StandardMenuPopup popupLayout) {
        popup = popupLayout;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Skipped for a modal popup, so layout passes don't re-show or dismiss it.
        if (popup.isShowing() && !popup.mPopup.isModal()) {
            View view = popup.mShownAnchorView;
            // A null anchor is handled the same as a hidden one.
            if (view == null || !view.isShown()) {
                popup.dismiss();
            } else {
                popup.mPopup.show();
            }
        }
    }
}
