/*
 * Starts the host's long-press timer when a press lands inside the showing popup's bounds, and
 * cancels it on release.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public class PopupTouchListener implements View.OnTouchListener {

    public final DropdownHost host;

    public PopupTouchListener(DropdownHost host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        PopupWindow window = host.popupWindow;
        // Touch coordinates are relative to v but are checked against the popup's size; a hit
        // schedules the long press after 250 ms.
        if (action == MotionEvent.ACTION_DOWN && window != null && window.isShowing() && x >= 0 && x < host.popupWindow.getWidth() && y >= 0 && y < host.popupWindow.getHeight()) {
            host.handler.postDelayed(host.longPressRunnable, 250L);
        }
        // Action 1 is ACTION_UP, so releasing before 250 ms stops the long press from firing.
        if (action == 1) {
            host.handler.removeCallbacks(host.longPressRunnable);
        }
        // Returning false leaves the touch for the view's own handling.
        return false;
    }
}
