package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.SeekBar;

import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class GridPreferencesFragmentTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        SettingsActivity.preferenceFragments.clear();
    }

    @Test
    public void movingTheRowsSeekbarStoresTheRows() {
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher.loadFragments = false;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        GridPreferencesFragment grid = new GridPreferencesFragment();
        SettingsActivity.openFragment(activity, grid, false);
        shadowOf(Looper.getMainLooper()).idle();
        int rows = App.getPrefs().getInt("pref_desktop_rows", grid.defaultRows);

        // The row of the seekbar as the list binds it; a right-arrow key moves the bar by one step.
        RecyclerView list = grid.getListView();
        RecyclerView.Adapter adapter = list.getAdapter();
        int position = ((PreferenceGroup.PreferencePositionCallback) adapter)
                .getPreferenceAdapterPosition("pref_desktop_rows");
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        SeekBar bar = row.itemView.findViewById(androidx.preference.R.id.seekbar);
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));

        assertEquals(rows + 1, App.getPrefs().getInt("pref_desktop_rows", -1));
    }
}
