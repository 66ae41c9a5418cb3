package androidx.appcompat.view.menu;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper owner;

    public PopupDismissListener(MenuPopupHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // Every dismissal of the popup, however caused, goes to onDismiss.
        owner.onDismiss();
    }
}
