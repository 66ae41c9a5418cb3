package app.gesture;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupController owner;

    public PopupDismissListener(MenuPopupController owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // Every dismissal of the popup, however caused, goes to handleDismiss.
        owner.handleDismiss();
    }
}
