/*
 * Checks that one step on the desktop-rows slider is saved and reaches the grid preview. The
 * starting value falls back to the fragment's defaultRows, so the test holds whether or not a
 * value was stored before. The preview is counted as lines of text, one per row.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
public class GridPreferencesFragmentTest {

    @Test
    public void movingTheRowsSeekbarStoresTheRowsAndThePreviewKeepsThem() {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        GridPreferencesFragment grid = (GridPreferencesFragment) SettingsActivityTest.tap(activity, "grids");
        int rows = App.getPrefs().getInt("pref_desktop_rows", grid.defaultRows);

        // A right-arrow key moves the row's seekbar by one step.
        SeekBar bar = SettingsActivityTest.row(activity, "pref_desktop_rows").findViewById(androidx.preference.R.id.seekbar);
        // Called directly on the seekbar, so no focus or key dispatch is involved.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(rows + 1, App.getPrefs().getInt("pref_desktop_rows", -1));

        // The preview shows the new rows, also once its row is drawn again.
        grid.getListView().getAdapter().notifyDataSetChanged();
        TextView preview = SettingsActivityTest.row(activity, "pref_grid_preview_desktop").findViewById(R.id.grid_preview);
        // If 5 rows were stored before, 6 lines are expected. split on the newline gives one part
        // per row.
        assertEquals(rows + 1, preview.getText().toString().split("\n").length);
    }
}
