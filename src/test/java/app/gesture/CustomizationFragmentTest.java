/*
 * Checks end to end that the Overview-actions settings screen feeds the home screen's long-press
 * menu. It reorders one row by dragging its handle and adds an action through the create dialog.
 * It then long-presses the workspace and compares the popup's labels with the expected order.
 * touch builds one raw MotionEvent at a point in the list's coordinates and drains the main looper
 * after each event, so posted work runs between events.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.views.OptionsPopupView;
import com.android.launcher3.views.OptionsPopupViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

/** Actions added and moved on the Overview-actions screen are the home screen's long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationFragmentTest {

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Every event takes the current uptime as both its down time and its event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addedAndMovedActionsShowInTheMenu() {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "interface");
        SettingsActivityTest.tap(activity, "desktop_fragment");
        CustomizationFragment overview = (CustomizationFragment) SettingsActivityTest.tap(activity, "pages_overview_customization");
        RecyclerView list = overview.recyclerView;
        // Measured and laid out by hand at 1080×1920, so its rows have real positions before the
        // touch coordinates are read from them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The first row (Wallpaper) dragged by its handle below the second (Widgets).
        View first = list.getChildAt(0);
        View handle = first.findViewById(R.id.handle);
        // The touch point is the handle's horizontal centre and the first row's vertical centre.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Four moves of a third of a row height each end the drag 4/3 rows down. With a 150 px row
        // the finger travels 50, 100, 150 and 200 px. That passes the second row's centre at 150,
        // so the first row lands below it.
        for (int step = 1; step <= 4; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() / 3f);
        }
        touch(list, MotionEvent.ACTION_UP, x, y + 4 * first.getHeight() / 3f);

        // The add button, then the last action offered (System settings) and OK.
        overview.getView().findViewById(R.id.create_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner actions = dialog.findViewById(R.id.spinner);
        // getCount() - 1 picks the last entry offered, however long the list is.
        actions.setSelection(actions.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A long press on the empty workspace.
        ProjektLauncher launcher = (ProjektLauncher) LauncherAppState.INSTANCE.mLauncher;
        Home.show(launcher);
        OptionsPopupViewTest.longPress(launcher, 10_000);

        ViewGroup root = launcher.getDragLayer();
        // The popup is taken as the drag layer's last child, the view added most recently. Its
        // first child holds one view per menu entry.
        ViewGroup entries = (ViewGroup) ((OptionsPopupView) root.getChildAt(root.getChildCount() - 1)).getChildAt(0);
        // Expected order: Widgets first and Wallpaper second after the drag, then the remaining
        // entries unchanged, and the added System settings last.
        int[] labels = {R.string.widget_button_text, R.string.wallpaper_button_text, R.string.icon_pack_button_text,
                R.string.gesture_action_edit_page, R.string.settings_button_text, R.string.system_settings_button_text};
        // Comparing counts first means a missing or extra entry fails here with clear numbers, not
        // as an index error in the loop.
        assertEquals(labels.length, entries.getChildCount());
        for (int i = 0; i < labels.length; i++) {
            // Each entry's label is its child at index 1.
            assertEquals(launcher.getString(labels[i]),
                    ((TextView) ((ViewGroup) entries.getChildAt(i)).getChildAt(1)).getText().toString());
        }
    }
}
