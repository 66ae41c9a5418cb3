/*
 * RelativeLayout that intercepts every touch, so its children receive no touch events.
 */
package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class NoTouchRelativeLayout extends RelativeLayout {
    public NoTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each intercepted event goes to this layout's own onTouchEvent, which RelativeLayout does not
     * override here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keep all touches away from the child views
        return true;
    }
}
