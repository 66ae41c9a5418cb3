/*
 * Builds the launcher with a three-page dock and checks its link to the dot page indicator: the
 * dock reports that indicator as its own, a drag across the dock makes the indicator switch to the
 * dock's pages, and the indicator's bottom margin places it above the dock.
 */
package projekt.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.DeviceProfile;

import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gesture.DotPageIndicatorView;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

/** The multi-page dock drives the page indicator above it. */
@RunWith(RobolectricTestRunner.class)
public class HotseatPagedViewTest {

    /**
     * Sends a down, one move and an up at y 10, 50 ms apart, all with the same down time, as one
     * continuous gesture.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void draggingTheDockMovesTheIndicator() {
        // Written before the launcher is built so the dock is created with three pages.
        Utilities.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putInt("pref_hotseat_pages", 3).commit();
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        HotseatPagedView dock = launcher.findViewById(R.id.hotseat_pages);
        DotPageIndicatorView indicator = launcher.findViewById(R.id.dot_page_indicator);

        // The same instance must be returned, not just an equal view, so the dock drives the
        // indicator that is on screen.
        assertSame(indicator, dock.getPageIndicator());

        // From the right edge to x 0 is a leftward swipe across the dock's whole width.
        drag(dock, dock.getWidth() - 1, 0);
        assertEquals(DotPageIndicatorView.ContainerType.HOTSEAT, indicator.getCurrentContainer());

        // The indicator sits above the dock, clear of the navigation bar.
        DeviceProfile dp = launcher.getDeviceProfile();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        // Dock height minus two page spacings plus the bottom inset; for example a 100 px dock, 8
        // px spacing and a 48 px inset give 100 − 16 + 48 = 132.
        assertEquals(dp.hotseatBarSizePx - 2 * dp.defaultPageSpacingPx + dp.mInsets.bottom, lp.bottomMargin);
    }
}
