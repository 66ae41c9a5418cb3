/*
 * Paged hotseat container with CellLayout children as pages and a dot page indicator. Touch paging
 * runs only when there is more than one page, the touch is not over an open folder, and the
 * launcher is in normal state or in overview with no visible floating header content. A long press
 * in normal state opens the default options popup at the last touch point. moveToDefaultScreen
 * snaps to a page index held in a static field shared by all instances.
 */
package projekt.launcher.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.CellLayout;
import com.android.launcher3.DeviceProfile;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;
import com.android.launcher3.PagedView;
import com.android.launcher3.dragndrop.DragLayer;
import com.android.launcher3.views.OptionsPopupView;

import app.gesture.DotPageIndicatorView;
import app.gesture.HotseatLongClickListener;

/**
 * A PagedView for adding multiple pages to the Hotseat.
 */
public class HotseatPagedView extends PagedView<DotPageIndicatorView> {

    public final Launcher launcher;

    /**
     * Page index shared by all instances and read by moveToDefaultScreen. It is 0 until something
     * assigns it.
     */
    public static int defaultPage;

    public HotseatPagedView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        launcher = Launcher.getLauncher(context);
        setOnLongClickListener(new HotseatLongClickListener(this));
    }

    /**
     * Acts only when no workspace-locked dialog can show or is showing and the launcher is in
     * normal state. It then plays haptic feedback, logs the action with the current page, and
     * opens the options popup at the drag layer's last touch point. Returning false leaves the
     * long press unhandled.
     */
    public boolean onHotseatLongPress(View v) {
        if (!launcher.canWorkspaceLockedDialogShow() &&
                !launcher.isWorkspaceLockedDialogShowing() &&
                launcher.isInState(LauncherState.NORMAL)) {
            launcher.getWorkspace().performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
            launcher.getUserEventDispatcher().logActionOnContainer(1, 0, 2,
                    getCurrentPage());
            PointF pointF = launcher.getDragLayer().getLastTouchPoint();
            OptionsPopupView.showDefaultOptions(launcher, pointF.x, pointF.y);
            return true;
        }
        return false;
    }

    @Override
    public DotPageIndicatorView getPageIndicator() {
        // With no indicator attached, each call returns a new, unattached one rather than storing
        // it.
        if (mPageIndicator == null) {
            return new DotPageIndicatorView(getContext());
        }
        return (DotPageIndicatorView) mPageIndicator;
    }

    @Override
    public CellLayout getPageAt(int index) {
        return (CellLayout) getChildAt(index);
    }

    /**
     * Snaps only if the pager is not already heading to the default page. Focus is requested
     * whether or not a snap happened, and is skipped when that index has no child.
     */
    public void moveToDefaultScreen() {
        final int defaultPage = HotseatPagedView.defaultPage;
        if (getNextPage() != defaultPage) {
            snapToPage(defaultPage);
        }
        final View defaultView = getChildAt(defaultPage);
        if (defaultView != null) {
            defaultView.requestFocus();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The indicator is updated only when the layout is not a vertical bar; the current scroll
        // and the maximum scroll let it place the active dot.
        if (mPageIndicator != null) {
            DeviceProfile profile = launcher.getDeviceProfile();
            if (!profile.isVerticalBarLayout()) {
                mPageIndicator.setCurrentContainer(getPageCount(),
                        DotPageIndicatorView.ContainerType.HOTSEAT);
                mPageIndicator.setScroll(getScrollX(), computeMaxScrollX());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        DragLayer dl = launcher.getDragLayer();
        if (dl.isOverFolder(ev)) {
            return false;
        }

        // The checks short-circuit, so super.onTouchEvent sees the event only when both conditions
        // hold. With a single page, every touch returns false.
        boolean hasMultiplePages = getPageCount() > 1;
        boolean normalOrOverview = launcher.isInState(LauncherState.NORMAL)
                || (launcher.isInState(LauncherState.OVERVIEW)
                && !launcher.getAppsView().getFloatingHeaderView().hasVisibleContent());

        return hasMultiplePages && normalOrOverview && super.onTouchEvent(ev);
    }
}
