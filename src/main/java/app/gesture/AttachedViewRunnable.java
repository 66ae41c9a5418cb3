package app.gesture;

import android.view.View;

public class AttachedViewRunnable implements Runnable {
    public final DropdownHost target;

    public AttachedViewRunnable(DropdownHost target) {
        this.target = target;
    }

    @Override
    public void run() {
        View view = this.target.anchorView;
        // Show only while the anchor exists and is attached to a window.
        if (view != null && view.getWindowToken() != null) {
            target.show();
        }
    }
}
