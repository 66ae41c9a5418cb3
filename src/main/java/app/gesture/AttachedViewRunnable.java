/*
 * Shows the list popup only when its anchor view exists and is attached to a window, judged by a
 * non-null window token; otherwise does nothing.
 */
package app.gesture;

import androidx.appcompat.widget.ListPopupWindow;
import android.view.View;

public class AttachedViewRunnable implements Runnable {
    public final ListPopupWindow target;

    public AttachedViewRunnable(ListPopupWindow target) {
        this.target = target;
    }

    @Override
    public void run() {
        View view = this.target.getAnchorView();
        if (view != null && view.getWindowToken() != null) {
            target.show();
        }
    }
}
