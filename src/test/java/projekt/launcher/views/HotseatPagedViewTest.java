package projekt.launcher.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.CellLayout;
import com.android.launcher3.DeviceProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gesture.DotPageIndicatorView;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

/** J17/J18: the multi-page dock drives its page indicator, which sits above the dock. */
@RunWith(RobolectricTestRunner.class)
public class HotseatPagedViewTest {

    /** An indicator that remembers what the dock told it. */
    public static class RecordingIndicator extends DotPageIndicatorView {
        int markers = -1;
        int scroll = -1;
        int totalScroll = -1;

        public RecordingIndicator(Context context) {
            super(context);
        }

        @Override
        public void setMarkersCount(int numMarkers) {
            markers = numMarkers;
        }

        @Override
        public void setScroll(int currentScroll, int totalScroll) {
            this.scroll = currentScroll;
            this.totalScroll = totalScroll;
        }
    }

    @Test
    public void dockPagesDriveTheIndicator() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        FrameLayout dock = new FrameLayout(launcher);
        HotseatPagedView pages = new HotseatPagedView(launcher, null);
        for (int i = 0; i < 3; i++) {
            pages.addView(new CellLayout(launcher));
        }
        RecordingIndicator indicator = new RecordingIndicator(launcher);
        indicator.setId(R.id.dot_page_indicator);
        dock.addView(pages, new FrameLayout.LayoutParams(300, 100));
        dock.addView(indicator, new FrameLayout.LayoutParams(100, 10));
        launcher.addContentView(dock, new FrameLayout.LayoutParams(300, 200));
        dock.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        dock.layout(0, 0, 300, 200);

        assertSame(indicator, pages.getPageIndicator());
        assertEquals(DotPageIndicatorView.ContainerType.WORKSPACE, indicator.getCurrentContainer());

        pages.snapToPage(2);
        assertEquals(DotPageIndicatorView.ContainerType.HOTSEAT, indicator.getCurrentContainer());
        assertEquals(3, indicator.markers);
        assertEquals(600, indicator.scroll);
        assertEquals(600, indicator.totalScroll);

        // The dot indicator sits above the dock, clear of the navigation bar.
        indicator.setInsets(new Rect(0, 0, 0, 40));
        DeviceProfile dp = launcher.getDeviceProfile();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        assertEquals(dp.hotseatBarSizePx - 2 * dp.defaultPageSpacingPx + 40, lp.bottomMargin);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, lp.gravity);
    }
}
