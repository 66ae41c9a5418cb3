/*
 * Drag-to-open helper for the overflow button. Forwarding opens the overflow menu and targets that
 * menu's popup, and when forwarding stops the menu is hidden unless an open request is still
 * posted.
 */
package app.gesture;

import android.view.View;

public class ViewActionDelegate extends LongPressHelper {
    public final OverflowButton host;

    public ViewActionDelegate(OverflowButton host, View view, OverflowMenuPresenter presenter) {
        super(view);
        this.host = host;
    }

    @Override
    public boolean onForwardingStarted() {
        this.host.presenter.showOverflowMenu();
        return true;
    }

    @Override
    public ListPopup getPopup() {
        MenuPopupController popup = this.host.presenter.overflowPopup;
        // Before the overflow popup exists there is no popup to forward to.
        if (popup == null) {
            return null;
        }
        return popup.getPopup();
    }

    @Override
    public boolean onForwardingStopped() {
        OverflowMenuPresenter presenter = this.host.presenter;
        // An open request is still pending, so keep forwarding.
        if (presenter.postedOpenRunnable != null) {
            return false;
        }
        presenter.hideOverflowMenu();
        return true;
    }
}
